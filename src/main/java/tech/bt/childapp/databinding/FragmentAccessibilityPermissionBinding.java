/*
 * Turns the fragment_accessibility_permission layout into a binding with one typed, non-null field
 * for each required child under a ConstraintLayout root: a Button, a MaterialButton, nine image
 * views, thirteen text views, a LinearLayout and a YouTubePlayerView. Both inflate overloads end
 * in bind. bind looks up the twenty-six children one after another in a fixed order and, on the
 * first null, jumps past the constructor to throw with that view's resource name. Only a complete
 * lookup reaches the private constructor, so a binding either holds every view or is never
 * created.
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

public final class FragmentAccessibilityPermissionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with the same R.id.btn_allow_permission constant that the dialog binding uses.
   * findChildViewById searches only under the root it is given, so each binding gets the button
   * from its own tree; here it is typed as a plain Button.
   */
  @NonNull
  public final Button btnAllowPermission;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The four check images map to ids iv_check_1 through iv_check_4 and are looked up in numeric
   * order, so a layout missing both 2 and 3 reports iv_check_2.
   */
  @NonNull
  public final AppCompatImageView ivCheck1;

  @NonNull
  public final AppCompatImageView ivCheck2;

  @NonNull
  public final AppCompatImageView ivCheck3;

  @NonNull
  public final AppCompatImageView ivCheck4;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGetHelp;

  /**
   * Bound from R.id.iv_permission, a different id from the R.id.ivPermission that the dialog
   * binding uses for its field of the same name.
   */
  @NonNull
  public final AppCompatImageView ivPermission;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Despite the tv prefix this is a MaterialButton. Since it is still a TextView subclass, text
   * calls work on it.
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
  public final AppCompatTextView tvUserConsent;

  @NonNull
  public final AppCompatTextView tvUserConsent1;

  @NonNull
  public final AppCompatTextView tvUsesDetail1;

  @NonNull
  public final AppCompatTextView tvUsesDetail2;

  @NonNull
  public final AppCompatTextView tvUsesDetail3;

  @NonNull
  public final AppCompatTextView tvUsesDetail4;

  /**
   * A view from the android-youtube-player library, found by id like the rest. The binding only
   * stores the reference and does no player setup.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Parameter order must match the argument list in bind. Many parameters share AppCompatImageView
   * or AppCompatTextView types, so swapping two of them, such as ivCheck2 and ivCheck3, still
   * compiles and silently binds the wrong view.
   */
  private FragmentAccessibilityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllowPermission, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck1,
      @NonNull AppCompatImageView ivCheck2, @NonNull AppCompatImageView ivCheck3,
      @NonNull AppCompatImageView ivCheck4, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGetHelp, @NonNull AppCompatImageView ivPermission,
      @NonNull LinearLayout llBottom, @NonNull MaterialButton tvLater,
      @NonNull AppCompatTextView tvNeedDetail, @NonNull AppCompatTextView tvPermissionDetails1,
      @NonNull AppCompatTextView tvPermissionName, @NonNull AppCompatTextView tvPermissionNeed,
      @NonNull AppCompatTextView tvPermissionUse, @NonNull AppCompatTextView tvPrivacyMatter,
      @NonNull AppCompatTextView tvPrivacyMatterDetails, @NonNull AppCompatTextView tvUserConsent,
      @NonNull AppCompatTextView tvUserConsent1, @NonNull AppCompatTextView tvUsesDetail1,
      @NonNull AppCompatTextView tvUsesDetail2, @NonNull AppCompatTextView tvUsesDetail3,
      @NonNull AppCompatTextView tvUsesDetail4, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
    this.ivArrowDown = ivArrowDown;
    this.ivBack = ivBack;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.ivClose = ivClose;
    this.ivGetHelp = ivGetHelp;
    this.ivPermission = ivPermission;
    this.llBottom = llBottom;
    this.tvLater = tvLater;
    this.tvNeedDetail = tvNeedDetail;
    this.tvPermissionDetails1 = tvPermissionDetails1;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionNeed = tvPermissionNeed;
    this.tvPermissionUse = tvPermissionUse;
    this.tvPrivacyMatter = tvPrivacyMatter;
    this.tvPrivacyMatterDetails = tvPrivacyMatterDetails;
    this.tvUserConsent = tvUserConsent;
    this.tvUserConsent1 = tvUserConsent1;
    this.tvUsesDetail1 = tvUsesDetail1;
    this.tvUsesDetail2 = tvUsesDetail2;
    this.tvUsesDetail3 = tvUsesDetail3;
    this.tvUsesDetail4 = tvUsesDetail4;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessibilityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root, for example
    // by returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessibilityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added to parent
    // after inflation, so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.fragment_accessibility_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessibilityPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Twenty-six lookups run top to bottom with no fallback. Each found view is held in a local
    // that only the final constructor call reads, so an early break discards the views found so
    // far.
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

      id = R.id.iv_check_4;
      AppCompatImageView ivCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck4 == null) {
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

      // findChildViewById's generic result is cast to the declared local type, so a view of some
      // other class under this id fails here with ClassCastException instead of returning null.
      id = R.id.tvLater;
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

      id = R.id.tv_user_consent;
      AppCompatTextView tvUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserConsent == null) {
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

      id = R.id.tv_uses_detail_3;
      AppCompatTextView tvUsesDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsesDetail3 == null) {
        break missingId;
      }

      id = R.id.tv_uses_detail_4;
      AppCompatTextView tvUsesDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsesDetail4 == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing only the player still fails after the other
      // twenty-five have succeeded.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The argument order must track the constructor exactly, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentAccessibilityPermissionBinding((ConstraintLayout) rootView,
          btnAllowPermission, ivArrowDown, ivBack, ivCheck1, ivCheck2, ivCheck3, ivCheck4, ivClose,
          ivGetHelp, ivPermission, llBottom, tvLater, tvNeedDetail, tvPermissionDetails1,
          tvPermissionName, tvPermissionNeed, tvPermissionUse, tvPrivacyMatter,
          tvPrivacyMatterDetails, tvUserConsent, tvUserConsent1, tvUsesDetail1, tvUsesDetail2,
          tvUsesDetail3, tvUsesDetail4, youtubePlayerView);
    }
    // If tv_user_consent1 is absent but every earlier view exists, id still holds
    // R.id.tv_user_consent1. getResourceName then returns its package-qualified name, which ends
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
