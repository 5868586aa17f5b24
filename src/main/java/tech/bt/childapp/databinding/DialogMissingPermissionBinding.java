/*
 * Gives typed access to the views of the dialog_missing_permission layout: an image, a
 * MaterialButton and three text views under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind looks up five required children in a fixed order, stops at the first
 * absent one and throws with its resource name. Only when all five are found does it call the
 * private constructor, so every public field it sets is non-null.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.bt.childapp.R;

public final class DialogMissingPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllowPermission;

  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final AppCompatTextView tvLater;

  @NonNull
  public final AppCompatTextView tvMissionPermission;

  @NonNull
  public final AppCompatTextView tvMissionPermissionDetails;

  private DialogMissingPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllowPermission, @NonNull AppCompatImageView ivPermission,
      @NonNull AppCompatTextView tvLater, @NonNull AppCompatTextView tvMissionPermission,
      @NonNull AppCompatTextView tvMissionPermissionDetails) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
    this.ivPermission = ivPermission;
    this.tvLater = tvLater;
    this.tvMissionPermission = tvMissionPermission;
    this.tvMissionPermissionDetails = tvMissionPermissionDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMissingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters are not resolved against
    // any container and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMissingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_missing_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMissingPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first one
      // checked, starting with the button.
      id = R.id.btn_allow_permission;
      MaterialButton btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermission == null) {
        break missingId;
      }

      id = R.id.ivPermission;
      AppCompatImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tvLater;
      AppCompatTextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvMissionPermission;
      AppCompatTextView tvMissionPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionPermission == null) {
        break missingId;
      }

      id = R.id.tvMissionPermissionDetails;
      AppCompatTextView tvMissionPermissionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionPermissionDetails == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise the cast throws ClassCastException,
      // even though all five children were found.
      return new DialogMissingPermissionBinding((ConstraintLayout) rootView, btnAllowPermission,
          ivPermission, tvLater, tvMissionPermission, tvMissionPermissionDetails);
    }
    // Reached only through a break, with id still holding the view whose lookup returned null. If
    // tvLater is absent, for example, id equals R.id.tvLater and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
