/*
 * Binds the fragment_home layout, a ConstraintLayout root that holds a card, three Guidelines, an
 * image and two text views. The two inflate methods inflate the layout and pass its root to bind,
 * which can also be called directly on an inflated tree. bind looks up all seven ids in a fixed
 * order and throws at the first one that is missing, naming it; otherwise it passes every view to
 * the private constructor, so no field is ever null.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.bt.childapp.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  /**
   * Guidelines are held like any other view. bind requires all three to be present, even though
   * the caller may only read their positions.
   */
  @NonNull
  public final Guideline guidelineHorizontalOne;

  @NonNull
  public final Guideline guidelineVerticalOne;

  @NonNull
  public final Guideline guidelineVerticalTwo;

  @NonNull
  public final ImageView imageViewPelrarenLogo;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * The three Guideline parameters share one type, so their order must match the call in bind, or
   * the wrong guideline would be stored under each name.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView3,
      @NonNull Guideline guidelineHorizontalOne, @NonNull Guideline guidelineVerticalOne,
      @NonNull Guideline guidelineVerticalTwo, @NonNull ImageView imageViewPelrarenLogo,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.guidelineHorizontalOne = guidelineHorizontalOne;
    this.guidelineVerticalOne = guidelineVerticalOne;
    this.guidelineVerticalTwo = guidelineVerticalTwo;
    this.imageViewPelrarenLogo = imageViewPelrarenLogo;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not parent, is returned; addView does
    // any attaching, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalOne;
      Guideline guidelineHorizontalOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalOne == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalOne;
      Guideline guidelineVerticalOne = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalOne == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalTwo;
      Guideline guidelineVerticalTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalTwo == null) {
        break missingId;
      }

      // Uses the same id name as in fragment_auth, but each bind searches only the tree it is
      // given, so the two do not interfere.
      id = R.id.imageView_pelrarenLogo;
      ImageView imageViewPelrarenLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPelrarenLogo == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Runs only after all seven lookups return non-null. A root that is not a ConstraintLayout
      // fails this cast with a ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, cardView3,
          guidelineHorizontalOne, guidelineVerticalOne, guidelineVerticalTwo, imageViewPelrarenLogo,
          textView1, textView2);
    }
    // For example, if guidelineVerticalOne is missing, id still holds that value here, and the
    // name returned ends in id/guidelineVerticalOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
