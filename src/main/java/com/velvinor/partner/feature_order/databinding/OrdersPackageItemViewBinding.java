/*
 * Binds an order package row: a ConstraintLayout root holding a chevron, company, image, name,
 * SKU, a review button and a nested quantity-change sub-layout. bind checks ten child ids in a
 * fixed order and throws NullPointerException naming the first absent one. The quantityView child
 * is wrapped by QuantityChangeItemBinding.bind, so that sub-layout's own children are checked too.
 * The root is stored in rootView_ and returned by getRoot.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class OrdersPackageItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final TextView company;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final TextView name;

  /**
   * This is a nested binding, not a View; reach the sub-layout's root through
   * quantityView.getRoot().
   */
  @NonNull
  public final QuantityChangeItemBinding quantityView;

  @NonNull
  public final MaterialButton reviewButton;

  @NonNull
  public final TextView sku;

  public OrdersPackageItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull TextView company, @NonNull Barrier companyBarrier,
      @NonNull RoundedCornerImageView image, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull QuantityChangeItemBinding quantityView,
      @NonNull MaterialButton reviewButton, @NonNull MaterialCardView reviewLayout,
      @NonNull TextView sku) {
    this.rootView_ = rootView;
    this.chevron = chevron;
    this.company = company;
    this.image = image;
    this.name = name;
    this.quantityView = quantityView;
    this.reviewButton = reviewButton;
    this.sku = sku;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static OrdersPackageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersPackageItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached and attached by addView only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.orders_package_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static OrdersPackageItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }
      id = R.id.companyBarrier;
      Barrier companyBarrier = rootView.findViewById(id);
      if (companyBarrier == null) {
        break missingId;
      }
      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.nameLayout;
      ConstraintLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }
      id = R.id.quantityView;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View quantityView = rootView.findViewById(id);
      if (quantityView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if itemCancelledText,
      // quantityChangedText or view is absent. A failure here therefore reports an id from
      // quantity_change_item rather than from this layout. It also runs before reviewButton is
      // checked.
      QuantityChangeItemBinding binding_quantityView = QuantityChangeItemBinding.bind(quantityView);
      id = R.id.reviewButton;
      MaterialButton reviewButton = rootView.findViewById(id);
      if (reviewButton == null) {
        break missingId;
      }
      id = R.id.reviewLayout;
      MaterialCardView reviewLayout = rootView.findViewById(id);
      if (reviewLayout == null) {
        break missingId;
      }
      id = R.id.sku;
      TextView sku = rootView.findViewById(id);
      if (sku == null) {
        break missingId;
      }
      // The root cast means this layout's top element must be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new OrdersPackageItemViewBinding((ConstraintLayout) rootView, chevron, company, companyBarrier, image, name, nameLayout, binding_quantityView, reviewButton, reviewLayout, sku);
    }
    // Only ids checked directly in this method reach here; failures inside the nested binding
    // propagate from the line that binds quantityView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
