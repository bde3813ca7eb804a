/*
 * Binding for details_buttons_group, a ConstraintLayout holding four DetailsButtonView entries for
 * addresses, credit, account editing and notifications. It can be inflated on its own, or, as
 * FragmentProfileDetailsBinding does, bound to a group already inflated inside a larger layout.
 * bind resolves the four buttons in order and fails on the first missing one, giving its resource
 * name.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.profile.ui.DetailsButtonView;

public final class DetailsButtonsGroupBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final DetailsButtonView addressesButton;

    @androidx.annotation.NonNull
    public final DetailsButtonView creditButton;

    @androidx.annotation.NonNull
    public final DetailsButtonView editAccountButton;

    @androidx.annotation.NonNull
    public final DetailsButtonView notificationsButton;

    public DetailsButtonsGroupBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull DetailsButtonView addressesButton,
            @androidx.annotation.NonNull DetailsButtonView creditButton,
            @androidx.annotation.NonNull DetailsButtonView editAccountButton,
            @androidx.annotation.NonNull DetailsButtonView notificationsButton) {
        this.rootView = rootView;
        this.addressesButton = addressesButton;
        this.creditButton = creditButton;
        this.editAccountButton = editAccountButton;
        this.notificationsButton = notificationsButton;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DetailsButtonsGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Builds a detached group with no parent and leaves its placement to the caller.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DetailsButtonsGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is split out so the returned binding always wraps the group's own root; a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.details_buttons_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains the four ids; the root itself must be a
     * ConstraintLayout, or the final cast throws.
     */
    @androidx.annotation.NonNull
    public static DetailsButtonsGroupBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The id is recorded before each lookup so that the shared failure path reports the
            // first missing button, for example creditButton when addressesButton exists but
            // creditButton does not.
            id = R.id.addressesButton;
            // Each result must be a DetailsButtonView; a view of another class under this id
            // throws ClassCastException on assignment.
            DetailsButtonView addressesButton = rootView.findViewById(id);
            if (addressesButton == null) {
                break missingId;
            }
            id = R.id.creditButton;
            DetailsButtonView creditButton = rootView.findViewById(id);
            if (creditButton == null) {
                break missingId;
            }
            id = R.id.editAccountButton;
            DetailsButtonView editAccountButton = rootView.findViewById(id);
            if (editAccountButton == null) {
                break missingId;
            }
            id = R.id.notificationsButton;
            DetailsButtonView notificationsButton = rootView.findViewById(id);
            if (notificationsButton == null) {
                break missingId;
            }
            return new DetailsButtonsGroupBinding((ConstraintLayout) rootView, addressesButton, creditButton, editAccountButton, notificationsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
