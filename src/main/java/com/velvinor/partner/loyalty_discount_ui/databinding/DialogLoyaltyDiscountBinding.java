package com.velvinor.partner.loyalty_discount_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.loyalty_discount_ui.LoyaltyDiscountDialogBackground;

/**
 * Exposes the root, background, close button, reward text and title as fields. There is no bind
 * method here, so callers must construct it with every view already in hand.
 */
public final class DialogLoyaltyDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoyaltyDiscountDialogBackground background;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView title;

  public DialogLoyaltyDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoyaltyDiscountDialogBackground background, @NonNull MaterialButton closeButton,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon,
      @NonNull TextView rewardText, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.closeButton = closeButton;
    this.rewardText = rewardText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
