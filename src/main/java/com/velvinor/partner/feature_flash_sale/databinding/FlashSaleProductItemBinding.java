/*
 * Binds a row of the flash_sale_product_item layout. bind looks up eight views by id in a fixed
 * order and throws on the first one missing. The binding keeps the root, dispatch label, price,
 * company, image and name views for callers to fill. Both inflate overloads inflate the layout and
 * hand the root to bind, so the same checks apply however the binding is built.
 */
package com.velvinor.partner.feature_flash_sale.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.catalogue_ui.DispatchLabelView;

public final class FlashSaleProductItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DispatchLabelView dispatchLabel;

  public final TextView price;

  public final TextView productCompany;

  public final RoundedCornerImageView productImage;

  public final TextView productName;

  public FlashSaleProductItemBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, Barrier labelsBarrier,
      DispatchLabelView dispatchLabel, View line, TextView price,
      TextView productCompany, RoundedCornerImageView productImage,
      TextView productName) {
    this.rootView = rootView;
    this.dispatchLabel = dispatchLabel;
    this.price = price;
    this.productCompany = productCompany;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSaleProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSaleProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.flash_sale_product_item, parent, false);
    // The view was inflated with attachToRoot false, so attaching happens only here; a null parent
    // with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSaleProductItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit: each null check breaks to the error code
    // below, while a full match returns from inside the block.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.labels_barrier;
      Barrier labelsBarrier = rootView.findViewById(id);
      if (labelsBarrier == null) {
        break missingId;
      }
      id = R.id.dispatch_label;
      DispatchLabelView dispatchLabel = rootView.findViewById(id);
      if (dispatchLabel == null) {
        break missingId;
      }
      // line is looked up as a plain View, so a view of any type with this id passes the check.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }
      id = R.id.product_company;
      TextView productCompany = rootView.findViewById(id);
      if (productCompany == null) {
        break missingId;
      }
      id = R.id.product_image;
      RoundedCornerImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }
      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new FlashSaleProductItemBinding((ConstraintLayout) rootView, imageView, labelsBarrier, dispatchLabel, line, price, productCompany, productImage, productName);
    }
    // Example: if image_view, labels_barrier and dispatch_label are found but line is not, id
    // equals R.id.line here, and the message reads "Missing required view with ID: " followed by
    // its resource name, such as package:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
