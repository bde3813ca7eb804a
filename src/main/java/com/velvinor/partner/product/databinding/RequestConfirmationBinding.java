/*
 * Binds the request confirmation screen. bind requires eleven children in a fixed order, then
 * stores some of them under different names. getRoot returns the inflated top view, held in
 * rootView_. The field rootView holds the nested view with id root_view. The fields loading and
 * success hold the Lottie views found by loading_lottie and success_view, not the views whose ids
 * are loading and success.
 */
package com.velvinor.partner.product.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class RequestConfirmationBinding implements ViewBinding {

  public final ConstraintLayout rootView_;

  public final ErrorLayoutViewStub errorStub;

  public final MaterialButton gotItButton;

  /**
   * The Lottie view found by loading_lottie, not the FrameLayout with id loading.
   */
  public final LottieAnimationView loading;

  /**
   * The ConstraintLayout with id root_view, found by searching from the inflated top view; it is a
   * separate field from rootView_.
   */
  public final ConstraintLayout rootView;

  /**
   * The Lottie view found by success_view. The TextView with id success is a different view.
   */
  public final LottieAnimationView success;

  public final MaterialToolbar toolbar;

  public RequestConfirmationBinding(ConstraintLayout rootView_,
      ErrorLayoutViewStub errorStub, MaterialButton gotItButton,
      TextView info, FrameLayout loading, Guideline loadingGuideline,
      LottieAnimationView loadingLottie, TextView success,
      Guideline successGuideline, ConstraintLayout rootView,
      LottieAnimationView successView, MaterialToolbar toolbar) {
    this.rootView_ = rootView_;
    this.errorStub = errorStub;
    this.gotItButton = gotItButton;
    this.loading = loadingLottie;
    this.rootView = rootView;
    this.success = successView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static RequestConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. addView performs attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.request_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestConfirmationBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it identifies the first missing child
    // for the exception message.
    int id;
    missingId: {
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.got_it_button;
      MaterialButton gotItButton = rootView.findViewById(id);
      if (gotItButton == null) {
        break missingId;
      }
      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }
      // Expects a FrameLayout under the id loading. A different class there throws
      // ClassCastException at this assignment.
      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.loading_guideline;
      Guideline loadingGuideline = rootView.findViewById(id);
      if (loadingGuideline == null) {
        break missingId;
      }
      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = rootView.findViewById(id);
      if (loadingLottie == null) {
        break missingId;
      }
      id = R.id.success;
      TextView success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }
      id = R.id.success_guideline;
      Guideline successGuideline = rootView.findViewById(id);
      if (successGuideline == null) {
        break missingId;
      }
      // findViewById also tests the view it is called on, so the top view would be returned here
      // if it carried the id root_view.
      id = R.id.root_view;
      ConstraintLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }
      id = R.id.success_view;
      LottieAnimationView successView = rootView.findViewById(id);
      if (successView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Names cross at this call. bind's top view rootView is cast and passed as the constructor's
      // rootView_, and bind's local rootView_, the root_view child, becomes the constructor's
      // rootView.
      return new RequestConfirmationBinding((ConstraintLayout) rootView, errorStub, gotItButton, info, loading, loadingGuideline, loadingLottie, success, successGuideline, rootView_, successView, toolbar);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
