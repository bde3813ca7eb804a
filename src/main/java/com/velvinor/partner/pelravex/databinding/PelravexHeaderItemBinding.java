package com.velvinor.partner.pelravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself the header text view, so getRoot returns that AppCompatTextView.
 */
public final class PelravexHeaderItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public PelravexHeaderItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
