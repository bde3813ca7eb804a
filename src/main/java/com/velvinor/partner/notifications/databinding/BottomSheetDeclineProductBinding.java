package com.velvinor.partner.notifications.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

/**
 * Keeps final references to the views of the decline-product bottom sheet. Each field is assigned
 * once, in the constructor, and never changes.
 */
public final class BottomSheetDeclineProductBinding implements ViewBinding {
  @NonNull
  public final View rootView_;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final NestedScrollView bottomsheetDeclineOffer;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final TextView company;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputViewLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final TextView quantity;

  public BottomSheetDeclineProductBinding(@NonNull View rootView_, @NonNull MaterialButton backButton,
      @NonNull View backgroundView, @NonNull NestedScrollView bottomsheetDeclineOffer,
      @NonNull AppCompatImageButton close, @NonNull ConstraintLayout content,
      @NonNull TextView company, @NonNull MaterialButton declineButton,
      @NonNull AppCompatTextView header, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputViewLayout, @NonNull TextView name, @NonNull TextView price,
      @NonNull RoundedCornerImageView productImage, @NonNull TextView quantityLabel,
      @NonNull TextView quantity,
      @NonNull MaterialCardView root, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout topInfo) {
    this.rootView_ = rootView_;
    this.backButton = backButton;
    this.backgroundView = backgroundView;
    this.bottomsheetDeclineOffer = bottomsheetDeclineOffer;
    this.close = close;
    this.company = company;
    this.declineButton = declineButton;
    this.input = input;
    this.inputViewLayout = inputViewLayout;
    this.name = name;
    this.price = price;
    this.productImage = productImage;
    this.quantity = quantity;
  }

  /**
   * Returns rootView_, which is typed as plain View rather than a layout class.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }
}
