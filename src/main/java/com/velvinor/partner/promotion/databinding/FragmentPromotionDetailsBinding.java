/*
 * Holds the root, recycler view and toolbar of the promotion details screen. There is no inflate
 * here, so the layout must be inflated elsewhere and passed to bind. bind requires both children,
 * throws with the first missing id's name, and otherwise casts the root to ConstraintLayout.
 */
package com.velvinor.partner.promotion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.velvinor.partner.promotion.ui.PromotionDetailsRecyclerView;

public final class FragmentPromotionDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PromotionDetailsRecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentPromotionDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull PromotionDetailsRecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromotionDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The recycler view is checked before the toolbar, so if both are missing only
        // recyclerView is named in the exception.
        missingId: {
            id = R.id.recyclerView;
            PromotionDetailsRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root passed in must be a ConstraintLayout, or this cast throws after both
            // lookups have succeeded.
            return new FragmentPromotionDetailsBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
