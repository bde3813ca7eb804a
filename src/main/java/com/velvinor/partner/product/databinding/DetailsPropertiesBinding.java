/*
 * Binds the product properties section. bind checks, in a fixed order, that twenty children exist:
 * fourteen text views and six ConstraintLayout barriers. Only then does it build the binding,
 * whose one field is the ConstraintLayout root returned by getRoot. Any missing child stops the
 * sequence with a NullPointerException naming that child, so the layout and this class must change
 * together.
 */
package com.velvinor.partner.product.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static DetailsPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.details_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPropertiesBinding bind(@NonNull View rootView) {
    // Every lookup assigns id first, so when a break leaves the labelled block, id still holds the
    // view that was not found, and the message is built from it.
    int id;
    missingId: {
      // Lookups follow a fixed order. When several ids are absent, only the first in this sequence
      // is reported; for example, with both appearance and dose missing, the message names
      // appearance.
      id = R.id.appearance;
      TextView appearance = rootView.findViewById(id);
      if (appearance == null) {
        break missingId;
      }
      id = R.id.appearance_labels_barrier;
      // Barriers are required just like text views. A layout that drops a barrier fails binding
      // even though a barrier draws nothing.
      Barrier appearanceLabelsBarrier = rootView.findViewById(id);
      if (appearanceLabelsBarrier == null) {
        break missingId;
      }
      // The id application_mathod must match the layout resource exactly. Renaming it on one side
      // only makes this lookup fail.
      id = R.id.application_mathod;
      TextView applicationMathod = rootView.findViewById(id);
      if (applicationMathod == null) {
        break missingId;
      }
      id = R.id.brand_name;
      TextView brandName = rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }
      id = R.id.brand_name_labels_barrier;
      Barrier brandNameLabelsBarrier = rootView.findViewById(id);
      if (brandNameLabelsBarrier == null) {
        break missingId;
      }
      id = R.id.company_approved_name;
      TextView companyApprovedName = rootView.findViewById(id);
      if (companyApprovedName == null) {
        break missingId;
      }
      id = R.id.company_label;
      TextView companyLabel = rootView.findViewById(id);
      if (companyLabel == null) {
        break missingId;
      }
      id = R.id.compound;
      TextView compound = rootView.findViewById(id);
      if (compound == null) {
        break missingId;
      }
      id = R.id.dose;
      TextView dose = rootView.findViewById(id);
      if (dose == null) {
        break missingId;
      }
      id = R.id.dose_labels_barrier;
      Barrier doseLabelsBarrier = rootView.findViewById(id);
      if (doseLabelsBarrier == null) {
        break missingId;
      }
      // labels_barrier is one more distinct barrier id, checked the same way as the others.
      id = R.id.labels_barrier;
      Barrier labelsBarrier = rootView.findViewById(id);
      if (labelsBarrier == null) {
        break missingId;
      }
      id = R.id.physical_form;
      TextView physicalForm = rootView.findViewById(id);
      if (physicalForm == null) {
        break missingId;
      }
      id = R.id.physical_form_name;
      TextView physicalFormName = rootView.findViewById(id);
      if (physicalFormName == null) {
        break missingId;
      }
      id = R.id.pi;
      TextView pi = rootView.findViewById(id);
      if (pi == null) {
        break missingId;
      }
      id = R.id.pi_labels_barrier;
      Barrier piLabelsBarrier = rootView.findViewById(id);
      if (piLabelsBarrier == null) {
        break missingId;
      }
      id = R.id.pros;
      TextView pros = rootView.findViewById(id);
      if (pros == null) {
        break missingId;
      }
      id = R.id.proslabels_barrier;
      Barrier proslabelsBarrier = rootView.findViewById(id);
      if (proslabelsBarrier == null) {
        break missingId;
      }
      id = R.id.target_pest;
      TextView targetPest = rootView.findViewById(id);
      if (targetPest == null) {
        break missingId;
      }
      id = R.id.tech_name;
      TextView techName = rootView.findViewById(id);
      if (techName == null) {
        break missingId;
      }
      // This is the last lookup. Getting past it means all twenty children were found.
      id = R.id.toxicity_class;
      TextView toxicityClass = rootView.findViewById(id);
      if (toxicityClass == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root. Children are passed in the constructor's
      // parameter order.
      return new DetailsPropertiesBinding((ConstraintLayout) rootView, appearance, appearanceLabelsBarrier, applicationMathod, brandName, brandNameLabelsBarrier, companyApprovedName, companyLabel, compound, dose, doseLabelsBarrier, labelsBarrier, physicalForm, physicalFormName, pi, piLabelsBarrier, pros, proslabelsBarrier, targetPest, techName, toxicityClass);
    }
    // getResourceName turns the saved numeric id into a readable name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
