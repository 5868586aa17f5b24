/*
 * Binds the views of the phone state permission screen layout to typed fields so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated view to bind. Both paths end in bind, which looks
 * up every required view by id in a fixed order. It builds the binding only when all of them are
 * found, and otherwise throws for the first id that is missing. The root view is kept privately
 * and exposed through getRoot.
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
 * Each public field is final and non-null once construction finishes, because the only constructor
 * is private and is reached only after every lookup in bind has succeeded.
 */
public final class FragmentPhoneStatePermissionBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the supplied root to this type, so a
   * layout whose top view is another class cannot produce a binding.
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
   * Declared as MaterialButton, so the view carrying this id must be a MaterialButton or the
   * assignment in bind fails with a ClassCastException.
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

  /**
   * Bound in the same way as the plain Android views; the lookup in bind is the last one, so it
   * runs only after all twenty other child views were found.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Only bind calls this, passing views it has already checked for null, so the constructor simply
   * stores them without checks of its own.
   */
  private FragmentPhoneStatePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllowPermission, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck1,
      @NonNull AppCompatImageView ivCheck2, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGetHelp, @NonNull AppCompatImageView ivPermission,
      @NonNull LinearLayout llBottom, @NonNull AppCompatTextView tvDataCollected,
      @NonNull AppCompatTextView tvDataCollectedDetails, @NonNull MaterialButton tvLater,
      @NonNull AppCompatTextView tvPermissionDetails1, @NonNull AppCompatTextView tvPermissionName,
      @NonNull AppCompatTextView tvPermissionUse, @NonNull AppCompatTextView tvPrivacyMatter,
      @NonNull AppCompatTextView tvPrivacyMatterDetails,
      @NonNull AppCompatTextView tvPrivacyMatterDetails1, @NonNull AppCompatTextView tvUsesDetail1,
      @NonNull AppCompatTextView tvUsesDetail2, @NonNull YouTubePlayerView youtubePlayerView) {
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
    this.tvPermissionDetails1 = tvPermissionDetails1;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionUse = tvPermissionUse;
    this.tvPrivacyMatter = tvPrivacyMatter;
    this.tvPrivacyMatterDetails = tvPrivacyMatterDetails;
    this.tvPrivacyMatterDetails1 = tvPrivacyMatterDetails1;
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
  public static FragmentPhoneStatePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneStatePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it supplies LayoutParams for the root's
    // layout attributes, while the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_phone_state_permission, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing a required id fails here with the
    // same exception bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneStatePermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A labelled block replaces a chain of nested ifs: any failed lookup breaks out past the
    // return, with id still holding the value that failed, so the code after the block can name
    // it.
    missingId: {
      id = R.id.btn_allow_permission;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the result is cast to the declared type, so a view of the wrong class fails here
      // with ClassCastException instead of returning null.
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

      // If btn_allow_permission, ivArrowDown and ivBack are all found but iv_check_1 is absent, id
      // is set to iv_check_1 before the break, and the exception names that entry rather than an
      // earlier one.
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

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have returned non-null views; the cast of
      // rootView happens here, after the child checks.
      return new FragmentPhoneStatePermissionBinding((ConstraintLayout) rootView, btnAllowPermission,
          ivArrowDown, ivBack, ivCheck1, ivCheck2, ivClose, ivGetHelp, ivPermission, llBottom,
          tvDataCollected, tvDataCollectedDetails, tvLater, tvPermissionDetails1, tvPermissionName,
          tvPermissionUse, tvPrivacyMatter, tvPrivacyMatterDetails, tvPrivacyMatterDetails1,
          tvUsesDetail1, tvUsesDetail2, youtubePlayerView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package, type and
    // entry name so the message is readable, and only the first missing id is reported even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers always get either a
    // fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
