/*
 * Binds the dialog_qr_codes layout to typed fields: one image view and one text view under a
 * ConstraintLayout root. Inflating always routes through bind. bind checks the image first and the
 * text second, and throws with the resource name of whichever is missing before any binding is
 * built.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.bt.childapp.R;

public final class DialogQrCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgQrPlayOrAppStore;

  @NonNull
  public final TextView txtQrInfo;

  private DialogQrCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgQrPlayOrAppStore, @NonNull TextView txtQrInfo) {
    this.rootView = rootView;
    this.imgQrPlayOrAppStore = imgQrPlayOrAppStore;
    this.txtQrInfo = txtQrInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so parent still supplies layout parameters. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.imgQr_play_or_app_store;
      ImageView imgQrPlayOrAppStore = ViewBindings.findChildViewById(rootView, id);
      if (imgQrPlayOrAppStore == null) {
        break missingId;
      }

      id = R.id.txt_qr_info;
      TextView txtQrInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtQrInfo == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast fails with ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new DialogQrCodesBinding((ConstraintLayout) rootView, imgQrPlayOrAppStore, txtQrInfo);
    }
    // If both views are missing, id still holds the image's id, because the first break skips the
    // second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
