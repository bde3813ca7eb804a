package com.velvinor.partner.packaging.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View references for the add, remove and counter controls of one option counter. The root is
 * typed only as View.
 */
public final class PackageOptionCounterViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView add;

  /**
   * This is an editable text field, so its text can come straight from the user.
   */
  @NonNull
  public final TextInputEditText counter;

  @NonNull
  public final AppCompatImageView remove;

  public PackageOptionCounterViewBinding(@NonNull View rootView, @NonNull AppCompatImageView add,
      @NonNull TextInputEditText counter, @NonNull AppCompatImageView remove) {
    this.rootView = rootView;
    this.add = add;
    this.counter = counter;
    this.remove = remove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
