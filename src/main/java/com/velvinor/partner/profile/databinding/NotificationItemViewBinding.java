package com.velvinor.partner.profile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binds one notification setting row. The root is a plain View rather than a layout class, so
 * getRoot exposes no layout type.
 */
public final class NotificationItemViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SwitchMaterial checkbox;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView title;

    public NotificationItemViewBinding(@NonNull View rootView, @NonNull SwitchMaterial checkbox,
            @NonNull TextView hint, @NonNull TextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.hint = hint;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
