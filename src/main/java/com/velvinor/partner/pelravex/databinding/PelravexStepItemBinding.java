/*
 * Binds the pelravex_step_item layout, whose root is itself an AccordionView, so rootView and
 * accordion refer to the same view and bind has no child lookups that can fail.
 */
package com.velvinor.partner.pelravex.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.pelravex.ui.AccordionView;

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

  @NonNull
  public static PelravexStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelravexStepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.pelravex_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelravexStepItemBinding bind(@NonNull View rootView) {
    // NonNull isn't checked at runtime, so a null root is rejected with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both casts apply to one object; a root of another type throws ClassCastException.
    return new PelravexStepItemBinding((AccordionView) rootView, (AccordionView) rootView);
  }
}
