/*
 * Binds the fragment_partial_amount layout: an amount input and its TextInputLayout, confirm and
 * pay-later buttons, paid and pending value texts, an error stub, a progress indicator and a
 * scroll container. inflate builds the tree and calls bind. bind checks eleven children in a fixed
 * order and constructs the binding once all are found. headPaidAmount and headPendingLabel are
 * required by bind but go only to the constructor, with no field to read them back.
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

public final class FragmentPartialAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputLayout amountLayout;

  /**
   * This is one of two MaterialButton fields; confirmAmount and payLater share a type, so their
   * constructor positions must not be swapped.
   */
  @NonNull
  public final MaterialButton confirmAmount;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  /**
   * paidAmount and pendingValue are exposed, while the similarly typed headPaidAmount and
   * headPendingLabel are checked by bind but not exposed.
   */
  @NonNull
  public final TextView paidAmount;

  @NonNull
  public final MaterialButton payLater;

  @NonNull
  public final TextView pendingValue;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * The constructor has twelve parameters for ten fields: the two head TextViews are accepted and
   * not assigned, so after construction only getRoot() can reach them.
   */
  public FragmentPartialAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText amount, @NonNull TextInputLayout amountLayout,
      @NonNull MaterialButton confirmAmount, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull TextView headPaidAmount, @NonNull TextView headPendingLabel,
      @NonNull TextView paidAmount, @NonNull MaterialButton payLater,
      @NonNull TextView pendingValue, @NonNull CircularProgressIndicator progressBar,
      @NonNull NestedScrollView scrollContent) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.confirmAmount = confirmAmount;
    this.errorStub = errorStub;
    this.paidAmount = paidAmount;
    this.payLater = payLater;
    this.pendingValue = pendingValue;
    this.progressBar = progressBar;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartialAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartialAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partial_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartialAmountBinding bind(@NonNull View rootView) {
    // A null from any lookup breaks straight to the throw below and skips the remaining lookups.
    // If confirmAmount is missing, amount and amountLayout are found, the break happens on the
    // third lookup, and the eight after it never run. The message then names confirmAmount.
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

      id = R.id.confirmAmount;
      MaterialButton confirmAmount = rootView.findViewById(id);
      if (confirmAmount == null) {
        break missingId;
      }

      id = R.id.errorStub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.headPaidAmount;
      TextView headPaidAmount = rootView.findViewById(id);
      if (headPaidAmount == null) {
        break missingId;
      }

      id = R.id.headPendingLabel;
      TextView headPendingLabel = rootView.findViewById(id);
      if (headPendingLabel == null) {
        break missingId;
      }

      id = R.id.paidAmount;
      TextView paidAmount = rootView.findViewById(id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.payLater;
      MaterialButton payLater = rootView.findViewById(id);
      if (payLater == null) {
        break missingId;
      }

      id = R.id.pendingValue;
      TextView pendingValue = rootView.findViewById(id);
      if (pendingValue == null) {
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

      // The root cast and the positional argument list must both match the constructor; several of
      // these arguments are TextViews and would compile in any order.
      return new FragmentPartialAmountBinding((ConstraintLayout) rootView, amount, amountLayout, confirmAmount, errorStub, headPaidAmount, headPendingLabel, paidAmount, payLater, pendingValue, progressBar, scrollContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
