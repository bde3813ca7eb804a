/*
 * Binding for fragment_edit_profile, a ConstraintLayout screen with an avatar, an edit-avatar
 * button and a click overlay, plus text fields for user name, shop name, email and GSTIN with
 * their input layouts. It also holds email and phone number hint texts, a RecyclerView with an add
 * button, change-password and save buttons, an error stub and a linear progress bar. bind looks up
 * twenty-one children in a fixed order and builds the binding only once all are found; on the
 * first miss it throws a NullPointerException carrying that id's resource name. The constructor
 * receives all twenty-two views, root included, in bind's order.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentEditProfileBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final MaterialButton addAlternateNumberButton;

    @androidx.annotation.NonNull
    public final AppCompatImageView avatar;

    /**
     * Typed as a plain View, so any view class with this id is accepted.
     */
    @androidx.annotation.NonNull
    public final View avatarClickOverlay;

    @androidx.annotation.NonNull
    public final MaterialButton changePasswordButton;

    @androidx.annotation.NonNull
    public final NestedScrollView content;

    @androidx.annotation.NonNull
    public final MaterialButton editAvatarButton;

    @androidx.annotation.NonNull
    public final TextInputEditText email;

    @androidx.annotation.NonNull
    public final TextInputLayout emailIdLayout;

    /**
     * An ErrorLayoutViewStub found by id like the other views; bind requires it to be in the tree
     * at the moment of binding.
     */
    @androidx.annotation.NonNull
    public final ErrorLayoutViewStub errorStub;

    @androidx.annotation.NonNull
    public final TextInputEditText gstin;

    @androidx.annotation.NonNull
    public final TextInputLayout gstinLayout;

    /**
     * A RecyclerView found by id; bind needs it to be present but sets no adapter or layout
     * manager on it.
     */
    @androidx.annotation.NonNull
    public final RecyclerView numberList;

    @androidx.annotation.NonNull
    public final LinearProgressIndicator progress;

    @androidx.annotation.NonNull
    public final MaterialButton saveChangesButton;

    @androidx.annotation.NonNull
    public final TextInputEditText shopName;

    @androidx.annotation.NonNull
    public final TextInputEditText userName;

    @androidx.annotation.NonNull
    public final TextInputLayout userNameLayout;

    /**
     * Arguments come in bind's lookup order, which is alphabetical by id except that emailHint
     * comes before email.
     */
    public FragmentEditProfileBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull MaterialButton addAlternateNumberButton,
            @androidx.annotation.NonNull AppCompatImageView avatar,
            @androidx.annotation.NonNull View avatarClickOverlay,
            @androidx.annotation.NonNull MaterialButton changePasswordButton,
            @androidx.annotation.NonNull NestedScrollView content,
            @androidx.annotation.NonNull ConstraintLayout contentView,
            @androidx.annotation.NonNull MaterialButton editAvatarButton,
            @androidx.annotation.NonNull TextView emailHint,
            @androidx.annotation.NonNull TextInputEditText email,
            @androidx.annotation.NonNull TextInputLayout emailIdLayout,
            @androidx.annotation.NonNull ErrorLayoutViewStub errorStub,
            @androidx.annotation.NonNull TextInputEditText gstin,
            @androidx.annotation.NonNull TextInputLayout gstinLayout,
            @androidx.annotation.NonNull RecyclerView numberList,
            @androidx.annotation.NonNull TextView phoneNumberHint,
            @androidx.annotation.NonNull LinearProgressIndicator progress,
            @androidx.annotation.NonNull MaterialButton saveChangesButton,
            @androidx.annotation.NonNull TextInputEditText shopName,
            @androidx.annotation.NonNull TextInputLayout shopNameLayout,
            @androidx.annotation.NonNull TextInputEditText userName,
            @androidx.annotation.NonNull TextInputLayout userNameLayout) {
        // Stores the views as final fields, fixed for the life of the binding.
        this.rootView = rootView;
        this.addAlternateNumberButton = addAlternateNumberButton;
        this.avatar = avatar;
        this.avatarClickOverlay = avatarClickOverlay;
        this.changePasswordButton = changePasswordButton;
        this.content = content;
        this.editAvatarButton = editAvatarButton;
        this.email = email;
        this.emailIdLayout = emailIdLayout;
        this.errorStub = errorStub;
        this.gstin = gstin;
        this.gstinLayout = gstinLayout;
        this.numberList = numberList;
        this.progress = progress;
        this.saveChangesButton = saveChangesButton;
        this.shopName = shopName;
        this.userName = userName;
        this.userNameLayout = userNameLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentEditProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Detached inflate: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentEditProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflate never attaches, so the bound root is always the ConstraintLayout from the
        // layout; the flag then decides addView, and the flag set with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentEditProfileBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup, so leaving the labelled block early leaves it
            // holding the id that failed; of the twenty-one required views, the first one absent
            // in this order is the one reported.
            id = R.id.addAlternateNumberButton;
            // The generic findViewById result is cast to MaterialButton at this assignment, so a
            // different view class under this id throws ClassCastException.
            MaterialButton addAlternateNumberButton = rootView.findViewById(id);
            if (addAlternateNumberButton == null) {
                break missingId;
            }
            id = R.id.avatar;
            AppCompatImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.avatarClickOverlay;
            // A plain View lookup cannot fail on type, only on absence.
            View avatarClickOverlay = rootView.findViewById(id);
            if (avatarClickOverlay == null) {
                break missingId;
            }
            id = R.id.changePasswordButton;
            MaterialButton changePasswordButton = rootView.findViewById(id);
            if (changePasswordButton == null) {
                break missingId;
            }
            id = R.id.content;
            // Must be a NestedScrollView or a subclass; the assignment casts, so another class
            // with this id throws ClassCastException, not the missing-view error.
            NestedScrollView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.contentView;
            ConstraintLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.editAvatarButton;
            MaterialButton editAvatarButton = rootView.findViewById(id);
            if (editAvatarButton == null) {
                break missingId;
            }
            id = R.id.emailHint;
            TextView emailHint = rootView.findViewById(id);
            if (emailHint == null) {
                break missingId;
            }
            id = R.id.email;
            // email is looked up after emailHint, so a layout missing both reports emailHint.
            TextInputEditText email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }
            id = R.id.emailIdLayout;
            TextInputLayout emailIdLayout = rootView.findViewById(id);
            if (emailIdLayout == null) {
                break missingId;
            }
            id = R.id.errorStub;
            ErrorLayoutViewStub errorStub = rootView.findViewById(id);
            if (errorStub == null) {
                break missingId;
            }
            id = R.id.gstin;
            // gstin and gstinLayout are checked in two adjacent steps; if either is missing,
            // binding ends there.
            TextInputEditText gstin = rootView.findViewById(id);
            if (gstin == null) {
                break missingId;
            }
            id = R.id.gstinLayout;
            TextInputLayout gstinLayout = rootView.findViewById(id);
            if (gstinLayout == null) {
                break missingId;
            }
            id = R.id.numberList;
            RecyclerView numberList = rootView.findViewById(id);
            if (numberList == null) {
                break missingId;
            }
            id = R.id.phoneNumberHint;
            // phoneNumberHint is typed TextView, so any TextView subclass with this id passes,
            // including a MaterialButton.
            TextView phoneNumberHint = rootView.findViewById(id);
            if (phoneNumberHint == null) {
                break missingId;
            }
            id = R.id.progress;
            // A LinearProgressIndicator is required under progress; a circular indicator with this
            // id throws ClassCastException.
            LinearProgressIndicator progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.saveChangesButton;
            MaterialButton saveChangesButton = rootView.findViewById(id);
            if (saveChangesButton == null) {
                break missingId;
            }
            id = R.id.shopName;
            TextInputEditText shopName = rootView.findViewById(id);
            if (shopName == null) {
                break missingId;
            }
            id = R.id.shopNameLayout;
            // shopNameLayout is required like every other id; if it is absent, binding stops at
            // this step.
            TextInputLayout shopNameLayout = rootView.findViewById(id);
            if (shopNameLayout == null) {
                break missingId;
            }
            id = R.id.userName;
            // userName and userNameLayout are the last two lookups, so they are reported only if
            // everything before them exists.
            TextInputEditText userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.userNameLayout;
            TextInputLayout userNameLayout = rootView.findViewById(id);
            if (userNameLayout == null) {
                break missingId;
            }
            // The root cast runs last, so a layout whose top view is not a ConstraintLayout fails
            // only after all twenty-one children were found.
            return new FragmentEditProfileBinding((ConstraintLayout) rootView, addAlternateNumberButton, avatar, avatarClickOverlay, changePasswordButton, content, contentView, editAvatarButton, emailHint, email, emailIdLayout, errorStub, gstin, gstinLayout, numberList, phoneNumberHint, progress, saveChangesButton, shopName, shopNameLayout, userName, userNameLayout);
        }
        // Reached only through break; getResourceName turns the saved id into package:id/name
        // form, for example a name ending in :id/userNameLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
