/*
 * Checks that the benefit content layout holds all eleven of its children, and exposes only its
 * ConstraintLayout root. bind walks through two barriers and three groups of icon, title and
 * description in a fixed order. It stops at the first missing id and throws a NullPointerException
 * with that id's resource name. The constructor takes every checked view but stores none of them,
 * so the binding gives no typed access to the icons or texts. FragmentBenefitsBinding calls bind
 * on an included copy of this layout, so a missing child here also makes that outer bind fail.
 */
package com.velvinor.partner.boarding.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BenefitContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameters follow the lookup order in bind: text_barrier, the first group, the second group,
   * text_barrier2, then the third group.
   */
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so a given parent only contributes layout params; it is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.benefit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so a break leaves id pointing at the absent view. The
    // barrier ids are checked the same way as the visible children.
    missingId: {
      id = R.id.text_barrier;
      Barrier textBarrier = rootView.findViewById(id);
      if (textBarrier == null) {
        break missingId;
      }
      id = R.id.first_benefit_icon;
      AppCompatImageView firstBenefitIcon = rootView.findViewById(id);
      if (firstBenefitIcon == null) {
        break missingId;
      }
      id = R.id.first_benefit_title;
      TextView firstBenefitTitle = rootView.findViewById(id);
      if (firstBenefitTitle == null) {
        break missingId;
      }
      id = R.id.first_benefit_description;
      TextView firstBenefitDescription = rootView.findViewById(id);
      if (firstBenefitDescription == null) {
        break missingId;
      }
      id = R.id.second_benefit_icon;
      AppCompatImageView secondBenefitIcon = rootView.findViewById(id);
      if (secondBenefitIcon == null) {
        break missingId;
      }
      id = R.id.second_benefit_title;
      TextView secondBenefitTitle = rootView.findViewById(id);
      if (secondBenefitTitle == null) {
        break missingId;
      }
      id = R.id.second_benefit_description;
      TextView secondBenefitDescription = rootView.findViewById(id);
      if (secondBenefitDescription == null) {
        break missingId;
      }
      id = R.id.text_barrier2;
      Barrier textBarrier2 = rootView.findViewById(id);
      if (textBarrier2 == null) {
        break missingId;
      }
      id = R.id.third_benefit_icon;
      AppCompatImageView thirdBenefitIcon = rootView.findViewById(id);
      if (thirdBenefitIcon == null) {
        break missingId;
      }
      id = R.id.third_benefit_title;
      TextView thirdBenefitTitle = rootView.findViewById(id);
      if (thirdBenefitTitle == null) {
        break missingId;
      }
      id = R.id.third_benefit_description;
      TextView thirdBenefitDescription = rootView.findViewById(id);
      if (thirdBenefitDescription == null) {
        break missingId;
      }
      // The cast requires the root of benefit_content to be a ConstraintLayout. The eleven found
      // views are passed only because the constructor takes them.
      return new BenefitContentBinding((ConstraintLayout) rootView, textBarrier, firstBenefitIcon, firstBenefitTitle, firstBenefitDescription, secondBenefitIcon, secondBenefitTitle, secondBenefitDescription, textBarrier2, thirdBenefitIcon, thirdBenefitTitle, thirdBenefitDescription);
    }
    // Example: if second_benefit_title is missing, the first five lookups pass, id is
    // R.id.second_benefit_title at the break, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
