package com.velvinor.partner.product.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Every property TextView and Barrier passed in is left unstored. Only the root ConstraintLayout
 * is kept, so any access goes through getRoot().
 */
public final class DetailsPropertiesBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public DetailsPropertiesBinding(ConstraintLayout rootView,
      TextView appearance, Barrier appearanceLabelsBarrier,
      TextView applicationMathod, TextView brandName,
      Barrier brandNameLabelsBarrier, TextView companyApprovedName,
      TextView companyLabel, TextView compound, TextView dose,
      Barrier doseLabelsBarrier, Barrier labelsBarrier, TextView physicalForm,
      TextView physicalFormName, TextView pi, Barrier piLabelsBarrier,
      TextView pros, Barrier proslabelsBarrier, TextView targetPest,
      TextView techName, TextView toxicityClass) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
