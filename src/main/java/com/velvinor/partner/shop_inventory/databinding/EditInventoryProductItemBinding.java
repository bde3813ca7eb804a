/*
 * Binds one editable inventory product row, whose root is a custom item view rather than a plain
 * layout. The row exposes the product image, name, company and SKU texts, the price input with its
 * currency label, the in-stock switch and its text, and a remove button. bind is declared before
 * inflate, but the flow is the same as elsewhere: inflate builds the layout and calls bind, which
 * checks eleven ids in order and throws on the first one missing. The guideline and the price
 * barrier are required but not stored.
 */
package com.velvinor.partner.shop_inventory.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.shop_inventory.ui.EditInventoryProductItemView;

public final class EditInventoryProductItemBinding implements ViewBinding {
  /**
   * Typed as the custom row view so callers can reach it without a cast, although getRoot widens
   * it to View.
   */
  @NonNull
  public final EditInventoryProductItemView rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView currency;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final SwitchMaterial inStockSwitch;

  @NonNull
  public final TextView inStockText;

  @NonNull
  public final TextView name;

  /**
   * Holds the editable price; any text typed here has to be read from this field, because the
   * binding keeps no value of its own.
   */
  @NonNull
  public final TextInputEditText priceInput;

  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final TextView sku;

  /**
   * Parameters follow bind's lookup order after the root; the guideline and the price barrier are
   * accepted but not kept.
   */
  public EditInventoryProductItemBinding(@NonNull EditInventoryProductItemView rootView,
      @NonNull TextView company, @NonNull TextView currency, @NonNull Guideline guideline,
      @NonNull RoundedCornerImageView image, @NonNull SwitchMaterial inStockSwitch,
      @NonNull TextView inStockText, @NonNull TextView name, @NonNull Barrier priceBarrier,
      @NonNull TextInputEditText priceInput, @NonNull MaterialButton removeButton,
      @NonNull TextView sku) {
    this.rootView = rootView;
    this.company = company;
    this.currency = currency;
    this.image = image;
    this.inStockSwitch = inStockSwitch;
    this.inStockText = inStockText;
    this.name = name;
    this.priceInput = priceInput;
    this.removeButton = removeButton;
    this.sku = sku;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Declaration order has no effect; inflate below calls this method in the same way that the
   * other bindings do.
   */
  @NonNull
  public static EditInventoryProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id set to the id that was not found, so the
    // constructor never sees a null argument.
    missingId: {
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      // The guideline is required for bind to succeed, so a layout without it throws here even
      // when every stored view exists.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.in_stock_switch;
      SwitchMaterial inStockSwitch = rootView.findViewById(id);
      if (inStockSwitch == null) {
        break missingId;
      }

      id = R.id.in_stock_text;
      TextView inStockText = rootView.findViewById(id);
      if (inStockText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price_barrier;
      Barrier priceBarrier = rootView.findViewById(id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.price_input;
      TextInputEditText priceInput = rootView.findViewById(id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.remove_button;
      MaterialButton removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.sku;
      TextView sku = rootView.findViewById(id);
      if (sku == null) {
        break missingId;
      }

      // The root must be the custom row view; a layout whose root is any other type throws
      // ClassCastException at this cast.
      return new EditInventoryProductItemBinding((EditInventoryProductItemView) rootView, company,
          currency, guideline, image, inStockSwitch, inStockText, name, priceBarrier, priceInput,
          removeButton, sku);
    }
    // A row layout without the SKU text passes ten checks and then reports id/sku, since that id
    // is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditInventoryProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false flag keeps the inflated row root as the return value for bind to cast; attaching
   * afterwards needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static EditInventoryProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_inventory_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
