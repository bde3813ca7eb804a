package com.velvinor.partner.product.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * getRoot() returns rootView_. The field named view is a separate child View, not the root.
 */
public final class DetailsSubTotalBinding implements ViewBinding {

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

  public final ConstraintLayout successContainer;

  public final View view;

  /**
   * Barriers, the loading text, the special discount card and the plain labels are accepted but
   * not stored. Only the price and label fields below are reachable.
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
}
