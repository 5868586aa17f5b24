/*
 * Binds the fragment_location_permission layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind, which looks up twenty-three child views by ID
 * in a fixed order and hands them, with the root cast to ConstraintLayout, to the private
 * constructor. Every field is final and set once there, so a binding either holds the full set or
 * is never created. The first view that cannot be found stops the lookups, and bind throws a
 * NullPointerException naming that view's resource.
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

public final class FragmentLocationPermissionBinding implements ViewBinding {
    /**
     * Root of the inflated tree; being private, callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain Button, unlike tvLater, which is a MaterialButton; the declared type
     * fixes which methods callers get without casting.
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

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final AppCompatTextView tvDataCollected;

    @NonNull
    public final AppCompatTextView tvDataCollectedDetails;

    /**
     * Despite the tv prefix this holds a MaterialButton, so the view with ID tvLater in the layout
     * must be one, or bind's assignment throws ClassCastException.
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
     * Player view from the androidyoutubeplayer library; bind requires it like every other field,
     * so the layout must contain it.
     */
    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
     * reaches it as null.
     */
    private FragmentLocationPermissionBinding(@NonNull ConstraintLayout rootView,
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
            @NonNull AppCompatTextView tvUsesDetail3,
            @NonNull YouTubePlayerView youtubePlayerView) {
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
     * Returns the same root instance on every call, with the ViewBinding return type narrowed from
     * View to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against a
     * container and the view stays detached.
     */
    @NonNull
    public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from parent, while
        // attachToRoot false keeps it out of parent until the check below.
        View root = inflater.inflate(R.layout.fragment_location_permission, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentLocationPermissionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        // id is reassigned before each lookup, so after a break it holds exactly the ID that
        // failed, and the views found before it are dropped.
        missingId: {
            id = R.id.btn_allow_permission;
            // findChildViewById searches below rootView and returns null when nothing matches; its
            // result is cast to the local's declared type here, so a view of another type throws
            // ClassCastException instead of breaking out.
            Button btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnAllowPermission == null) {
                break missingId;
            }

            // Example: if btn_allow_permission is found but ivArrowDown is not, id now equals
            // R.id.ivArrowDown, the break skips every later lookup, and the message names
            // ivArrowDown.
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

            // The resource IDs mix snake case, as in iv_check_1, with camel case, as in ivBack, so
            // renaming an ID in the layout means changing the matching R.id reference here.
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

            // Only the first missing view is reported: if llBottom and everything after it are
            // absent, the message still names llBottom alone.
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

            // Last lookup; reaching the return below means all twenty-three views were found.
            id = R.id.youtube_player_view;
            YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayerView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and many neighbours share the
            // type AppCompatTextView, so swapping two of them would still compile but bind the
            // wrong views; the root cast also requires rootView to be a ConstraintLayout.
            return new FragmentLocationPermissionBinding((ConstraintLayout) rootView,
                    btnAllowPermission, ivArrowDown, ivBack, ivCheck1, ivCheck2, ivCheck3, ivClose,
                    ivGetHelp, ivPermission, llBottom, tvDataCollected, tvDataCollectedDetails,
                    tvLater, tvPermissionDetails1, tvPermissionName, tvPermissionUse,
                    tvPrivacyMatter, tvPrivacyMatterDetails, tvPrivacyMatterDetails1, tvUsesDetail1,
                    tvUsesDetail2, tvUsesDetail3, youtubePlayerView);
        }
        // Reached only through a break, never after the return; getResourceName turns the failing
        // id into its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException carrying its resource name, so
        // the caller gets no binding with an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
