/*
 * Binds the seven child views of the item_permissions layout: a button, an inner card
 * ConstraintLayout, an info icon, two views typed only as View, a text view, and an image view
 * whose id is view. inflate builds the tree and passes its root to bind. bind checks the ids in
 * declaration order and returns a binding only when all of them are present; otherwise it throws
 * with the resource name of the first missing id.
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

import com.google.android.material.button.MaterialButton;

import tech.bt.childapp.R;

public final class ItemPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllowedPermission;

  /**
   * This is a ConstraintLayout nested inside the root, a different object from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * Typed only as View, so any view class under this id is accepted and no cast can fail for it
   * during bind.
   */
  @NonNull
  public final View progressBarHalf;

  @NonNull
  public final View progressBarVertical;

  @NonNull
  public final TextView txtPermissionInfo;

  @NonNull
  public final AppCompatImageView view;

  private ItemPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllowedPermission, @NonNull ConstraintLayout cardLayout,
      @NonNull AppCompatImageView ivInfo, @NonNull View progressBarHalf,
      @NonNull View progressBarVertical, @NonNull TextView txtPermissionInfo,
      @NonNull AppCompatImageView view) {
    this.rootView = rootView;
    this.btnAllowedPermission = btnAllowedPermission;
    this.cardLayout = cardLayout;
    this.ivInfo = ivInfo;
    this.progressBarHalf = progressBarHalf;
    this.progressBarVertical = progressBarVertical;
    this.txtPermissionInfo = txtPermissionInfo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflater returns the item root rather
    // than the parent. The root is then added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw below with id left at the failing view's id, and ids
    // later in the sequence are not looked up.
    missingId: {
      id = R.id.btn_allowed_permission;
      MaterialButton btnAllowedPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowedPermission == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar_half;
      View progressBarHalf = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHalf == null) {
        break missingId;
      }

      id = R.id.progress_bar_vertical;
      View progressBarVertical = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVertical == null) {
        break missingId;
      }

      id = R.id.txt_permission_info;
      TextView txtPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionInfo == null) {
        break missingId;
      }

      id = R.id.view;
      AppCompatImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ItemPermissionsBinding((ConstraintLayout) rootView, btnAllowedPermission,
          cardLayout, ivInfo, progressBarHalf, progressBarVertical, txtPermissionInfo, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
