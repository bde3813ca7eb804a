/*
 * Wraps the primary_number_item layout and exposes its mobile number text on a ConstraintLayout
 * root. The inflate overloads create the layout detached, optionally attach it to a parent, and
 * then call bind. bind requires both the mobile_number and primary_number_tag children and throws
 * with the first missing id's name.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PrimaryNumberItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView mobileNumber;

    /**
     * label comes from R.id.primary_number_tag and must be present, but it is not stored, so only
     * mobileNumber is reachable from the binding.
     */
    public PrimaryNumberItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView mobileNumber, @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.mobileNumber = mobileNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PrimaryNumberItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PrimaryNumberItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching the view; attaching is done below only when
        // asked for, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.primary_number_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PrimaryNumberItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // These resource ids use underscores while the field names are camelCase; renaming an
            // id in the layout means changing it here too.
            id = R.id.mobile_number;
            AppCompatTextView mobileNumber = rootView.findViewById(id);
            if (mobileNumber == null) {
                break missingId;
            }
            id = R.id.primary_number_tag;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws after both lookups have
            // succeeded.
            return new PrimaryNumberItemBinding((ConstraintLayout) rootView, mobileNumber, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
