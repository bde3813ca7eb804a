/*
 * Holds a ConstraintLayout root with an image and title and message texts. There is no bind or
 * inflate, so callers build it by passing the views to the constructor directly.
 */
package com.velvinor.partner.promotion.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class PromotionDetailsHeadItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedCornerImageView image;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    /**
     * status is a constructor argument but is not stored, so it cannot be reached through the
     * binding.
     */
    public PromotionDetailsHeadItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedCornerImageView image,
            @NonNull TextView message, @NonNull TextView status,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
