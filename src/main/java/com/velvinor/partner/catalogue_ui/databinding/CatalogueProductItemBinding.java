/*
 * Binds a product row: a ConstraintLayout root with a rounded product image, name, company and
 * price texts, a DispatchLabelView, a chevron icon and a constraint Barrier. The three-argument
 * inflate inflates the row and checks seven ids inline, and bind applies the same seven checks to
 * a view the caller supplies. Either path returns a binding only after every id resolves;
 * otherwise it throws, naming the first missing one. The inline and bind sequences must stay
 * identical in ids and order, so that both entry points accept the same layouts.
 */
package com.velvinor.partner.catalogue_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.catalogue_ui.DispatchLabelView;

public final class CatalogueProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DispatchLabelView dispatchLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productCompany;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final TextView productName;

  public CatalogueProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull Barrier contentBarrier,
      @NonNull DispatchLabelView dispatchLabel, @NonNull TextView price,
      @NonNull TextView productCompany, @NonNull RoundedCornerImageView productImage,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.dispatchLabel = dispatchLabel;
    this.price = price;
    this.productCompany = productCompany;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the row, not parent, is returned. The manual addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.catalogue_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Checks run chevron, content_barrier, dispatch_label, price, product_company, product_image,
    // product_name, and id keeps the current one for the error path.
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = root.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      // The Barrier must exist as well; a layout without it fails binding.
      id = R.id.content_barrier;
      Barrier contentBarrier = root.findViewById(id);
      if (contentBarrier == null) {
        break missingId;
      }

      // findViewById is generic, so if this id belongs to a view of another type, the assignment
      // throws ClassCastException rather than returning null.
      id = R.id.dispatch_label;
      DispatchLabelView dispatchLabel = root.findViewById(id);
      if (dispatchLabel == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = root.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_company;
      TextView productCompany = root.findViewById(id);
      if (productCompany == null) {
        break missingId;
      }

      id = R.id.product_image;
      RoundedCornerImageView productImage = root.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = root.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new CatalogueProductItemBinding((ConstraintLayout) root, chevron, contentBarrier,
          dispatchLabel, price, productCompany, productImage, productName);
    }
    // If, say, chevron and price are both absent, the first check breaks out, so only chevron is
    // named.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CatalogueProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Same seven ids in the same order as the inflate path.
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }
      id = R.id.content_barrier;
      Barrier contentBarrier = rootView.findViewById(id);
      if (contentBarrier == null) {
        break missingId;
      }
      id = R.id.dispatch_label;
      DispatchLabelView dispatchLabel = rootView.findViewById(id);
      if (dispatchLabel == null) {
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
      return new CatalogueProductItemBinding((ConstraintLayout) rootView, chevron, contentBarrier, dispatchLabel, price, productCompany, productImage, productName);
    }
    // The message reads Missing required view with ID: followed by a package:id/name string from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
