/*
 * Binds the overlay_screen layout, whose root is a RelativeLayout, to its cancel Button and its
 * TextView with id overlay_text. Both inflate overloads end in bind. bind looks up btnCancel first
 * and overlay_text second, and throws a NullPointerException with the resource name of the first
 * one not found.
 */
package tech.pelraren.tvmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.pelraren.tvmain.R;

public final class OverlayScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView overlayText;

  private OverlayScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView overlayText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.overlayText = overlayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the parent only shapes the root's layout parameters. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.overlay_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If both views are missing, only btnCancel is reported, because the block is left at the
      // first null.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.overlay_text;
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast fails with ClassCastException for a root of
      // any other type, but only after both lookups have passed.
      return new OverlayScreenBinding((RelativeLayout) rootView, btnCancel, overlayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
