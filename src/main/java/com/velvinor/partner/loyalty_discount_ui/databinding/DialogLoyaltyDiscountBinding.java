/*
 * Gives typed access to the views of the dialog_loyalty_discount layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up seven child IDs in a fixed order and builds the binding only when every one is found;
 * otherwise it throws with the name of the first missing view. The public fields expose the
 * background, the close button, the reward text and the title.
 */
package com.velvinor.partner.loyalty_discount_ui.databinding;

import com.ocd.salesbee.R;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.loyalty_discount_ui.LoyaltyDiscountDialogBackground;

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

  @NonNull
  public static DialogLoyaltyDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoyaltyDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself, so bind can check the view tree before it joins
    // the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_loyalty_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoyaltyDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before calling findViewById, and a break jumps straight to
    // the error path. id therefore holds the first missing ID. For example, if background and
    // closeButton exist but R.id.container does not, the loop stops there, and icon and the later
    // IDs are never searched.
    missingId: {
      id = R.id.background;
      LoyaltyDiscountDialogBackground background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }
      id = R.id.closeButton;
      MaterialButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.rewardText;
      TextView rewardText = rootView.findViewById(id);
      if (rewardText == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException even when all seven children are present.
      return new DialogLoyaltyDiscountBinding((ConstraintLayout) rootView, background, closeButton, container, icon, rewardText, subtitle, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
