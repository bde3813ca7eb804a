package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentPpDukanDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final TextView title;

    /**
     * infoTitle, infoDescription, separator and summarySection are required but not kept. Only
     * nextButton and title are exposed, and title is the last argument.
     */
    public FragmentPpDukanDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView infoTitle, @NonNull TextView infoDescription,
            @NonNull MaterialButton nextButton, @NonNull View separator,
            @NonNull PpdukanSummaryBinding summarySection, @NonNull TextView title) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
