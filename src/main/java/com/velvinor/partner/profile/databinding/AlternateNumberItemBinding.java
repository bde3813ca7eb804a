/*
 * Binding for the alternate_number_item layout: a ConstraintLayout row that exposes a number text,
 * a primary-number tag, and remove and verify buttons. bind looks up the four children in a fixed
 * order and returns a binding only when all of them are found. The first missing child stops the
 * search and is reported by resource name in a NullPointerException.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class AlternateNumberItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView mobileNumber;

    @androidx.annotation.NonNull
    public final AppCompatTextView primaryNumberTag;

    @androidx.annotation.NonNull
    public final MaterialButton removeNumber;

    @androidx.annotation.NonNull
    public final MaterialButton verifyNumber;

    public AlternateNumberItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatTextView mobileNumber,
            @androidx.annotation.NonNull AppCompatTextView primaryNumberTag,
            @androidx.annotation.NonNull MaterialButton removeNumber,
            @androidx.annotation.NonNull MaterialButton verifyNumber) {
        this.rootView = rootView;
        this.mobileNumber = mobileNumber;
        this.primaryNumberTag = primaryNumberTag;
        this.removeNumber = removeNumber;
        this.verifyNumber = verifyNumber;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AlternateNumberItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the row is returned loose for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AlternateNumberItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below attaches when asked, and a
        // null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.alternate_number_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AlternateNumberItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first records its id so that the code after the labelled block knows
            // which view was absent; if mobile_number and verify_number are both missing, only
            // mobile_number is reported.
            id = R.id.mobile_number;
            // The result is cast to the variable's type, so a view with this id but a different
            // class throws ClassCastException instead of the missing-view error.
            AppCompatTextView mobileNumber = rootView.findViewById(id);
            if (mobileNumber == null) {
                break missingId;
            }
            id = R.id.primary_number_tag;
            AppCompatTextView primaryNumberTag = rootView.findViewById(id);
            if (primaryNumberTag == null) {
                break missingId;
            }
            id = R.id.remove_number;
            MaterialButton removeNumber = rootView.findViewById(id);
            if (removeNumber == null) {
                break missingId;
            }
            id = R.id.verify_number;
            MaterialButton verifyNumber = rootView.findViewById(id);
            if (verifyNumber == null) {
                break missingId;
            }
            // The root cast assumes the layout's top view is a ConstraintLayout; any other root
            // class fails here.
            return new AlternateNumberItemBinding((ConstraintLayout) rootView, mobileNumber, primaryNumberTag, removeNumber, verifyNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
