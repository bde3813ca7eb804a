/*
 * Gives typed access to the order-feedback banner: its feedback button and its body label. inflate
 * loads the layout and passes the root to bind, which checks both views by id. The main screen
 * binding also calls bind directly on its included banner view. When bind succeeds, the same root
 * view is stored in both rootView_ and rootView.
 */
package com.velvinor.partner.databinding;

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

public final class BottomSheetItemBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same ConstraintLayout here and to rootView, so the two
   * fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final MaterialButton buttonFeedback;

  /**
   * The same view as rootView_, also offered under this name.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * labelBody is checked by bind but not kept, so the body text view is not reachable through this
   * binding.
   */
  public BottomSheetItemBannerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialButton buttonFeedback, @NonNull TextView labelBody,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.buttonFeedback = buttonFeedback;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomSheetItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_feedback;
      MaterialButton buttonFeedback = rootView.findViewById(id);
      if (buttonFeedback == null) {
        break missingId;
      }
      id = R.id.label_body;
      TextView labelBody = rootView.findViewById(id);
      if (labelBody == null) {
        break missingId;
      }
      // The root is cast twice to fill both root fields, so it must be a ConstraintLayout; any
      // other root type fails with ClassCastException.
      return new BottomSheetItemBannerBinding((ConstraintLayout) rootView, buttonFeedback, labelBody, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
