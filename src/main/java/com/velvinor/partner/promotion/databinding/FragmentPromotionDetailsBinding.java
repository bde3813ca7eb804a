package com.velvinor.partner.promotion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.velvinor.partner.promotion.ui.PromotionDetailsRecyclerView;

/**
 * Binds the promotion details screen: a toolbar and a PromotionDetailsRecyclerView under a
 * ConstraintLayout root.
 */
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

    /**
     * Returns the ConstraintLayout root, used as the fragment's view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
