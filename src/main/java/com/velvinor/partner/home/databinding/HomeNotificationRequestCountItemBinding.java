package com.velvinor.partner.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeNotificationRequestCountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * The text field holds the textView6 argument. farmer and alert are required, but no field keeps
   * them.
   */
  public HomeNotificationRequestCountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView farmer, @NonNull AppCompatImageView alert,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.text = textView6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
