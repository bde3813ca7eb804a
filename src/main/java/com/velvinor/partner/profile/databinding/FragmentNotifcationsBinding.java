/*
 * Binding for fragment_notifcations, a ConstraintLayout holding two NotificationItemView rows
 * named mobile and sms and a linear progress indicator. bind finds the three children in order and
 * builds the binding only if all of them exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.profile.ui.NotificationItemView;

public final class FragmentNotifcationsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final NotificationItemView mobile;

    @androidx.annotation.NonNull
    public final LinearProgressIndicator progress;

    @androidx.annotation.NonNull
    public final NotificationItemView sms;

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

    @androidx.annotation.NonNull
    public static FragmentNotifcationsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentNotifcationsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only and the inflater never attaches, so the binding
        // wraps the inflated root; addView with a null parent throws when the flag is set.
        View root = inflater.inflate(R.layout.fragment_notifcations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentNotifcationsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that a miss leaves it naming that view; if mobile is
            // present but progress is not, the message ends in :id/progress.
            id = R.id.mobile;
            // Both rows must be NotificationItemView or a subclass; a view of another class with
            // the id throws ClassCastException on assignment.
            NotificationItemView mobile = rootView.findViewById(id);
            if (mobile == null) {
                break missingId;
            }
            id = R.id.progress;
            LinearProgressIndicator progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.sms;
            NotificationItemView sms = rootView.findViewById(id);
            if (sms == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, and this cast is the only check on it.
            return new FragmentNotifcationsBinding((ConstraintLayout) rootView, mobile, progress, sms);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
