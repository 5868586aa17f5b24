/*
 * Wraps the LinearLayout root of the layout_onboarding_icons layout without exposing any child
 * views, so the binding gives typed access to the root only.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.bt.childapp.R;

public final class LayoutOnboardingIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOnboardingIconsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_onboarding_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingIconsBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only checks are this explicit null test and the
    // LinearLayout cast below. The null test is needed because @NonNull is not enforced at run
    // time, and the cast throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOnboardingIconsBinding((LinearLayout) rootView);
  }
}
