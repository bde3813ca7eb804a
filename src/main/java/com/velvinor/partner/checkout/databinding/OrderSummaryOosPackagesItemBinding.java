/*
 * Holds a ConstraintLayout root together with an informationText AppCompatTextView and a
 * packagesList RecyclerView. The class has no inflate or bind method, so instances come only from
 * calling the constructor. The constructor stores three of its six arguments: the root, the
 * information text and the list.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class OrderSummaryOosPackagesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView informationText;

  @NonNull
  public final RecyclerView packagesList;

  public OrderSummaryOosPackagesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView iconViewStrick,
      @NonNull AppCompatTextView informationText, @NonNull MaterialCardView packageBackground,
      @NonNull RecyclerView packagesList) {
    this.rootView = rootView;
    this.informationText = informationText;
    this.packagesList = packagesList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
