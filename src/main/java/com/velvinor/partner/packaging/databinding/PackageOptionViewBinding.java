package com.velvinor.partner.packaging.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.velvinor.partner.packaging.PackageCounterView;

/**
 * View references for one option row: a checkbox, title, price, GST label, delete icon and the
 * same PackageCounterView type the cart card uses.
 */
public final class PackageOptionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView gstLabel;

  @NonNull
  public final MaterialCheckBox optionCheckbox;

  @NonNull
  public final PackageCounterView optionCounter;

  @NonNull
  public final AppCompatImageView optionDelete;

  @NonNull
  public final TextView optionHead;

  @NonNull
  public final TextView optionPrice;

  public PackageOptionViewBinding(@NonNull View rootView, @Nullable Barrier barrier,
      @NonNull TextView gstLabel, @NonNull MaterialCheckBox optionCheckbox,
      @NonNull PackageCounterView optionCounter, @NonNull AppCompatImageView optionDelete,
      @NonNull TextView optionHead, @NonNull TextView optionPrice) {
    this.rootView = rootView;
    this.gstLabel = gstLabel;
    this.optionCheckbox = optionCheckbox;
    this.optionCounter = optionCounter;
    this.optionDelete = optionDelete;
    this.optionHead = optionHead;
    this.optionPrice = optionPrice;
  }

  /**
   * This returns the view passed to the constructor as rootView, typed only as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
