package com.velvinor.partner.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Outer binding holding the toolbar and a progress indicator. navHostFragment is passed but not
 * stored.
 */
public final class FragmentPartnerDukanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a LinearProgressIndicator, unlike the FrameLayout progressBar views in the screen
     * bindings.
     */
    @NonNull
    public final LinearProgressIndicator ppdukanProgress;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentPartnerDukanBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragment,
            @NonNull LinearProgressIndicator ppdukanProgress, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ppdukanProgress = ppdukanProgress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
