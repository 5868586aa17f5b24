/*
 * Holds typed references to the views of the fragment_vpn_permission layout, which has a
 * ConstraintLayout root containing text, image, button and YouTube player views. Callers either
 * use an inflate overload, which inflates the layout and passes the root to bind, or call bind
 * directly on a root that is already inflated. bind resolves every view id in a fixed order. It
 * either returns one fully populated instance or throws naming the first id it could not find, so
 * no instance ever holds a missing view.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import tech.bt.childapp.R;

/**
 * Instances are built only by bind through the private constructor, so every public field refers
 * to a view found under the same root, and the final fields are never reassigned.
 */
public final class FragmentVpnPermissionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns it
   * as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllowPermission;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCheck1;

  @NonNull
  public final AppCompatImageView ivCheck2;

  @NonNull
  public final AppCompatImageView ivCheck3;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGetHelp;

  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvDataCollected;

  @NonNull
  public final AppCompatTextView tvDataCollectedDetails;

  @NonNull
  public final MaterialButton tvLater;

  @NonNull
  public final AppCompatTextView tvPermissionDetails1;

  @NonNull
  public final AppCompatTextView tvPermissionName;

  @NonNull
  public final AppCompatTextView tvPermissionUse;

  @NonNull
  public final AppCompatTextView tvPrivacyMatter;

  @NonNull
  public final AppCompatTextView tvPrivacyMatterDetails;

  @NonNull
  public final AppCompatTextView tvPrivacyMatterDetails1;

  @NonNull
  public final AppCompatTextView tvUsesDetail1;

  @NonNull
  public final AppCompatTextView tvUsesDetail2;

  @NonNull
  public final AppCompatTextView tvUsesDetail3;

  /**
   * The player view is looked up like every other view; this class only stores the reference and
   * does nothing with the player itself.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Parameters come in the same order that bind finds the views; the constructor is private so
   * that bind's null checks cannot be skipped.
   */
  private FragmentVpnPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllowPermission, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck1,
      @NonNull AppCompatImageView ivCheck2, @NonNull AppCompatImageView ivCheck3,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivGetHelp,
      @NonNull AppCompatImageView ivPermission, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvDataCollected, @NonNull AppCompatTextView tvDataCollectedDetails,
      @NonNull MaterialButton tvLater, @NonNull AppCompatTextView tvPermissionDetails1,
      @NonNull AppCompatTextView tvPermissionName, @NonNull AppCompatTextView tvPermissionUse,
      @NonNull AppCompatTextView tvPrivacyMatter,
      @NonNull AppCompatTextView tvPrivacyMatterDetails,
      @NonNull AppCompatTextView tvPrivacyMatterDetails1,
      @NonNull AppCompatTextView tvUsesDetail1, @NonNull AppCompatTextView tvUsesDetail2,
      @NonNull AppCompatTextView tvUsesDetail3, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
    this.ivArrowDown = ivArrowDown;
    this.ivBack = ivBack;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivClose = ivClose;
    this.ivGetHelp = ivGetHelp;
    this.ivPermission = ivPermission;
    this.llBottom = llBottom;
    this.tvDataCollected = tvDataCollected;
    this.tvDataCollectedDetails = tvDataCollectedDetails;
    this.tvLater = tvLater;
    this.tvPermissionDetails1 = tvPermissionDetails1;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionUse = tvPermissionUse;
    this.tvPrivacyMatter = tvPrivacyMatter;
    this.tvPrivacyMatterDetails = tvPrivacyMatterDetails;
    this.tvPrivacyMatterDetails1 = tvPrivacyMatterDetails1;
    this.tvUsesDetail1 = tvUsesDetail1;
    this.tvUsesDetail2 = tvUsesDetail2;
    this.tvUsesDetail3 = tvUsesDetail3;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout params from any container and is left
   * detached.
   */
  @NonNull
  public static FragmentVpnPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // the parent. A non-null parent still lets the root's layout params be built for that
    // container type.
    View root = inflater.inflate(R.layout.fragment_vpn_permission, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. rootView must itself be a ConstraintLayout,
   * or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentVpnPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the return and
    // falling through to the throw. Because id is set before each lookup, it still holds the id of
    // the view that failed.
    missingId: {
      id = R.id.btn_allow_permission;
      // The view class is inferred from the local variable's type, so a view with this id but of
      // another class fails here with ClassCastException rather than returning null.
      Button btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermission == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      AppCompatImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_1;
      AppCompatImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      // Example: if the layout lacks iv_check_2, the four earlier lookups succeed, id is left as
      // R.id.iv_check_2, the exception names that id, and the later ids are never looked up.
      id = R.id.iv_check_2;
      AppCompatImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.iv_check_3;
      AppCompatImageView ivCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGetHelp;
      AppCompatImageView ivGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivGetHelp == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      AppCompatImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_data_collected;
      AppCompatTextView tvDataCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCollected == null) {
        break missingId;
      }

      id = R.id.tv_data_collected_details;
      AppCompatTextView tvDataCollectedDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCollectedDetails == null) {
        break missingId;
      }

      id = R.id.tvLater;
      MaterialButton tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_permission_details1;
      AppCompatTextView tvPermissionDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDetails1 == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      AppCompatTextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      id = R.id.tv_permission_use;
      AppCompatTextView tvPermissionUse = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionUse == null) {
        break missingId;
      }

      id = R.id.tv_privacy_matter;
      AppCompatTextView tvPrivacyMatter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyMatter == null) {
        break missingId;
      }

      id = R.id.tv_privacy_matter_details;
      AppCompatTextView tvPrivacyMatterDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyMatterDetails == null) {
        break missingId;
      }

      id = R.id.tv_privacy_matter_details1;
      AppCompatTextView tvPrivacyMatterDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyMatterDetails1 == null) {
        break missingId;
      }

      id = R.id.tv_uses_detail_1;
      AppCompatTextView tvUsesDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsesDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_uses_detail_2;
      AppCompatTextView tvUsesDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsesDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_uses_detail_3;
      AppCompatTextView tvUsesDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsesDetail3 == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. Java checks argument order only by
      // type, and many of these arguments share AppCompatTextView or AppCompatImageView, so
      // swapping two of them would still compile.
      return new FragmentVpnPermissionBinding((ConstraintLayout) rootView, btnAllowPermission,
          ivArrowDown, ivBack, ivCheck1, ivCheck2, ivCheck3, ivClose, ivGetHelp, ivPermission,
          llBottom, tvDataCollected, tvDataCollectedDetails, tvLater, tvPermissionDetails1,
          tvPermissionName, tvPermissionUse, tvPrivacyMatter, tvPrivacyMatterDetails,
          tvPrivacyMatterDetails1, tvUsesDetail1, tvUsesDetail2, tvUsesDetail3,
          youtubePlayerView);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller that binds an incomplete layout gets this exception rather than a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
