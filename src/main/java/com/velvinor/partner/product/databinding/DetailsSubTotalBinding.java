/*
 * Binds the sub-total layout of label and price text views. bind looks up twenty-four children in
 * a fixed order, including six barriers and a card, and throws naming the first one absent. The
 * binding exposes twelve of them as fields, plus the root. Callers reach the price texts, the info
 * button and the success container through these fields.
 */
package com.velvinor.partner.product.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DetailsSubTotalBinding implements ViewBinding {

  /**
   * The top-level ConstraintLayout of this layout, returned by getRoot.
   */
  public final ConstraintLayout rootView_;

  public final TextView discountLabel;

  public final TextView discountPrice;

  public final TextView gstLabel;

  public final TextView gstPrice;

  public final AppCompatImageButton infoView;

  public final TextView payPrice;

  public final TextView productsPrice;

  public final TextView specialDiscount;

  public final TextView specialDiscountLabel;

  public final TextView subTotalPrice;

  /**
   * The nested ConstraintLayout found by success_container, a different view from the root in
   * rootView_.
   */
  public final ConstraintLayout successContainer;

  /**
   * Found by the id view and typed as plain View, so only View methods are available without a
   * cast.
   */
  public final View view;

  /**
   * Receives every child that bind found, in lookup order, and stores the ones declared as fields.
   */
  public DetailsSubTotalBinding(ConstraintLayout rootView_,
      Barrier discountBarrier, TextView discountLabel,
      TextView discountPrice, Barrier gstAndPriceBarrier,
      TextView gstLabel, TextView gstPrice,
      AppCompatImageButton infoView, TextView loading,
      TextView pay, TextView payPrice,
      Barrier payPriceBarrier, TextView products,
      TextView productsPrice, Barrier productsPriceBarrier,
      MaterialCardView specialDiscountCard, TextView specialDiscount,
      Barrier specialDiscountPriceBarrier, TextView specialDiscountLabel,
      Barrier specialDiscountsBarrier, TextView subtotal, TextView subTotalPrice,
      ConstraintLayout successContainer, TextView total, View view) {
    this.rootView_ = rootView_;
    this.discountLabel = discountLabel;
    this.discountPrice = discountPrice;
    this.gstLabel = gstLabel;
    this.gstPrice = gstPrice;
    this.infoView = infoView;
    this.payPrice = payPrice;
    this.productsPrice = productsPrice;
    this.specialDiscount = specialDiscount;
    this.specialDiscountLabel = specialDiscountLabel;
    this.subTotalPrice = subTotalPrice;
    this.successContainer = successContainer;
    this.view = view;
  }

  @Override
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static DetailsSubTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSubTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params. addView attaches, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.details_sub_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSubTotalBinding bind(@NonNull View rootView) {
    // id always holds the view currently being looked up. A break therefore leaves the failed id
    // here for the message below.
    int id;
    missingId: {
      // The first lookup is a barrier. Barriers count as required views, so removing one fails
      // binding before any price view is checked.
      id = R.id.discount_barrier;
      Barrier discountBarrier = rootView.findViewById(id);
      if (discountBarrier == null) {
        break missingId;
      }
      id = R.id.discount_label;
      TextView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }
      id = R.id.discount_price;
      TextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }
      id = R.id.gst_and_price_barrier;
      Barrier gstAndPriceBarrier = rootView.findViewById(id);
      if (gstAndPriceBarrier == null) {
        break missingId;
      }
      id = R.id.gst_label;
      TextView gstLabel = rootView.findViewById(id);
      if (gstLabel == null) {
        break missingId;
      }
      id = R.id.gst_price;
      TextView gstPrice = rootView.findViewById(id);
      if (gstPrice == null) {
        break missingId;
      }
      id = R.id.info_view;
      AppCompatImageButton infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }
      id = R.id.loading;
      TextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }
      id = R.id.pay_price;
      TextView payPrice = rootView.findViewById(id);
      if (payPrice == null) {
        break missingId;
      }
      id = R.id.pay_price_barrier;
      Barrier payPriceBarrier = rootView.findViewById(id);
      if (payPriceBarrier == null) {
        break missingId;
      }
      id = R.id.products;
      TextView products = rootView.findViewById(id);
      if (products == null) {
        break missingId;
      }
      id = R.id.products_price;
      TextView productsPrice = rootView.findViewById(id);
      if (productsPrice == null) {
        break missingId;
      }
      id = R.id.products_price_barrier;
      Barrier productsPriceBarrier = rootView.findViewById(id);
      if (productsPriceBarrier == null) {
        break missingId;
      }
      // special_discount_card must be a MaterialCardView. A different class under that id throws
      // ClassCastException at this assignment.
      id = R.id.special_discount_card;
      MaterialCardView specialDiscountCard = rootView.findViewById(id);
      if (specialDiscountCard == null) {
        break missingId;
      }
      // This lookup order is not alphabetical: special_discount comes after the card and before
      // its barrier and label. That order decides which id is reported when several are missing.
      id = R.id.special_discount;
      TextView specialDiscount = rootView.findViewById(id);
      if (specialDiscount == null) {
        break missingId;
      }
      id = R.id.special_discount_price_barrier;
      Barrier specialDiscountPriceBarrier = rootView.findViewById(id);
      if (specialDiscountPriceBarrier == null) {
        break missingId;
      }
      id = R.id.special_discount_label;
      TextView specialDiscountLabel = rootView.findViewById(id);
      if (specialDiscountLabel == null) {
        break missingId;
      }
      id = R.id.special_discounts_barrier;
      Barrier specialDiscountsBarrier = rootView.findViewById(id);
      if (specialDiscountsBarrier == null) {
        break missingId;
      }
      // subtotal and sub_total_price are different ids and both must exist. For example, a layout
      // with only sub_total_price fails here, naming subtotal.
      id = R.id.subtotal;
      TextView subtotal = rootView.findViewById(id);
      if (subtotal == null) {
        break missingId;
      }
      id = R.id.sub_total_price;
      TextView subTotalPrice = rootView.findViewById(id);
      if (subTotalPrice == null) {
        break missingId;
      }
      id = R.id.success_container;
      ConstraintLayout successContainer = rootView.findViewById(id);
      if (successContainer == null) {
        break missingId;
      }
      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }
      // A plain View lookup, so a widget of any type under the id view satisfies it.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order. Many neighbouring parameters are
      // TextView, so a swap still compiles but puts the wrong view in a field.
      return new DetailsSubTotalBinding((ConstraintLayout) rootView, discountBarrier, discountLabel, discountPrice, gstAndPriceBarrier, gstLabel, gstPrice, infoView, loading, pay, payPrice, payPriceBarrier, products, productsPrice, productsPriceBarrier, specialDiscountCard, specialDiscount, specialDiscountPriceBarrier, specialDiscountLabel, specialDiscountsBarrier, subtotal, subTotalPrice, successContainer, total, view);
    }
    // Reached only after a break. getResourceName gives the full name of the id that failed, such
    // as the one for total when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
