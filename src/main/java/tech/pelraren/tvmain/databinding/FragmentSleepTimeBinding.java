/*
 * Binds the fragment_sleep_time layout, exposing its root ConstraintLayout and the
 * AppCompatImageView with id ic_call_dial. Its shape matches the screen-time binding and differs
 * only in the layout it inflates. Callers use inflate, or bind on an existing tree. bind throws a
 * NullPointerException carrying the resource name of ic_call_dial when that image is missing.
 */
package tech.pelraren.tvmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.pelraren.tvmain.R;

public final class FragmentSleepTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCallDial;

  private FragmentSleepTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCallDial) {
    this.rootView = rootView;
    this.icCallDial = icCallDial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The root is attached below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sleep_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_call_dial;
      AppCompatImageView icCallDial = ViewBindings.findChildViewById(rootView, id);
      if (icCallDial == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that holds the image but is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentSleepTimeBinding((ConstraintLayout) rootView, icCallDial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
