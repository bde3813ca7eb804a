/*
 * Binds a variant selection row with a check box, a currency label and a price input field. The
 * three-argument inflate performs the child lookups itself on the freshly inflated root instead of
 * calling bind. bind repeats the same lookups for a view the caller already has. Both paths check
 * the ids in the same order and report a missing one the same way, so a change to the layout's ids
 * has to be made in both.
 */
package com.velvinor.partner.shop_inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.ocd.salesbee.R;

public final class ProductListVariantSelectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextInputEditText priceInput;

  public ProductListVariantSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView currency,
      @NonNull TextInputEditText priceInput) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.currency = currency;
    this.priceInput = priceInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, this inflate does not delegate to bind. Its lookups below must stay
   * in step with bind's.
   */
  @NonNull
  public static ProductListVariantSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attachment is a separate step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_list_variant_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks check_box, then currency, then price_input on the new root. A break leaves id on the
    // first one absent, for example R.id.currency when the label is missing.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = root.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = root.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.price_input;
      TextInputEditText priceInput = root.findViewById(id);
      if (priceInput == null) {
        break missingId;
      }

      // Runs only after all three children are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ProductListVariantSelectionItemBinding((ConstraintLayout) root, checkBox,
          currency, priceInput);
    }
    // Reports the failing id by its resource name, read from the inflated root's Resources.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductListVariantSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the row gets no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Does the same lookups as the three-argument inflate, but on a caller-supplied view, for
   * example one that is already attached.
   */
  @NonNull
  public static ProductListVariantSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.currency;
      TextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }
      id = R.id.price_input;
      TextInputEditText priceInput = rootView.findViewById(id);
      if (priceInput == null) {
        break missingId;
      }
      return new ProductListVariantSelectionItemBinding((ConstraintLayout) rootView, checkBox, currency, priceInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
