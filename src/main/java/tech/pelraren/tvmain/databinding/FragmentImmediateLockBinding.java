/*
 * Wraps the fragment_immediate_lock layout, binding only its root ConstraintLayout. Both inflate
 * overloads end in bind, which rejects null and casts the root, so a root of another type fails
 * with ClassCastException.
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

public final class FragmentImmediateLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentImmediateLockBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImmediateLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImmediateLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the same bind path runs whether or not the
    // root ends up in parent.
    View root = inflater.inflate(R.layout.fragment_immediate_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImmediateLockBinding bind(@NonNull View rootView) {
    // This check is the only thing that stops a null root, because no child lookup touches
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentImmediateLockBinding((ConstraintLayout) rootView);
  }
}
