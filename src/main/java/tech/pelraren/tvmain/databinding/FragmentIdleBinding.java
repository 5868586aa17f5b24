/*
 * Wraps the fragment_idle layout, whose only bound view is its root ConstraintLayout. inflate
 * builds the tree and passes it to bind, which checks the root is non-null and casts it.
 */
package tech.pelraren.tvmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tech.pelraren.tvmain.R;

public final class FragmentIdleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentIdleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check a null root would pass the cast and be
    // stored, and getRoot would then return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentIdleBinding((ConstraintLayout) rootView);
  }
}
