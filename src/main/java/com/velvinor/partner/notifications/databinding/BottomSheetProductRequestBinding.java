package com.velvinor.partner.notifications.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Keeps final references to the views of the product request bottom sheet. Each field is set once,
 * in the constructor.
 */
public final class BottomSheetProductRequestBinding implements ViewBinding {
  @NonNull
  public final View rootView_;

  @NonNull
  public final ConstraintLayout bottomsheet;

  @NonNull
  public final MaterialButton buyNowButton;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final TextView company;

  /**
   * Typed as plain Button, unlike buyNowButton, so methods that only MaterialButton has are not
   * reachable through this field.
   */
  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView timerView;

  /**
   * Arguments are positional. bottomsheet, textGroup and topInfo are all ConstraintLayout, and
   * company, viewOfferText, name, price, quantity and title are all TextView, so a swap within a
   * group compiles but wires the wrong view.
   */
  public BottomSheetProductRequestBinding(@NonNull View rootView_,
      @NonNull ConstraintLayout bottomsheet, @NonNull MaterialButton buyNowButton,
      @NonNull AppCompatImageButton close, @NonNull TextView company,
      @NonNull Button declineButton, @NonNull AppCompatImageView viewOfferImg,
      @NonNull TextView viewOfferText,
      @NonNull TextView name, @NonNull TextView price, @NonNull RoundedCornerImageView productImage,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView quantity,
      @NonNull MaterialCardView root, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout textGroup, @NonNull AppCompatTextView timerView,
      @NonNull TextView title, @NonNull ConstraintLayout topInfo) {
    this.rootView_ = rootView_;
    this.bottomsheet = bottomsheet;
    this.buyNowButton = buyNowButton;
    this.close = close;
    this.company = company;
    this.declineButton = declineButton;
    this.name = name;
    this.price = price;
    this.productImage = productImage;
    this.progressBar = progressBar;
    this.quantity = quantity;
    this.scrollView = scrollView;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }
}
