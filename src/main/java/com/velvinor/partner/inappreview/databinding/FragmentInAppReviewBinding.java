/*
 * Binds the in-app feedback screen layout. inflate builds the tree from its layout resource, and
 * bind looks up six required child views in a fixed order, throwing on the first one that is
 * absent. The binding then exposes the root, the feedback text field, the send button and the
 * toolbar. The card, its title and the text input layout must be present but are not kept as
 * fields.
 */
package com.velvinor.partner.inappreview.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentInAppReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inAppFeedbackDesc;

  @NonNull
  public final MaterialButton inAppSendFeedback;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * All six views are required; card, cardTitle and layoutFeedback are accepted here but not
   * stored.
   */
  public FragmentInAppReviewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull AppCompatTextView cardTitle, @NonNull TextInputEditText inAppFeedbackDesc,
      @NonNull MaterialButton inAppSendFeedback, @NonNull TextInputLayout layoutFeedback,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.inAppFeedbackDesc = inAppFeedbackDesc;
    this.inAppSendFeedback = inAppSendFeedback;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the parent supply only layout params; the manual addView follows, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_in_app_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run card, cardTitle, inAppFeedbackDesc, inAppSendFeedback, layoutFeedback, toolbar;
    // if both cardTitle and toolbar are missing, id stops on cardTitle and the message names only
    // it.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      id = R.id.cardTitle;
      AppCompatTextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }
      id = R.id.inAppFeedbackDesc;
      TextInputEditText inAppFeedbackDesc = rootView.findViewById(id);
      if (inAppFeedbackDesc == null) {
        break missingId;
      }
      id = R.id.inAppSendFeedback;
      MaterialButton inAppSendFeedback = rootView.findViewById(id);
      if (inAppSendFeedback == null) {
        break missingId;
      }
      id = R.id.layoutFeedback;
      TextInputLayout layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reaching here means every lookup succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentInAppReviewBinding((ConstraintLayout) rootView, card, cardTitle, inAppFeedbackDesc, inAppSendFeedback, layoutFeedback, toolbar);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
