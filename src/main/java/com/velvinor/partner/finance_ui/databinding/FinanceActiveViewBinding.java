package com.velvinor.partner.finance_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The root is typed as a plain View, so callers cannot count on a container type. Exposes the
 * button, the limit and used amounts, and the state message.
 */
public final class FinanceActiveViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView creditLimit;

  @NonNull
  public final TextView creditUsed;

  @NonNull
  public final TextView stateMessage;

  public FinanceActiveViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull Barrier buttonBarrier, @NonNull AppCompatTextView creditAmount,
      @NonNull Barrier detailsBarrier, @NonNull TextView creditLimit,
      @NonNull TextView creditLimitLabel, @NonNull TextView creditUsed,
      @NonNull TextView creditUsedLabel, @NonNull TextView headerLabel,
      @NonNull TextView stateMessage, @NonNull View view) {
    this.rootView = rootView;
    this.button = button;
    this.creditLimit = creditLimit;
    this.creditUsed = creditUsed;
    this.stateMessage = stateMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
