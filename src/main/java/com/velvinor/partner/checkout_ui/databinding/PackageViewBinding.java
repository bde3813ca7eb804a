/*
 * Binds the package_view layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each required child by id and stops at the first one that is absent. A successful bind stores
 * the found views, and getRoot returns the top-level ConstraintLayout.
 */
package com.velvinor.partner.checkout_ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from.
 */
public final class PackageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView optionPrice;

  @NonNull
  public final TextView priceWithGstLabel;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView qtyLabel;

  @NonNull
  public final AppCompatTextView quantityChangedText;

  /**
   * Callers normally get instances from bind, which has already checked that each argument exists
   * in the inflated tree.
   */
  public PackageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier aBarrier, @NonNull TextView companyName,
      @NonNull RoundedCornerImageView image, @NonNull MaterialCardView materialCardView,
      @NonNull TextView optionPrice, @NonNull TextView priceWithGstLabel,
      @NonNull TextView productName, @NonNull TextView qtyLabel,
      @NonNull AppCompatTextView quantityChangedText) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.image = image;
    this.materialCardView = materialCardView;
    this.optionPrice = optionPrice;
    this.priceWithGstLabel = priceWithGstLabel;
    this.productName = productName;
    this.qtyLabel = qtyLabel;
    this.quantityChangedText = quantityChangedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the inflated root as the value to bind.
    // With true, LayoutInflater would return parent instead, and bind would search the wrong root.
    // A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.package_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the
    // resource id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null breaks out, so later ids are never
      // searched. For example, if image is absent, barrier_start and company_name were found, id
      // equals R.id.image, and the exception names image.
      id = R.id.barrier_start;
      Barrier aBarrier = rootView.findViewById(id);
      if (aBarrier == null) {
        break missingId;
      }
      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }
      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(id);
      if (materialCardView == null) {
        break missingId;
      }
      id = R.id.option_price;
      TextView optionPrice = rootView.findViewById(id);
      if (optionPrice == null) {
        break missingId;
      }
      id = R.id.price_with_gst_label;
      TextView priceWithGstLabel = rootView.findViewById(id);
      if (priceWithGstLabel == null) {
        break missingId;
      }
      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.qty_label;
      TextView qtyLabel = rootView.findViewById(id);
      if (qtyLabel == null) {
        break missingId;
      }
      id = R.id.quantity_changed_text;
      AppCompatTextView quantityChangedText = rootView.findViewById(id);
      if (quantityChangedText == null) {
        break missingId;
      }
      // The cast requires the bound root to be a ConstraintLayout. A root of another class throws
      // ClassCastException here even when every child exists.
      return new PackageViewBinding((ConstraintLayout) rootView, aBarrier, companyName, image, materialCardView, optionPrice, priceWithGstLabel, productName, qtyLabel, quantityChangedText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
