package com.velvinor.partner.inappreview.databinding;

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

/**
 * Binding for the feedback form. Only the root, the feedback text field, the send button and the
 * toolbar are held as fields.
 */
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
   * card, cardTitle and layoutFeedback are taken in but not stored. Reach those views through
   * rootView.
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
}
