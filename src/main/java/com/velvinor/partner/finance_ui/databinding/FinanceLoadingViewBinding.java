package com.velvinor.partner.finance_ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Callers must handle a null root before adding it anywhere.
 */
public final class FinanceLoadingViewBinding implements ViewBinding {
  // This binding keeps no root view.
  @Override
  public View getRoot() {
    return null;
  }
}
