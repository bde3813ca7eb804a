/*
 * Binds the selected_address_view layout, which holds a changeLocation MaterialButton and two text
 * views for address and town. All of them are exposed as fields along with the ConstraintLayout
 * root. inflate builds the view tree and hands it to bind, which checks each child and throws
 * NullPointerException naming the first one that is missing.
 */
package com.velvinor.partner.shop.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ocd.salesbee.R;

public final class SelectedAddressViewBinding
        implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton changeLocation;
    public final AppCompatTextView tvAddress;
    public final AppCompatTextView tvTown;

    public SelectedAddressViewBinding(ConstraintLayout rootView, MaterialButton changeLocation, AppCompatTextView tvAddress, AppCompatTextView tvTown) {
        this.rootView = rootView;
        this.changeLocation = changeLocation;
        this.tvAddress = tvAddress;
        this.tvTown = tvTown;
    }

    /**
     * Uses nested ifs instead of a labelled block. Each missing view sets id in its own else
     * branch, and every path that does not return reaches the single throw at the end. Checks go
     * changeLocation, tvAddress, tvTown. For example, if the button is present and tvAddress is
     * null, id becomes tvAddress and tvTown is never looked up.
     */
    public static SelectedAddressViewBinding bind(View rootView) {
        int id;
        MaterialButton changeLocation = rootView.findViewById(R.id.changeLocation);
        if (changeLocation != null) {
            AppCompatTextView appCompatTextView = rootView.findViewById(R.id.tvAddress);
            if (appCompatTextView != null) {
                AppCompatTextView appCompatTextView2 = rootView.findViewById(R.id.tvTown);
                if (appCompatTextView2 != null) {
                    // This is the only successful exit. The cast requires a ConstraintLayout root.
                    return new SelectedAddressViewBinding((ConstraintLayout) rootView, changeLocation, appCompatTextView, appCompatTextView2);
                }
                id = R.id.tvTown;
            } else {
                id = R.id.tvAddress;
            }
        } else {
            id = R.id.changeLocation;
        }
        // If rootView were null, the first findViewById would already have thrown, so this line is
        // reached only with a real view whose resources can name the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SelectedAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedAddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand below; a true attachToParent needs a non-null parent.
    // Unlike the other bindings, bind here is declared before getRoot, but the flow is the same.
    View root = inflater.inflate(R.layout.selected_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
