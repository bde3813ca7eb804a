package com.velvinor.partner.profile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.profile.ui.NotificationItemView;

/**
 * Notification settings screen with two rows and a linear progress bar.
 */
public final class FragmentNotifcationsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final NotificationItemView mobile;

    @androidx.annotation.NonNull
    public final LinearProgressIndicator progress;

    @androidx.annotation.NonNull
    public final NotificationItemView sms;

    /**
     * mobile and sms share the NotificationItemView type, so their argument order decides which
     * row is which.
     */
    public FragmentNotifcationsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull NotificationItemView mobile,
            @androidx.annotation.NonNull LinearProgressIndicator progress,
            @androidx.annotation.NonNull NotificationItemView sms) {
        this.rootView = rootView;
        this.mobile = mobile;
        this.progress = progress;
        this.sms = sms;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
