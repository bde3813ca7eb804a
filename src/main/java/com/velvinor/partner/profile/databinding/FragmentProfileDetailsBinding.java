/*
 * Binding for fragment_profile_details, a ConstraintLayout screen with an avatar, name, company
 * and addresses text, a card, a PelraVexView, an error stub, a sign-out button, circular and
 * linear progress indicators, and a nested group of four detail buttons. The group is held as its
 * own DetailsButtonsGroupBinding, built by binding the view found under accountDetailsButtons.
 * bind checks twelve ids in order and builds the binding only when all are present; the first
 * missing one is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.pelravex.ui.PelraVexView;

public final class FragmentProfileDetailsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    /**
     * Nested binding for the button group, through which its four buttons are reached, for example
     * accountDetailsButtons.creditButton.
     */
    @androidx.annotation.NonNull
    public final DetailsButtonsGroupBinding accountDetailsButtons;

    @androidx.annotation.NonNull
    public final AppCompatImageView avatar;

    @androidx.annotation.NonNull
    public final NestedScrollView content;

    @androidx.annotation.NonNull
    public final ErrorLayoutViewStub errorStub;

    @androidx.annotation.NonNull
    public final PelraVexView pelravexView;

    @androidx.annotation.NonNull
    public final TextView profileCompany;

    @androidx.annotation.NonNull
    public final TextView profileName;

    /**
     * This indicator is circular, while the userInfoProgress lookup expects a linear one.
     */
    @androidx.annotation.NonNull
    public final CircularProgressIndicator progress;

    @androidx.annotation.NonNull
    public final MaterialButton signOutButton;

    /**
     * Arguments follow bind's lookup order, with card and addresses coming right after the nested
     * group.
     */
    public FragmentProfileDetailsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull DetailsButtonsGroupBinding accountDetailsButtons,
            @androidx.annotation.NonNull MaterialCardView card,
            @androidx.annotation.NonNull TextView addresses,
            @androidx.annotation.NonNull AppCompatImageView avatar,
            @androidx.annotation.NonNull NestedScrollView content,
            @androidx.annotation.NonNull ErrorLayoutViewStub errorStub,
            @androidx.annotation.NonNull PelraVexView pelravexView,
            @androidx.annotation.NonNull TextView profileCompany,
            @androidx.annotation.NonNull TextView profileName,
            @androidx.annotation.NonNull CircularProgressIndicator progress,
            @androidx.annotation.NonNull MaterialButton signOutButton,
            @androidx.annotation.NonNull LinearProgressIndicator userInfoProgress) {
        this.rootView = rootView;
        this.accountDetailsButtons = accountDetailsButtons;
        this.avatar = avatar;
        this.content = content;
        this.errorStub = errorStub;
        this.pelravexView = pelravexView;
        this.profileCompany = profileCompany;
        this.profileName = profileName;
        this.progress = progress;
        this.signOutButton = signOutButton;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentProfileDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentProfileDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the binding rooted at the layout's ConstraintLayout;
        // the flag then decides addView, which throws when the flag is set and parent is null.
        View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentProfileDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // Each id is recorded before its lookup so that an early break reports the right view;
            // the group is checked first, so its absence is reported before any other.
            id = R.id.accountDetailsButtons;
            // Found as a plain View, because the group is bound separately below rather than cast
            // here.
            View accountDetailsButtonsView = rootView.findViewById(id);
            if (accountDetailsButtonsView == null) {
                break missingId;
            }
            // DetailsButtonsGroupBinding.bind throws its own NullPointerException if any of the
            // four buttons is missing, or a ClassCastException if the group's root is not a
            // ConstraintLayout, before any later id here is checked.
            DetailsButtonsGroupBinding accountDetailsButtons = DetailsButtonsGroupBinding.bind(accountDetailsButtonsView);
            id = R.id.card;
            MaterialCardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }
            id = R.id.addresses;
            TextView addresses = rootView.findViewById(id);
            if (addresses == null) {
                break missingId;
            }
            id = R.id.avatar;
            AppCompatImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.content;
            NestedScrollView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.errorStub;
            ErrorLayoutViewStub errorStub = rootView.findViewById(id);
            if (errorStub == null) {
                break missingId;
            }
            id = R.id.pelravexView;
            // Must be a PelraVexView or a subclass; another class with this id throws
            // ClassCastException on assignment.
            PelraVexView pelravexView = rootView.findViewById(id);
            if (pelravexView == null) {
                break missingId;
            }
            id = R.id.profileCompany;
            TextView profileCompany = rootView.findViewById(id);
            if (profileCompany == null) {
                break missingId;
            }
            id = R.id.profileName;
            TextView profileName = rootView.findViewById(id);
            if (profileName == null) {
                break missingId;
            }
            id = R.id.progress;
            // Must be a CircularProgressIndicator; a linear indicator under progress throws
            // ClassCastException.
            CircularProgressIndicator progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.signOutButton;
            MaterialButton signOutButton = rootView.findViewById(id);
            if (signOutButton == null) {
                break missingId;
            }
            id = R.id.userInfoProgress;
            // userInfoProgress is the last lookup, so its absence is reported only when every
            // earlier id exists.
            LinearProgressIndicator userInfoProgress = rootView.findViewById(id);
            if (userInfoProgress == null) {
                break missingId;
            }
            // The root cast runs after all lookups, so a root that is not a ConstraintLayout fails
            // only once every child has been found.
            return new FragmentProfileDetailsBinding((ConstraintLayout) rootView, accountDetailsButtons, card, addresses, avatar, content, errorStub, pelravexView, profileCompany, profileName, progress, signOutButton, userInfoProgress);
        }
        // getResourceName gives the package:id/name form, for example a name ending in
        // :id/accountDetailsButtons when the group is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
