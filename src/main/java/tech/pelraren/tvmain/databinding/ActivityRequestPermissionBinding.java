/*
 * Holds typed references to the twenty views of the activity_request_permission layout: an
 * AppBarLayout, nine Buttons, nine TextViews and the root ConstraintLayout, which is exposed both
 * through getRoot and as main. Both inflate methods build the view tree and hand it to bind. bind
 * looks up each id in a fixed order and builds the instance only when all nineteen child lookups
 * succeed. The first id not found stops the lookups and is reported by name in a
 * NullPointerException, so a layout missing several of these views reports only the earliest one.
 */
package tech.pelraren.tvmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import tech.pelraren.tvmain.R;

/**
 * Every field is final and set once by the private constructor, so instances only come from bind,
 * directly or through inflate.
 */
public final class ActivityRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAccessibility;

  @NonNull
  public final Button btnCallLogs;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnLowPattery;

  @NonNull
  public final Button btnNotification;

  @NonNull
  public final Button btnOverlay;

  @NonNull
  public final Button btnStorage;

  @NonNull
  public final Button btnUsageStates;

  @NonNull
  public final Button btnVpn;

  /**
   * This is the same object as rootView, because bind passes the root view for both arguments.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtAccessibilityInfo;

  @NonNull
  public final TextView txtBatteryInfo;

  @NonNull
  public final TextView txtCallLogsInfo;

  @NonNull
  public final TextView txtLocationInfo;

  @NonNull
  public final TextView txtNotificationInfo;

  @NonNull
  public final TextView txtOverlayInfo;

  @NonNull
  public final TextView txtStorageInfo;

  @NonNull
  public final TextView txtUsageStateInfo;

  @NonNull
  public final TextView txtVpnInfo;

  private ActivityRequestPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAccessibility,
      @NonNull Button btnCallLogs, @NonNull Button btnLocation, @NonNull Button btnLowPattery,
      @NonNull Button btnNotification, @NonNull Button btnOverlay, @NonNull Button btnStorage,
      @NonNull Button btnUsageStates, @NonNull Button btnVpn, @NonNull ConstraintLayout main,
      @NonNull TextView txtAccessibilityInfo, @NonNull TextView txtBatteryInfo,
      @NonNull TextView txtCallLogsInfo, @NonNull TextView txtLocationInfo,
      @NonNull TextView txtNotificationInfo, @NonNull TextView txtOverlayInfo,
      @NonNull TextView txtStorageInfo, @NonNull TextView txtUsageStateInfo,
      @NonNull TextView txtVpnInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAccessibility = btnAccessibility;
    this.btnCallLogs = btnCallLogs;
    this.btnLocation = btnLocation;
    this.btnLowPattery = btnLowPattery;
    this.btnNotification = btnNotification;
    this.btnOverlay = btnOverlay;
    this.btnStorage = btnStorage;
    this.btnUsageStates = btnUsageStates;
    this.btnVpn = btnVpn;
    this.main = main;
    this.txtAccessibilityInfo = txtAccessibilityInfo;
    this.txtBatteryInfo = txtBatteryInfo;
    this.txtCallLogsInfo = txtCallLogsInfo;
    this.txtLocationInfo = txtLocationInfo;
    this.txtNotificationInfo = txtNotificationInfo;
    this.txtOverlayInfo = txtOverlayInfo;
    this.txtStorageInfo = txtStorageInfo;
    this.txtUsageStateInfo = txtUsageStateInfo;
    this.txtVpnInfo = txtVpnInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout parameters from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens on the next step, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking one of the ids fails here rather
    // than at first use of the field.
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order below. The first null jumps out of the labeled block, and id
      // still holds the value that failed, which is then turned into a name.
      id = R.id.appBarLayout;
      // findChildViewById returns null rather than throwing when no matching view is found, and
      // the null checks below test for that.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_accessibility;
      Button btnAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (btnAccessibility == null) {
        break missingId;
      }

      // This id ends in an underscore, unlike the field name btnCallLogs, so the layout must
      // declare btn_call_logs_ exactly.
      id = R.id.btn_call_logs_;
      Button btnCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnCallLogs == null) {
        break missingId;
      }

      id = R.id.btn_location;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_lowPattery;
      Button btnLowPattery = ViewBindings.findChildViewById(rootView, id);
      if (btnLowPattery == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      Button btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_overlay;
      Button btnOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnOverlay == null) {
        break missingId;
      }

      id = R.id.btn_storage;
      Button btnStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnStorage == null) {
        break missingId;
      }

      id = R.id.btn_usage_states;
      Button btnUsageStates = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageStates == null) {
        break missingId;
      }

      id = R.id.btn_vpn;
      Button btnVpn = ViewBindings.findChildViewById(rootView, id);
      if (btnVpn == null) {
        break missingId;
      }

      // The cast comes after the app bar and button lookups. A root of another type that also
      // lacks one of those views therefore raises the missing-view NullPointerException, not a
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The TextView lookups start here. By this point the app bar and all nine buttons have been
      // found.
      id = R.id.txt_accessibility_info;
      TextView txtAccessibilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccessibilityInfo == null) {
        break missingId;
      }

      id = R.id.txt_battery_info;
      TextView txtBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryInfo == null) {
        break missingId;
      }

      id = R.id.txt_call_logs_info;
      TextView txtCallLogsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCallLogsInfo == null) {
        break missingId;
      }

      id = R.id.txt_location_info;
      TextView txtLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationInfo == null) {
        break missingId;
      }

      id = R.id.txt_notification_info;
      TextView txtNotificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationInfo == null) {
        break missingId;
      }

      id = R.id.txt_overlay_info;
      TextView txtOverlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtOverlayInfo == null) {
        break missingId;
      }

      id = R.id.txt_storage_info;
      TextView txtStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStorageInfo == null) {
        break missingId;
      }

      id = R.id.txt_usage_state_info;
      TextView txtUsageStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtUsageStateInfo == null) {
        break missingId;
      }

      id = R.id.txt_vpn_info;
      TextView txtVpnInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtVpnInfo == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups returned views. The root goes in
      // twice, once as rootView and once as main.
      return new ActivityRequestPermissionBinding((ConstraintLayout) rootView, appBarLayout,
          btnAccessibility, btnCallLogs, btnLocation, btnLowPattery, btnNotification, btnOverlay,
          btnStorage, btnUsageStates, btnVpn, main, txtAccessibilityInfo, txtBatteryInfo,
          txtCallLogsInfo, txtLocationInfo, txtNotificationInfo, txtOverlayInfo, txtStorageInfo,
          txtUsageStateInfo, txtVpnInfo);
    }
    // getResourceName gives a "package:type/entry" name, for example
    // "tech.pelraren.tvmain:id/btn_vpn" when btn_vpn was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
