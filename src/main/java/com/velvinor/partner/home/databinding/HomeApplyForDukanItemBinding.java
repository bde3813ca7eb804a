package com.velvinor.partner.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Only the root and the knowMore button are exposed as fields.
 */
public final class HomeApplyForDukanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton knowMore;

  /**
   * image and textView3 are required arguments, but no field keeps them.
   */
  public HomeApplyForDukanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialButton knowMore,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.knowMore = knowMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
