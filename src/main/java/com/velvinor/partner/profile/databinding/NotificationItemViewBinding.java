/*
 * Exposes the switch, hint and title of the notification_item_view layout. inflate attaches the
 * layout straight into the given parent and then binds that parent, so the parent itself becomes
 * the root. bind requires all three children and throws with the name of the first missing id.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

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

    @androidx.annotation.NonNull
    public static NotificationItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        // Using the two-argument inflate adds the inflated content to parent at once. bind is then
        // run on parent, so rootView is the caller's container and the lookups search everything
        // under it.
        inflater.inflate(R.layout.notification_item_view, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static NotificationItemViewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The lookups run in the order checkbox, hint, title, and the first null ends the block
        // with id still set to that view's id.
        missingId: {
            id = R.id.checkbox;
            SwitchMaterial checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // No cast is needed because the root field has type View, so any container type works
            // as the root.
            return new NotificationItemViewBinding(rootView, checkbox, hint, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
