/*
 * Binds the usage-stats permission screen's layout to typed fields, sparing callers from finding
 * each view by ID. The two inflate methods first inflate the layout file, optionally add the
 * result to a parent, and then pass the root to bind. bind can also be called on a root inflated
 * elsewhere. bind checks twenty-three required child IDs one by one and throws at the first that
 * cannot be found. When none is missing, it wraps the root and all found views in one immutable
 * binding object.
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

public final class FragmentUsageStatsPermissionBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, and it returns the layout root rather than any parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain Button, matched by the ID btn_allow_permission.
   */
  @NonNull
  public final Button btnAllowPermission;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * First of three check icons whose IDs differ only in their numeric suffix.
   */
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

  /**
   * Its type is MaterialButton, so the view under the ID tvLater must be one for the field to be
   * usable.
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
   * Holds the player view reference only. Player initialisation and teardown are up to the caller.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private so that bind is the only way to create an instance. Each argument reaching it has
   * already been checked against null.
   */
  private FragmentUsageStatsPermissionBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the stored root unchanged, typed as ConstraintLayout, for the caller to place or
   * return as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attaching. The root therefore gets no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentUsageStatsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageStatsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root. Parent, when
    // given, only supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_usage_stats_permission, parent, false);
    // Adding the view separately keeps the return value the layout root. Passing true together
    // with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means freshly inflated layouts face the same required-view checks as
    // any other root.
    return bind(root);
  }

  @NonNull
  public static FragmentUsageStatsPermissionBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block; after a break it still names the lookup that found nothing.
    int id;
    // Used as a jump target: every failed lookup breaks out of the block and skips straight to
    // building the error message.
    missingId: {
      // The ID is assigned before each lookup, and the lookups follow a fixed order. If
      // youtube_player_view and llBottom were both missing, llBottom is checked earlier, so it is
      // the one reported.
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

      // Looked up and null-checked like the other views; its own children are not bound through
      // it.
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

      // Final check; getting past it means all required views exist under rootView.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout. Any other type throws ClassCastException
      // here, even though every child was found.
      return new FragmentUsageStatsPermissionBinding((ConstraintLayout) rootView,
          btnAllowPermission, ivArrowDown, ivBack, ivCheck1, ivCheck2, ivCheck3, ivClose,
          ivGetHelp, ivPermission, llBottom, tvDataCollected, tvDataCollectedDetails, tvLater,
          tvPermissionDetails1, tvPermissionName, tvPermissionUse, tvPrivacyMatter,
          tvPrivacyMatterDetails, tvPrivacyMatterDetails1, tvUsesDetail1, tvUsesDetail2,
          tvUsesDetail3, youtubePlayerView);
    }
    // getResourceName yields the full package:type/entry string, so the error shows the ID's name,
    // ending in something like id/tv_uses_detail_2, rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing a required view fails at
    // bind time instead of leaving a null field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
