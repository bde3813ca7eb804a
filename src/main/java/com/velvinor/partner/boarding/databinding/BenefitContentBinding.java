package com.velvinor.partner.boarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root ConstraintLayout is kept as a field. The icons, titles and descriptions of the
 * three benefit rows are reachable only through the view tree under rootView.
 */
public final class BenefitContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BenefitContentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier textBarrier,
      @NonNull AppCompatImageView firstBenefitIcon, @NonNull TextView firstBenefitTitle,
      @NonNull TextView firstBenefitDescription, @NonNull AppCompatImageView secondBenefitIcon,
      @NonNull TextView secondBenefitTitle, @NonNull TextView secondBenefitDescription,
      @NonNull Barrier textBarrier2, @NonNull AppCompatImageView thirdBenefitIcon,
      @NonNull TextView thirdBenefitTitle, @NonNull TextView thirdBenefitDescription) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
