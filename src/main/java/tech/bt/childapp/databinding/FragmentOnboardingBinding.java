/*
 * Gives typed access to the onboarding layout, a root ConstraintLayout and ten of its child views,
 * so callers use fields instead of repeated id lookups. Either inflate overload builds the tree
 * from R.layout.fragment_onboarding and passes it to bind, which can also be called alone on a
 * tree inflated elsewhere. bind calls the private constructor only when all ten children are
 * found, so every public field of a returned instance is non-null.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tech.bt.childapp.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final RecyclerView gridFeatures;

  /**
   * A ConstraintLayout positioning helper with no visible content, yet required like the others:
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgOnboarding;

  @NonNull
  public final LinearLayout layoutPrivacyTerms;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTermsOfService;

  @NonNull
  public final TextView txtTitle;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull RecyclerView gridFeatures,
      @NonNull Guideline guideline, @NonNull ImageView imgOnboarding,
      @NonNull LinearLayout layoutPrivacyTerms, @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTerms,
      @NonNull TextView txtTermsOfService, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.gridFeatures = gridFeatures;
    this.guideline = guideline;
    this.imgOnboarding = imgOnboarding;
    this.layoutPrivacyTerms = layoutPrivacyTerms;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSubtitle = txtSubtitle;
    this.txtTerms = txtTerms;
    this.txtTermsOfService = txtTermsOfService;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so a non-null parent only supplies layout parameters
    // and the addView below does the attaching; bind then receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // Precondition: passing true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the absent view; if
    // several are missing, the earliest in this order is reported.
    missingId: {
      id = R.id.btn_get_started;
      // The lookup result is cast to the declared type, so a view with this id that is not a
      // MaterialButton raises ClassCastException here, not the missing-view error.
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.grid_features;
      RecyclerView gridFeatures = ViewBindings.findChildViewById(rootView, id);
      if (gridFeatures == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_onboarding;
      ImageView imgOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboarding == null) {
        break missingId;
      }

      id = R.id.layout_privacy_terms;
      LinearLayout layoutPrivacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyTerms == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txtTermsOfService;
      TextView txtTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsOfService == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast means a tree whose root is not a
      // ConstraintLayout fails with ClassCastException.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnGetStarted, gridFeatures,
          guideline, imgOnboarding, layoutPrivacyTerms, txtPrivacyPolicy, txtSubtitle, txtTerms,
          txtTermsOfService, txtTitle);
    }
    // Turns the numeric id into its package:type/entry name, so a missing txt_title is reported by
    // name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
