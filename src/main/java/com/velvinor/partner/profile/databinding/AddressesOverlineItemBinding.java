/*
 * Binds the addresses_overline_item layout, whose root is a TextView, after confirming that a view
 * with id titleView can be found from that root.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AddressesOverlineItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final TextView rootView;

    public AddressesOverlineItemBinding(@androidx.annotation.NonNull TextView rootView,
            @androidx.annotation.NonNull TextView titleView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AddressesOverlineItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AddressesOverlineItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately, so the returned binding always wraps the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.addresses_overline_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AddressesOverlineItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleView;
            // findViewById checks the root itself before its children, so this succeeds when
            // titleView is the root's own id as well as when it belongs to a child.
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            return new AddressesOverlineItemBinding((TextView) rootView, titleView);
        }
        // getResourceName yields the full package:id/name form, so the message points at the exact
        // view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
