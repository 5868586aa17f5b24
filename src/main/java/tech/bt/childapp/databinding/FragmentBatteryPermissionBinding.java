/*
 * Binds the fragment_battery_permission layout: a ConstraintLayout root, twenty-three required
 * child views and a YouTubePlayerView among them. Callers get an instance from either inflate
 * method, which inflates the layout and then calls bind, or from bind directly on an existing
 * tree. bind checks the ids in a fixed order and stops at the first missing one, so an error never
 * lists more than one id. Every field is final and is assigned only in the private constructor,
 * which bind reaches only after all lookups have succeeded, so none of them is null.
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

public final class FragmentBatteryPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain Button, unlike tvLater, which is a MaterialButton; each lookup is type-checked against
   * the class declared here.
   */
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

  /**
   * Looked up like the other views, but only the LinearLayout itself is held; its children are not
   * bound here unless they have ids listed below.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvDataCollected;

  @NonNull
  public final AppCompatTextView tvDataCollectedDetails;

  /**
   * Despite its prefix, this is bound as a MaterialButton, so the view under tvLater must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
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
   * A view class from the androidyoutubeplayer library. Binding it only finds it; nothing here
   * starts or releases a player.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Many parameters share the types AppCompatImageView and AppCompatTextView. Swapping two of them
   * in a call would still compile but would wire the wrong views, so the order must match bind's
   * call exactly.
   */
  private FragmentBatteryPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllowPermission, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck1,
      @NonNull AppCompatImageView ivCheck2, @NonNull AppCompatImageView ivCheck3,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivGetHelp,
      @NonNull AppCompatImageView ivPermission, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvDataCollected,
      @NonNull AppCompatTextView tvDataCollectedDetails, @NonNull MaterialButton tvLater,
      @NonNull AppCompatTextView tvPermissionDetails1,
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

  @NonNull
  public static FragmentBatteryPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's root rather than parent.
    // When attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.fragment_battery_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Traced example: if iv_check_2 is absent, btn_allow_permission, ivArrowDown, ivBack and
    // iv_check_1 succeed, id is left at R.id.iv_check_2, and the eighteen lookups after it never
    // run.
    missingId: {
      id = R.id.btn_allow_permission;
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

      // The declared MaterialButton type is enforced here at assignment, so a plain TextView under
      // this id throws instead of breaking out.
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

      // tv_privacy_matter_details1 is a separate id from tv_privacy_matter_details above, and both
      // must be present.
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

      // Checked last, so a missing player view is reported only when every other id has been
      // found.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new FragmentBatteryPermissionBinding((ConstraintLayout) rootView, btnAllowPermission,
          ivArrowDown, ivBack, ivCheck1, ivCheck2, ivCheck3, ivClose, ivGetHelp, ivPermission,
          llBottom, tvDataCollected, tvDataCollectedDetails, tvLater, tvPermissionDetails1,
          tvPermissionName, tvPermissionUse, tvPrivacyMatter, tvPrivacyMatterDetails,
          tvPrivacyMatterDetails1, tvUsesDetail1, tvUsesDetail2, tvUsesDetail3, youtubePlayerView);
    }
    // Maps the int left in id to its full package:id/entry name. In the traced case above, the
    // name ends in id/iv_check_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
