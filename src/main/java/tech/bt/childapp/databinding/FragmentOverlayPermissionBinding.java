/*
 * Binds R.layout.fragment_overlay_permission to typed fields: a ConstraintLayout root plus
 * twenty-three child views, among them a YouTubePlayerView from an imported player library. The
 * two inflate overloads build the tree and pass it to bind, and bind alone binds a tree that
 * already exists. bind looks up every child by id in a fixed order and constructs the object only
 * if none is missing; otherwise it throws, naming the first absent id, so callers never receive a
 * partly filled binding.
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

public final class FragmentOverlayPermissionBinding implements ViewBinding {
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
   * Typed as a MaterialButton, unlike the AppCompatTextView fields around it; the layout element
   * with id tvLater must be a MaterialButton or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton tvLater;

  @NonNull
  public final AppCompatTextView tvNeedDetail;

  @NonNull
  public final AppCompatTextView tvPermissionDetails1;

  @NonNull
  public final AppCompatTextView tvPermissionName;

  @NonNull
  public final AppCompatTextView tvPermissionNeed;

  @NonNull
  public final AppCompatTextView tvPermissionUse;

  @NonNull
  public final AppCompatTextView tvPrivacyMatter;

  @NonNull
  public final AppCompatTextView tvPrivacyMatterDetails;

  @NonNull
  public final AppCompatTextView tvUserConsent1;

  @NonNull
  public final AppCompatTextView tvUsesDetail1;

  @NonNull
  public final AppCompatTextView tvUsesDetail2;

  /**
   * The only field whose type comes from outside the platform and AndroidX; bind requires it like
   * every other view, so the layout must contain it.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentOverlayPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllowPermission, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck1,
      @NonNull AppCompatImageView ivCheck2, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGetHelp, @NonNull AppCompatImageView ivPermission,
      @NonNull LinearLayout llBottom, @NonNull AppCompatTextView tvDataCollected,
      @NonNull AppCompatTextView tvDataCollectedDetails, @NonNull MaterialButton tvLater,
      @NonNull AppCompatTextView tvNeedDetail, @NonNull AppCompatTextView tvPermissionDetails1,
      @NonNull AppCompatTextView tvPermissionName, @NonNull AppCompatTextView tvPermissionNeed,
      @NonNull AppCompatTextView tvPermissionUse, @NonNull AppCompatTextView tvPrivacyMatter,
      @NonNull AppCompatTextView tvPrivacyMatterDetails, @NonNull AppCompatTextView tvUserConsent1,
      @NonNull AppCompatTextView tvUsesDetail1, @NonNull AppCompatTextView tvUsesDetail2,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
    this.ivArrowDown = ivArrowDown;
    this.ivBack = ivBack;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivClose = ivClose;
    this.ivGetHelp = ivGetHelp;
    this.ivPermission = ivPermission;
    this.llBottom = llBottom;
    this.tvDataCollected = tvDataCollected;
    this.tvDataCollectedDetails = tvDataCollectedDetails;
    this.tvLater = tvLater;
    this.tvNeedDetail = tvNeedDetail;
    this.tvPermissionDetails1 = tvPermissionDetails1;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionNeed = tvPermissionNeed;
    this.tvPermissionUse = tvPermissionUse;
    this.tvPrivacyMatter = tvPrivacyMatter;
    this.tvPrivacyMatterDetails = tvPrivacyMatterDetails;
    this.tvUserConsent1 = tvUserConsent1;
    this.tvUsesDetail1 = tvUsesDetail1;
    this.tvUsesDetail2 = tvUsesDetail2;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag: the parent, when given, lends its layout
    // parameters, and attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_overlay_permission, parent, false);
    // When true, parent must be non-null; it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverlayPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: every failed lookup breaks out of it with id still set to the id just
    // searched, which the code after the block turns into an error message. Lookups run in this
    // order, so when several views are missing only the first, starting with btn_allow_permission,
    // is reported.
    missingId: {
      id = R.id.btn_allow_permission;
      Button btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermission == null) {
        break missingId;
      }

      // R.id names mix camelCase and snake_case; each reference must match the layout's id
      // exactly, since a name that does not exist in R stops compilation.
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
      // findChildViewById is generic, so the result is cast to MaterialButton on assignment; a
      // differently typed view with this id throws ClassCastException rather than breaking out.
      MaterialButton tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_need_detail;
      AppCompatTextView tvNeedDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedDetail == null) {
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

      id = R.id.tv_permission_need;
      AppCompatTextView tvPermissionNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionNeed == null) {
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

      id = R.id.tv_user_consent1;
      AppCompatTextView tvUserConsent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserConsent1 == null) {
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

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Only reachable with all twenty-three views found; the ConstraintLayout cast fails with
      // ClassCastException if the tree's root is another type.
      return new FragmentOverlayPermissionBinding((ConstraintLayout) rootView, btnAllowPermission,
          ivArrowDown, ivBack, ivCheck1, ivCheck2, ivClose, ivGetHelp, ivPermission, llBottom,
          tvDataCollected, tvDataCollectedDetails, tvLater, tvNeedDetail, tvPermissionDetails1,
          tvPermissionName, tvPermissionNeed, tvPermissionUse, tvPrivacyMatter,
          tvPrivacyMatterDetails, tvUserConsent1, tvUsesDetail1, tvUsesDetail2, youtubePlayerView);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_permission_name is
    // reported by its full name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
