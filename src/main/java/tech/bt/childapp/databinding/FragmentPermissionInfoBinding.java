/*
 * Binds R.layout.fragment_permission_info, rooted at a ScrollView, to typed fields for an okay
 * button, one image and three text views. inflate creates the tree and forwards it to bind; bind
 * finds each of the five children by id and builds the object only when all exist, otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.bt.childapp.R;

public final class FragmentPermissionInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final AppCompatImageView ivSuperParent;

  @NonNull
  public final AppCompatTextView tvEssentialPermissions;

  @NonNull
  public final AppCompatTextView tvSuperParent;

  @NonNull
  public final AppCompatTextView tvYourPrivacy;

  private FragmentPermissionInfoBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnOkay, @NonNull AppCompatImageView ivSuperParent,
      @NonNull AppCompatTextView tvEssentialPermissions, @NonNull AppCompatTextView tvSuperParent,
      @NonNull AppCompatTextView tvYourPrivacy) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.ivSuperParent = ivSuperParent;
    this.tvEssentialPermissions = tvEssentialPermissions;
    this.tvSuperParent = tvSuperParent;
    this.tvYourPrivacy = tvYourPrivacy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the new root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot whatever the flag says, so addView below is the only way the
    // root joins parent, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_permission_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order from btn_okay to tv_your_privacy; the first absent one breaks out
    // with its id kept for the error below.
    missingId: {
      id = R.id.btn_okay;
      MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.iv_super_parent;
      AppCompatImageView ivSuperParent = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperParent == null) {
        break missingId;
      }

      id = R.id.tv_essential_permissions;
      // A view with this id of a class other than AppCompatTextView throws ClassCastException on
      // assignment instead of taking the missing-view path.
      AppCompatTextView tvEssentialPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvEssentialPermissions == null) {
        break missingId;
      }

      id = R.id.tv_super_parent;
      AppCompatTextView tvSuperParent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperParent == null) {
        break missingId;
      }

      id = R.id.tv_your_privacy;
      AppCompatTextView tvYourPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPrivacy == null) {
        break missingId;
      }

      // The ScrollView cast assumes the layout's root type; any other root fails here even though
      // every child was found.
      return new FragmentPermissionInfoBinding((ScrollView) rootView, btnOkay, ivSuperParent,
          tvEssentialPermissions, tvSuperParent, tvYourPrivacy);
    }
    // The resource name, such as the full name of tv_your_privacy, makes the message identify the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
