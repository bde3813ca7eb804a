/*
 * Binds a suggested-address row from suggested_address_item_view. bind requires three children:
 * the markerView image, tvCountry and tvTown. The binding keeps only the two text views and the
 * ConstraintLayout root. Both inflate overloads go through bind.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SuggestedAddressItemViewBinding
        implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Non-null in any binding built by bind, because bind throws before construction if the view
     * is absent.
     */
    public final AppCompatTextView tvCountry;
    public final AppCompatTextView tvTown;

    public SuggestedAddressItemViewBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView tvCountry, AppCompatTextView tvTown) {
        this.rootView = rootView;
        this.tvCountry = tvCountry;
        this.tvTown = tvTown;
    }

    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SuggestedAddressItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedAddressItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; the addView below runs only when attachToParent is true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.suggested_address_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedAddressItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and the first null leaves the block with id set to that
    // view. For example, if markerView and tvCountry are present and tvTown is null, the message
    // names tvTown.
    missingId: {
      id = R.id.markerView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.tvCountry;
      AppCompatTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }
      id = R.id.tvTown;
      AppCompatTextView tvTown = rootView.findViewById(id);
      if (tvTown == null) {
        break missingId;
      }
      return new SuggestedAddressItemViewBinding((ConstraintLayout) rootView, imageView, tvCountry, tvTown);
    }
    // getResourceName converts the numeric id into its full resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
