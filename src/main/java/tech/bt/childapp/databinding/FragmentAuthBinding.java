/*
 * Gives typed handles to the views that the fragment_auth layout must contain, along with its
 * ScrollView root. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated view straight to bind. bind looks up
 * all seventeen ids in a fixed order and builds the object only when every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. Every field is final and is set once
 * by the private constructor, so an instance stays tied to the one view tree it was built from.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.bt.childapp.R;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ScrollView, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView addDetailsCard;

  @NonNull
  public final MaterialButton btnAndroidQr;

  @NonNull
  public final MaterialButton btnIosQr;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView emailIdInfo;

  @NonNull
  public final AppCompatEditText etChildEmail;

  @NonNull
  public final AppCompatEditText etChildName;

  @NonNull
  public final AppCompatEditText etGeneratedId;

  @NonNull
  public final ImageView imageViewPelrarenLogo;

  @NonNull
  public final ImageView ivScarQrCode;

  /**
   * Holds a nested binding built over the view found at layout_bg, not that view itself; the
   * included layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutMainBackgroundBinding layoutBg;

  @NonNull
  public final ImageView subscriptionIdInfo;

  @NonNull
  public final TextView tvChildMobileNumber;

  @NonNull
  public final TextView tvChildNickName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtHelperOne;

  @NonNull
  public final TextView txtInfo;

  /**
   * bind is the only caller, and it calls this only after every lookup has returned non-null, so
   * no field here is ever null.
   */
  private FragmentAuthBinding(@NonNull ScrollView rootView, @NonNull CardView addDetailsCard,
      @NonNull MaterialButton btnAndroidQr, @NonNull MaterialButton btnIosQr,
      @NonNull MaterialButton btnSubmit, @NonNull ImageView emailIdInfo,
      @NonNull AppCompatEditText etChildEmail, @NonNull AppCompatEditText etChildName,
      @NonNull AppCompatEditText etGeneratedId, @NonNull ImageView imageViewPelrarenLogo,
      @NonNull ImageView ivScarQrCode, @NonNull LayoutMainBackgroundBinding layoutBg,
      @NonNull ImageView subscriptionIdInfo, @NonNull TextView tvChildMobileNumber,
      @NonNull TextView tvChildNickName, @NonNull TextView tvName, @NonNull TextView txtHelperOne,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.addDetailsCard = addDetailsCard;
    this.btnAndroidQr = btnAndroidQr;
    this.btnIosQr = btnIosQr;
    this.btnSubmit = btnSubmit;
    this.emailIdInfo = emailIdInfo;
    this.etChildEmail = etChildEmail;
    this.etChildName = etChildName;
    this.etGeneratedId = etGeneratedId;
    this.imageViewPelrarenLogo = imageViewPelrarenLogo;
    this.ivScarQrCode = ivScarQrCode;
    this.layoutBg = layoutBg;
    this.subscriptionIdInfo = subscriptionIdInfo;
    this.tvChildMobileNumber = tvChildMobileNumber;
    this.tvChildNickName = tvChildNickName;
    this.tvName = tvName;
    this.txtHelperOne = txtHelperOne;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater returns the parent instead of the
    // inflated view when it attaches itself, and bind needs the layout's own root. Inflating
    // against parent still gives that root suitable layout params, and the addView below does the
    // attaching. When attachToParent is true, parent is dereferenced, so a caller must supply one.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Traced example: if btn_ios_qr is absent, the addDetailsCard and btn_android_qr lookups
    // succeed. id is left at R.id.btn_ios_qr, and control skips the return and reaches the throw
    // after the block.
    missingId: {
      id = R.id.addDetailsCard;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is
      // type-checked on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      CardView addDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (addDetailsCard == null) {
        break missingId;
      }

      id = R.id.btn_android_qr;
      MaterialButton btnAndroidQr = ViewBindings.findChildViewById(rootView, id);
      if (btnAndroidQr == null) {
        break missingId;
      }

      id = R.id.btn_ios_qr;
      MaterialButton btnIosQr = ViewBindings.findChildViewById(rootView, id);
      if (btnIosQr == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.emailIdInfo;
      ImageView emailIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (emailIdInfo == null) {
        break missingId;
      }

      id = R.id.etChildEmail;
      AppCompatEditText etChildEmail = ViewBindings.findChildViewById(rootView, id);
      if (etChildEmail == null) {
        break missingId;
      }

      id = R.id.etChildName;
      AppCompatEditText etChildName = ViewBindings.findChildViewById(rootView, id);
      if (etChildName == null) {
        break missingId;
      }

      id = R.id.etGeneratedId;
      AppCompatEditText etGeneratedId = ViewBindings.findChildViewById(rootView, id);
      if (etGeneratedId == null) {
        break missingId;
      }

      id = R.id.imageView_pelrarenLogo;
      ImageView imageViewPelrarenLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPelrarenLogo == null) {
        break missingId;
      }

      id = R.id.ivScarQrCode;
      ImageView ivScarQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScarQrCode == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      View layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped before the remaining ids are checked, so
      // anything this call throws is raised ahead of a missing subscriptionIdInfo.
      LayoutMainBackgroundBinding binding_layoutBg = LayoutMainBackgroundBinding.bind(layoutBg);

      id = R.id.subscriptionIdInfo;
      ImageView subscriptionIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIdInfo == null) {
        break missingId;
      }

      id = R.id.tvChildMobileNumber;
      TextView tvChildMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChildMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvChildNickName;
      TextView tvChildNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildNickName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txt_helper_one;
      TextView txtHelperOne = ViewBindings.findChildViewById(rootView, id);
      if (txtHelperOne == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new FragmentAuthBinding((ScrollView) rootView, addDetailsCard, btnAndroidQr, btnIosQr,
          btnSubmit, emailIdInfo, etChildEmail, etChildName, etGeneratedId, imageViewPelrarenLogo,
          ivScarQrCode, binding_layoutBg, subscriptionIdInfo, tvChildMobileNumber, tvChildNickName,
          tvName, txtHelperOne, txtInfo);
    }
    // Turns the int back into a full resource name of the form package:id/entry, which ends in
    // id/btn_ios_qr in the traced case. Labels have their own namespace, so this local does not
    // clash with the label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
