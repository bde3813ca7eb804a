/*
 * Binding for fragment_profile, a ConstraintLayout that holds a toolbar and a
 * FragmentContainerView with id nav_host_fragment. bind requires both views and reports the first
 * missing one by resource name.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentProfileBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final MaterialToolbar toolbar;

    /**
     * bind passes the container in under the name container, although its layout id is
     * nav_host_fragment.
     */
    public FragmentProfileBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull FragmentContainerView container,
            @androidx.annotation.NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentProfileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the bound root is the layout's own ConstraintLayout;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentProfileBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The container's id differs from its variable name, so a failure here reports
            // nav_host_fragment, not container.
            id = R.id.nav_host_fragment;
            FragmentContainerView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Must be a MaterialToolbar or a subclass; another toolbar class under this id throws
            // ClassCastException.
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            return new FragmentProfileBinding((ConstraintLayout) rootView, container, toolbar);
        }
        // Reached only by break, at which point id holds whichever lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
