package com.velvinor.partner.shop.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only field is the LinearLayoutCompat root returned by getRoot().
 */
public final class UploadPhotoSummaryBinding
        implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public UploadPhotoSummaryBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }
}
