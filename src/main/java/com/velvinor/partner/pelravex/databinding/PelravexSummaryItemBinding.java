package com.velvinor.partner.pelravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root and summaryText share a type and may be one view, so setting text on summaryText can change
 * the root itself.
 */
public final class PelravexSummaryItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView summaryText;

  public PelravexSummaryItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView summaryText) {
    this.rootView = rootView;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
