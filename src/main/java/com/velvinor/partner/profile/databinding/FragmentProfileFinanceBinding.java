/*
 * Wraps the fragment_profile_finance layout in an object whose fields point straight at its key
 * child views, so callers avoid repeated lookups. Both inflate overloads inflate the layout
 * detached and then call bind, and bind can also be called directly on a root inflated elsewhere.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * missing, throwing with that id's resource name. When all are found, it casts the root to
 * ConstraintLayout and passes every view to the constructor, which only stores them.
 */
package com.velvinor.partner.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.finance_ui.FinanceView;
import com.velvinor.partner.profile.ui.DetailsButtonView;

public final class FragmentProfileFinanceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearProgressIndicator actionProgress;

    @NonNull
    public final MaterialCardView buttonsContainer;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    @NonNull
    public final FinanceView financeView;

    @NonNull
    public final DetailsButtonView increaseCreditButton;

    @NonNull
    public final DetailsButtonView payCreditButton;

    @NonNull
    public final CircularProgressIndicator progress;

    /**
     * The constructor does no checks of its own; non-null arguments are only guaranteed when it is
     * reached through bind.
     */
    public FragmentProfileFinanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearProgressIndicator actionProgress,
            @NonNull MaterialCardView buttonsContainer, @NonNull TextView emptyText,
            @NonNull NestedScrollView content, @NonNull ErrorLayoutViewStub errorStub,
            @NonNull FinanceView financeView, @NonNull DetailsButtonView increaseCreditButton,
            @NonNull DetailsButtonView payCreditButton,
            @NonNull CircularProgressIndicator progress) {
        this.rootView = rootView;
        this.actionProgress = actionProgress;
        this.buttonsContainer = buttonsContainer;
        this.content = content;
        this.errorStub = errorStub;
        this.financeView = financeView;
        this.increaseCreditButton = increaseCreditButton;
        this.payCreditButton = payCreditButton;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentProfileFinanceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentProfileFinanceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply only layout params; attaching
        // happens by hand below, so a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_profile_finance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentProfileFinanceBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each null check breaks out of this labelled block while id still holds the id being
        // looked up, so the code after the block reports exactly the first missing view; for
        // example, if buttonsContainer is absent, id is R.id.buttonsContainer at the break and the
        // message names that resource.
        missingId: {
            id = R.id.actionProgress;
            LinearProgressIndicator actionProgress = rootView.findViewById(id);
            if (actionProgress == null) {
                break missingId;
            }
            id = R.id.buttonsContainer;
            MaterialCardView buttonsContainer = rootView.findViewById(id);
            if (buttonsContainer == null) {
                break missingId;
            }
            id = R.id.emptyText;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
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
            id = R.id.financeView;
            FinanceView financeView = rootView.findViewById(id);
            if (financeView == null) {
                break missingId;
            }
            id = R.id.increaseCreditButton;
            DetailsButtonView increaseCreditButton = rootView.findViewById(id);
            if (increaseCreditButton == null) {
                break missingId;
            }
            id = R.id.payCreditButton;
            DetailsButtonView payCreditButton = rootView.findViewById(id);
            if (payCreditButton == null) {
                break missingId;
            }
            id = R.id.progress;
            CircularProgressIndicator progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException instead of the missing-view message.
            return new FragmentProfileFinanceBinding((ConstraintLayout) rootView, actionProgress, buttonsContainer, emptyText, content, errorStub, financeView, increaseCreditButton, payCreditButton, progress);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
