/*
 * Binds the benefits screen layout and exposes its ConstraintLayout root and the join-now button.
 * bind first finds the included benefits view and binds it through BenefitContentBinding.bind. It
 * then checks the scroll container, the button and the title. A failure inside the included layout
 * surfaces as that class's exception, which names the inner id rather than benefits.
 */
package com.velvinor.partner.boarding.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView;

public final class FragmentBenefitsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton joinNowButton;

  /**
   * benefits, contentRoot and title must be present for bind to succeed, but they are not kept.
   */
  public FragmentBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BenefitContentBinding benefits, @NonNull FadingEdgeNestedScrollView contentRoot,
      @NonNull MaterialButton joinNowButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.joinNowButton = joinNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.benefits;
      View benefitsView = rootView.findViewById(id);
      if (benefitsView == null) {
        break missingId;
      }
      // Binding the included view here means all eleven of its children are checked before
      // content_root is looked up. A missing inner child throws from BenefitContentBinding.bind,
      // not through the break below.
      BenefitContentBinding benefitsBinding = BenefitContentBinding.bind(benefitsView);
      id = R.id.content_root;
      FadingEdgeNestedScrollView contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }
      id = R.id.join_now_button;
      MaterialButton joinNowButton = rootView.findViewById(id);
      if (joinNowButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The cast requires the root of fragment_benefits to be a ConstraintLayout.
      return new FragmentBenefitsBinding((ConstraintLayout) rootView, benefitsBinding, contentRoot, joinNowButton, title);
    }
    // Only the three direct lookups in this method break to here. For example, a missing
    // join_now_button leaves id at R.id.join_now_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
