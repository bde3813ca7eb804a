/*
 * Binds the pelravex_summary_item layout, whose single AppCompatTextView is both root and
 * summaryText, so the binding holds two references to one text view.
 */
package com.velvinor.partner.pelravex.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static PelravexSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelravexSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pelravex_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelravexSummaryItemBinding bind(@NonNull View rootView) {
    // Guards the root explicitly because the annotation alone doesn't stop null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that isn't an AppCompatTextView throws ClassCastException.
    return new PelravexSummaryItemBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
  }
}
