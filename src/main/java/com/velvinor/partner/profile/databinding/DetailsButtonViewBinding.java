/*
 * Binds the contents of details_button_view, which are inflated directly into a parent supplied by
 * the caller; that parent then acts as the binding's root. The hint, text and chevron views must
 * all be present.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class DetailsButtonViewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final View rootView;

    @androidx.annotation.NonNull
    public final TextView buttonHint;

    @androidx.annotation.NonNull
    public final TextView buttonText;

    public DetailsButtonViewBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull TextView buttonHint,
            @androidx.annotation.NonNull TextView buttonText,
            @androidx.annotation.NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.buttonHint = buttonHint;
        this.buttonText = buttonText;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DetailsButtonViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
        // parent itself, so parent must be non-null.
        inflater.inflate(R.layout.details_button_view, parent);
        // The parent is bound instead of the inflated result, which makes the host view the root
        // that getRoot returns.
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static DetailsButtonViewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_hint;
            // Lookups search from the host root, so the three ids must appear among the views
            // inflated into it or among its existing children.
            TextView buttonHint = rootView.findViewById(id);
            if (buttonHint == null) {
                break missingId;
            }
            id = R.id.button_text;
            TextView buttonText = rootView.findViewById(id);
            if (buttonText == null) {
                break missingId;
            }
            id = R.id.chevron;
            // The chevron must be an AppCompatImageView or a subclass; a plain ImageView with this
            // id throws ClassCastException.
            AppCompatImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            return new DetailsButtonViewBinding(rootView, buttonHint, buttonText, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
