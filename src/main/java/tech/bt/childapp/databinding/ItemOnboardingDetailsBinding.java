/*
 * Binds the two child views of the item_onboarding_details layout, an icon and a subtitle text,
 * under a ConstraintLayout root. inflate creates the view tree and hands its root to bind. bind
 * looks up both ids in order and either returns a binding holding both views or throws naming the
 * first missing id.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.bt.childapp.R;

public final class ItemOnboardingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivContentIcon;

  @NonNull
  public final TextView txtSubtitle;

  private ItemOnboardingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivContentIcon, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.ivContentIcon = ivContentIcon;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the item's own root is returned while a given
    // parent's layout params still apply. The root is added by hand only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivContentIcon;
      AppCompatImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIcon == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      return new ItemOnboardingDetailsBinding((ConstraintLayout) rootView, ivContentIcon,
          txtSubtitle);
    }
    // id still holds the lookup that failed, for example R.id.txt_subtitle when only the icon was
    // found, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
