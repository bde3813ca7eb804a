package com.velvinor.partner.pelravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.pelravex.ui.AccordionView;

/**
 * rootView and accordion are both AccordionView and are never compared, so they may be the same
 * instance.
 */
public final class PelravexStepItemBinding implements ViewBinding {
  @NonNull
  public final AccordionView rootView;

  @NonNull
  public final AccordionView accordion;

  public PelravexStepItemBinding(@NonNull AccordionView rootView, @NonNull AccordionView accordion) {
    this.rootView = rootView;
    this.accordion = accordion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
