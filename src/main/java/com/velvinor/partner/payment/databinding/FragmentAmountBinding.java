/*
 * Binds the fragment_amount layout: an amount input with its layout, order value texts, a pay
 * button, a progress indicator, a scroll container and an error stub. inflate creates the tree and
 * calls bind. bind requires every listed child, maxAmount included, and only then constructs the
 * binding. maxAmount is checked and passed to the constructor but not kept as a field, so code
 * that needs it must look it up from getRoot().
 */
package com.velvinor.partner.payment.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the editable field; its surrounding TextInputLayout is bound separately as
   * amountLayout.
   */
  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputLayout amountLayout;

  /**
   * This is a project-specific view type found by id like the others; bind only checks that it
   * exists.
   */
  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final TextView headOrderValue;

  @NonNull
  public final TextView orderValue;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView payableAmount;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * maxAmount is accepted but not stored, while the other nine children each become a field.
   */
  public FragmentAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText amount, @NonNull TextInputLayout amountLayout,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull TextView headOrderValue,
      @NonNull TextView maxAmount, @NonNull TextView orderValue, @NonNull MaterialButton payButton,
      @NonNull TextView payableAmount, @NonNull CircularProgressIndicator progressBar,
      @NonNull NestedScrollView scrollContent) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.errorStub = errorStub;
    this.headOrderValue = headOrderValue;
    this.orderValue = orderValue;
    this.payButton = payButton;
    this.payableAmount = payableAmount;
    this.progressBar = progressBar;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmountBinding bind(@NonNull View rootView) {
    // The labelled block turns ten sequential lookups into one failure path: every null check
    // breaks to the throw below, and id tells it which view was missing. With maxAmount and
    // orderValue both absent, the message names maxAmount because it is checked first.
    int id;
    missingId: {
      id = R.id.amount;
      TextInputEditText amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      TextInputLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.errorStub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.headOrderValue;
      TextView headOrderValue = rootView.findViewById(id);
      if (headOrderValue == null) {
        break missingId;
      }

      id = R.id.maxAmount;
      TextView maxAmount = rootView.findViewById(id);
      if (maxAmount == null) {
        break missingId;
      }

      id = R.id.orderValue;
      TextView orderValue = rootView.findViewById(id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payableAmount;
      TextView payableAmount = rootView.findViewById(id);
      if (payableAmount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; several arguments are TextViews, so a
      // swap compiles and silently binds the wrong view.
      return new FragmentAmountBinding((ConstraintLayout) rootView, amount, amountLayout, errorStub, headOrderValue, maxAmount, orderValue, payButton, payableAmount, progressBar, scrollContent);
    }
    // This line is reached only from a break, never after a successful return, so id always holds
    // the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
