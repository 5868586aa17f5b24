/*
 * Binds R.layout.fragment_permission, whose root is a NestedScrollView, to typed fields for a
 * submit button, a RecyclerView and two text views. The inflate overloads build the tree and
 * delegate to bind, which checks all four children by id before constructing, so no field of a
 * returned instance is null.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.bt.childapp.R;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final RecyclerView rvPermissionList;

  @NonNull
  public final TextView txtPermissionInfoOne;

  @NonNull
  public final TextView txtPermissionInfoTwo;

  private FragmentPermissionBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull RecyclerView rvPermissionList,
      @NonNull TextView txtPermissionInfoOne, @NonNull TextView txtPermissionInfoTwo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvPermissionList = rvPermissionList;
    this.txtPermissionInfoOne = txtPermissionInfoOne;
    this.txtPermissionInfoTwo = txtPermissionInfoTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflation; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; attaching is left to the check
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break from here leaves id set to the lookup that failed; btn_submit is checked first, so
    // it is the one named if every view is absent.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvPermissionList;
      RecyclerView rvPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissionList == null) {
        break missingId;
      }

      id = R.id.txt_permission_info_one;
      TextView txtPermissionInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionInfoOne == null) {
        break missingId;
      }

      id = R.id.txt_permission_info_two;
      TextView txtPermissionInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionInfoTwo == null) {
        break missingId;
      }

      // Runs only after all four lookups return views; a root of any type other than
      // NestedScrollView throws ClassCastException at this cast.
      return new FragmentPermissionBinding((NestedScrollView) rootView, btnSubmit, rvPermissionList,
          txtPermissionInfoOne, txtPermissionInfoTwo);
    }
    // Resolves id to its resource name so the exception reports, for instance,
    // txt_permission_info_two instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
