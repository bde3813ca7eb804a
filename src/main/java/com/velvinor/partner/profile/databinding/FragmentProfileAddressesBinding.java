/*
 * Binding for fragment_profile_addresses, a ConstraintLayout with a linear progress indicator and
 * a RecyclerView. bind requires both children and fails with a NullPointerException naming
 * whichever is missing first, checking progress before recyclerView.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentProfileAddressesBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final LinearProgressIndicator progress;

    /**
     * Exposed without an adapter or layout manager; bind only finds it.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    public FragmentProfileAddressesBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull LinearProgressIndicator progress,
            @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentProfileAddressesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentProfileAddressesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false in the inflate call, so the binding always wraps the layout root;
        // attachToParent true then adds the root, and throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_profile_addresses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentProfileAddressesBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before the lookup so that the failure path can report it; when both
            // views are missing, only progress is named.
            id = R.id.progress;
            LinearProgressIndicator progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            // Must be a RecyclerView or a subclass; another class under this id throws
            // ClassCastException at assignment.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root cast is the only type check on the top view.
            return new FragmentProfileAddressesBinding((ConstraintLayout) rootView, progress, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
