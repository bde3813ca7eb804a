/*
 * Binds pricing_layout into typed fields for the price summary: discount, products, taxes, total
 * and pay prices, success reward text, an info button and a plain view. inflate builds the tree
 * and passes its root to bind. bind checks twenty-four child ids in a fixed order before building
 * the instance, and the root itself must be a ConstraintLayout. Of those twenty-four children, ten
 * are kept as fields alongside the root.
 */
package com.velvinor.partner.checkout_ui.databinding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ocd.salesbee.R;

/**
 * All fields are final and assigned once, so a binding refers to one inflated tree for its whole
 * life, and another tree needs a fresh inflate or bind.
 */
public final class PricingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final AppCompatImageButton infoView;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView productsPrice;

  @NonNull
  public final TextView successReward;

  @NonNull
  public final TextView successRewardLabel;

  @NonNull
  public final TextView taxesPrice;

  @NonNull
  public final TextView totalPrice;

  /**
   * view is typed as plain View because bind looks it up without a cast, so a widget of any class
   * with this id satisfies it.
   */
  @NonNull
  public final View view;

  /**
   * Parameter order must match the call at the end of bind. Many parameters share a type
   * (TextView, Barrier), so swapping two would still compile but wire the wrong view into a field.
   */
  public PricingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier discountBarrier, @NonNull TextView discountLabel,
      @NonNull TextView discountValue, @NonNull AppCompatImageButton infoView,
      @NonNull TextView payLabel, @NonNull TextView payPrice,
      @NonNull ConstraintLayout payView, @NonNull Barrier productBarrier,
      @NonNull TextView productsLabel, @NonNull TextView productsPrice,
      @NonNull Barrier productsTopBarrier, @NonNull MaterialCardView rootView0,
      @NonNull ConstraintLayout success, @NonNull TextView successReward,
      @NonNull Barrier successRewardBarrier, @NonNull TextView successRewardLabel,
      @NonNull Barrier taxesBarrier, @NonNull TextView taxesLabel,
      @NonNull TextView taxesPrice, @NonNull TextView title, @NonNull Barrier totalBarrier,
      @NonNull TextView totalLabel, @NonNull TextView totalPrice, @NonNull View view) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.discountValue = discountValue;
    this.infoView = infoView;
    this.payPrice = payPrice;
    this.productsPrice = productsPrice;
    this.successReward = successReward;
    this.successRewardLabel = successRewardLabel;
    this.taxesPrice = taxesPrice;
    this.totalPrice = totalPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This binding has no single-argument overload. A null parent with attachToParent false still
   * works, because LayoutInflater accepts a null root.
   */
  @NonNull
  public static PricingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind needs, and
    // addView attaches it only when asked. If attachToParent is true, parent must not be null, or
    // addView throws.
    View rootView = inflater.inflate(R.layout.pricing_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static PricingLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.discount_barrier;
      // The explicit casts throw ClassCastException if a view with this id has another class.
      // findViewById returns null only when neither the root nor any descendant carries the id.
      Barrier discountBarrier = (Barrier) rootView.findViewById(id);
      if (discountBarrier == null) {
        break missingId;
      }

      id = R.id.discount_label;
      TextView discountLabel = (TextView) rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discount_value;
      TextView discountValue = (TextView) rootView.findViewById(id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.info_view;
      AppCompatImageButton infoView = (AppCompatImageButton) rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.pay_label;
      TextView payLabel = (TextView) rootView.findViewById(id);
      if (payLabel == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = (TextView) rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.payView;
      ConstraintLayout payView = (ConstraintLayout) rootView.findViewById(id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.product_barrier;
      Barrier productBarrier = (Barrier) rootView.findViewById(id);
      if (productBarrier == null) {
        break missingId;
      }

      id = R.id.products_label;
      TextView productsLabel = (TextView) rootView.findViewById(id);
      if (productsLabel == null) {
        break missingId;
      }

      id = R.id.products_price;
      TextView productsPrice = (TextView) rootView.findViewById(id);
      if (productsPrice == null) {
        break missingId;
      }

      id = R.id.products_top_barrier;
      Barrier productsTopBarrier = (Barrier) rootView.findViewById(id);
      if (productsTopBarrier == null) {
        break missingId;
      }

      // A view with id root_view must be a MaterialCardView, while the bound root must be a
      // ConstraintLayout, so rootView0 and the rootView field are always different views.
      id = R.id.root_view;
      MaterialCardView rootView0 = (MaterialCardView) rootView.findViewById(id);
      if (rootView0 == null) {
        break missingId;
      }

      id = R.id.success_container;
      ConstraintLayout success = (ConstraintLayout) rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.success_reward;
      TextView successReward = (TextView) rootView.findViewById(id);
      if (successReward == null) {
        break missingId;
      }

      id = R.id.success_reward_barrier;
      Barrier successRewardBarrier = (Barrier) rootView.findViewById(id);
      if (successRewardBarrier == null) {
        break missingId;
      }

      id = R.id.success_reward_label;
      TextView successRewardLabel = (TextView) rootView.findViewById(id);
      if (successRewardLabel == null) {
        break missingId;
      }

      id = R.id.taxes_barrier;
      Barrier taxesBarrier = (Barrier) rootView.findViewById(id);
      if (taxesBarrier == null) {
        break missingId;
      }

      id = R.id.taxes_label;
      TextView taxesLabel = (TextView) rootView.findViewById(id);
      if (taxesLabel == null) {
        break missingId;
      }

      id = R.id.taxes_price;
      TextView taxesPrice = (TextView) rootView.findViewById(id);
      if (taxesPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_barrier;
      Barrier totalBarrier = (Barrier) rootView.findViewById(id);
      if (totalBarrier == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = (TextView) rootView.findViewById(id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = (TextView) rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // Unlike the other lookups there is no cast, so any View subclass is accepted for this id.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // This cast is reached only after all twenty-four child lookups succeed, so a root that is
      // not a ConstraintLayout fails here and not earlier.
      return new PricingLayoutBinding((ConstraintLayout) rootView, discountBarrier, discountLabel,
          discountValue, infoView, payLabel, payPrice, payView, productBarrier, productsLabel,
          productsPrice, productsTopBarrier, rootView0, success, successReward,
          successRewardBarrier, successRewardLabel, taxesBarrier, taxesLabel, taxesPrice, title,
          totalBarrier, totalLabel, totalPrice, view);
    }
    // Only a break reaches this point, so id holds the first missing view. For example, a layout
    // lacking taxes_price but holding every earlier id reports taxes_price, even if total_price is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
