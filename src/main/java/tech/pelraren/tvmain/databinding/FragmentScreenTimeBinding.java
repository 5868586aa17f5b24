/*
 * Binds the fragment_screen_time layout: the root ConstraintLayout and one AppCompatImageView with
 * id ic_call_dial. inflate creates the tree and passes it to bind. bind looks the image up under
 * the root and throws a NullPointerException naming the id if it is absent. The root is cast only
 * after that lookup succeeds.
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

public final class FragmentScreenTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCallDial;

  private FragmentScreenTimeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentScreenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. If attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_screen_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The sleep-time binding uses the same id ic_call_dial. Each lookup searches only under the
      // rootView given, so the two layouts do not collide.
      id = R.id.ic_call_dial;
      AppCompatImageView icCallDial = ViewBindings.findChildViewById(rootView, id);
      if (icCallDial == null) {
        break missingId;
      }

      return new FragmentScreenTimeBinding((ConstraintLayout) rootView, icCallDial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
