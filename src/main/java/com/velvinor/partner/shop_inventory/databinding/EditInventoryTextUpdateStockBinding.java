/*
 * Binds the update-stock text block, keeping only its root view. bind still requires the title and
 * subtitle ids to exist and throws on the first one missing; inflate inflates the layout,
 * optionally attaches it and then binds it.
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

public final class EditInventoryTextUpdateStockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Title and subtitle are accepted but not stored, so callers reach them only through the root.
   */
  public EditInventoryTextUpdateStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static EditInventoryTextUpdateStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInventoryTextUpdateStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_inventory_text_update_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInventoryTextUpdateStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run title first, then subtitle, so a layout missing both reports id/title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      // The cast requires the block's root to be a ConstraintLayout.
      return new EditInventoryTextUpdateStockBinding((ConstraintLayout) rootView, title, subtitle);
    }
    // The id left over from the failed lookup is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
