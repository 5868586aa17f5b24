/*
 * Wraps the fragment_idle layout. inflate builds the view tree and passes its root to bind, which
 * looks up the one ImageView by ID and keeps it with the root cast to ConstraintLayout; if the
 * image view is absent, bind throws instead of returning a binding.
 */
package tech.bt.childapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.bt.childapp.R;

public final class FragmentIdleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewPelrarenLogo;

    private FragmentIdleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewPelrarenLogo) {
        this.rootView = rootView;
        this.imageViewPelrarenLogo = imageViewPelrarenLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIdleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout params without adding it, and attaching happens below only on request, so a true
        // flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_idle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIdleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.imageView_pelrarenLogo;
            ImageView imageViewPelrarenLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPelrarenLogo == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentIdleBinding((ConstraintLayout) rootView, imageViewPelrarenLogo);
        }
        // id still holds the ID whose lookup failed, so the message names that view in
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
