/*
 * Binds the layout shown when selected variants are already in the inventory, exposing the root
 * and one button. inflate builds the tree and calls bind. bind requires the button and message
 * ids, and throws with the first missing id named rather than return a partial binding.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SelectProductVariantsAlreadyInInventoryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Receives the button and the message from bind, but stores only the button next to the root.
   */
  public SelectProductVariantsAlreadyInInventoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProductVariantsAlreadyInInventoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProductVariantsAlreadyInInventoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for layout params without attaching. A true attachToParent adds the
    // view and then needs a non-null parent.
    View root = inflater.inflate(R.layout.select_product_variants_already_in_inventory_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProductVariantsAlreadyInInventoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the message, so id names the button whenever both are absent.
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout once both children are found; any other root type
      // throws ClassCastException.
      return new SelectProductVariantsAlreadyInInventoryLayoutBinding((ConstraintLayout) rootView, button, message);
    }
    // Converts the remembered id into a resource name, such as one ending in id/message, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
