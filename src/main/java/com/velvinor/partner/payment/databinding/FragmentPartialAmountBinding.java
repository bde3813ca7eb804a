package com.velvinor.partner.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Views of the partial-amount screen: the amount input and its layout, the paid and pending
 * values, the confirmAmount and payLater buttons, progress and error views, and a scrolling area.
 */
public final class FragmentPartialAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final MaterialButton confirmAmount;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final TextView paidAmount;

  @NonNull
  public final MaterialButton payLater;

  @NonNull
  public final TextView pendingValue;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * confirmAmount and payLater are both MaterialButton. paidAmount, pendingValue and the two head
   * TextViews also share a type. Arguments must follow this signature exactly, or actions and
   * values attach to the wrong views.
   */
  public FragmentPartialAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText amount, @NonNull TextInputLayout amountLayout,
      @NonNull MaterialButton confirmAmount, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull TextView headPaidAmount, @NonNull TextView headPendingLabel,
      @NonNull TextView paidAmount, @NonNull MaterialButton payLater,
      @NonNull TextView pendingValue, @NonNull CircularProgressIndicator progressBar,
      @NonNull NestedScrollView scrollContent) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.confirmAmount = confirmAmount;
    this.errorStub = errorStub;
    this.paidAmount = paidAmount;
    this.payLater = payLater;
    this.pendingValue = pendingValue;
    this.progressBar = progressBar;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
