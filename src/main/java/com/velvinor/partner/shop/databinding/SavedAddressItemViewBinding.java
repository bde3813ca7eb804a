/*
 * Binds one saved-address row from saved_address_item_view. It looks up tvAddress and then tvTown,
 * and exposes both text views plus the ConstraintLayout root so callers can fill them. inflate
 * builds the view tree, and bind checks it and constructs the binding.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SavedAddressItemViewBinding
        implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Both text views are non-null in any binding made through bind, because bind throws before
     * construction if either one is missing.
     */
    public final AppCompatTextView tvAddress;
    public final AppCompatTextView tvTown;

    public SavedAddressItemViewBinding(ConstraintLayout rootView, AppCompatTextView tvAddress, AppCompatTextView tvTown) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvTown = tvTown;
    }

    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SavedAddressItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedAddressItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; the manual addView below runs only for a true attachToParent with a
    // non-null parent.
    View root = inflater.inflate(R.layout.saved_address_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedAddressItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both views are missing, only tvAddress is
    // named, because the first null breaks out of the block.
    missingId: {
      id = R.id.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tvTown;
      AppCompatTextView tvTown = rootView.findViewById(id);
      if (tvTown == null) {
        break missingId;
      }
      return new SavedAddressItemViewBinding((ConstraintLayout) rootView, tvAddress, tvTown);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
