/*
 * Binding for fragment_change_password, a ConstraintLayout screen with new and confirm password
 * fields and their layouts, an OTP input, a linear progress bar and a save button. These sit in a
 * scroll container with title, subtitle and info text. bind looks up all twelve children one by
 * one and builds the binding only when every lookup succeeds; on the first miss it throws a
 * NullPointerException carrying the missing view's resource name. The constructor takes all
 * thirteen views in the order bind passes them.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.partner.profile_ui.OtpInputView;

public final class FragmentChangePasswordBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextInputEditText confirmPassword;

    @androidx.annotation.NonNull
    public final TextInputLayout confirmPasswordLayout;

    @androidx.annotation.NonNull
    public final TextInputEditText newPassword;

    @androidx.annotation.NonNull
    public final TextInputLayout newPasswordLayout;

    @androidx.annotation.NonNull
    public final OtpInputView otpInput;

    @androidx.annotation.NonNull
    public final LinearProgressIndicator progress;

    @androidx.annotation.NonNull
    public final MaterialButton savePasswordButton;

    /**
     * Parameters follow bind's lookup order, which is alphabetical by id except that otpInput,
     * progress and savePasswordButton come after title.
     */
    public FragmentChangePasswordBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull TextInputEditText confirmPassword,
            @androidx.annotation.NonNull TextInputLayout confirmPasswordLayout,
            @androidx.annotation.NonNull NestedScrollView content,
            @androidx.annotation.NonNull ConstraintLayout contentView,
            @androidx.annotation.NonNull TextView info,
            @androidx.annotation.NonNull TextInputEditText newPassword,
            @androidx.annotation.NonNull TextInputLayout newPasswordLayout,
            @androidx.annotation.NonNull TextView subtitle, @androidx.annotation.NonNull TextView title,
            @androidx.annotation.NonNull OtpInputView otpInput,
            @androidx.annotation.NonNull LinearProgressIndicator progress,
            @androidx.annotation.NonNull MaterialButton savePasswordButton) {
        this.rootView = rootView;
        this.confirmPassword = confirmPassword;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.newPassword = newPassword;
        this.newPasswordLayout = newPasswordLayout;
        this.otpInput = otpInput;
        this.progress = progress;
        this.savePasswordButton = savePasswordButton;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentChangePasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, and returns a detached screen.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentChangePasswordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and attaching afterwards keeps the binding rooted at the
        // inflated ConstraintLayout whatever the flag says; a null parent with the flag set throws
        // at addView.
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentChangePasswordBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before each lookup so that the failure path can name the first
            // missing view; a layout lacking both info and progress reports info.
            id = R.id.confirmPassword;
            TextInputEditText confirmPassword = rootView.findViewById(id);
            if (confirmPassword == null) {
                break missingId;
            }
            id = R.id.confirmPasswordLayout;
            TextInputLayout confirmPasswordLayout = rootView.findViewById(id);
            if (confirmPasswordLayout == null) {
                break missingId;
            }
            // content must be a NestedScrollView or a subclass; the assignment casts, so another
            // class under this id throws ClassCastException.
            id = R.id.content;
            NestedScrollView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.contentView;
            ConstraintLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }
            id = R.id.newPassword;
            TextInputEditText newPassword = rootView.findViewById(id);
            if (newPassword == null) {
                break missingId;
            }
            id = R.id.newPasswordLayout;
            TextInputLayout newPasswordLayout = rootView.findViewById(id);
            if (newPasswordLayout == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // otpInput is looked up after title, so a missing OTP view is reported only when every
            // earlier id was found.
            id = R.id.otpInput;
            OtpInputView otpInput = rootView.findViewById(id);
            if (otpInput == null) {
                break missingId;
            }
            // Must be a LinearProgressIndicator; a circular indicator under the same id throws
            // ClassCastException on assignment.
            id = R.id.progress;
            LinearProgressIndicator progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.savePasswordButton;
            MaterialButton savePasswordButton = rootView.findViewById(id);
            if (savePasswordButton == null) {
                break missingId;
            }
            // The root cast runs after all lookups, so a root that is not a ConstraintLayout is
            // detected only once every child has been found.
            return new FragmentChangePasswordBinding((ConstraintLayout) rootView, confirmPassword, confirmPasswordLayout, content, contentView, info, newPassword, newPasswordLayout, subtitle, title, otpInput, progress, savePasswordButton);
        }
        // getResourceName gives the package:id/name form, for example a name ending in
        // :id/savePasswordButton when that is the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
