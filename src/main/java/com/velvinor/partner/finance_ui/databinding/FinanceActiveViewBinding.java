/*
 * Binds a credit-status block that is inflated straight into a caller's ViewGroup. inflate adds
 * the layout's children to parent and then calls bind on parent itself. The parent therefore
 * becomes the binding's root, and every lookup searches the parent's whole subtree. bind requires
 * eleven ids, including two Barriers and one named view, and throws NullPointerException naming
 * the first absent. The binding exposes the button, credit limit, credit used and state message.
 */
package com.velvinor.partner.finance_ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FinanceActiveViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout class because it is whatever view bind was given,
   * usually the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView creditLimit;

  @NonNull
  public final TextView creditUsed;

  @NonNull
  public final TextView stateMessage;

  public FinanceActiveViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull Barrier buttonBarrier, @NonNull AppCompatTextView creditAmount,
      @NonNull Barrier detailsBarrier, @NonNull TextView creditLimit,
      @NonNull TextView creditLimitLabel, @NonNull TextView creditUsed,
      @NonNull TextView creditUsedLabel, @NonNull TextView headerLabel,
      @NonNull TextView stateMessage, @NonNull View view) {
    this.rootView = rootView;
    this.button = button;
    this.creditLimit = creditLimit;
    this.creditUsed = creditUsed;
    this.stateMessage = stateMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the two-argument LayoutInflater.inflate attaches to a non-null
   * parent. parent is therefore checked first, and a null parent throws NullPointerException with
   * message parent.
   */
  @NonNull
  public static FinanceActiveViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.finance_active_view, parent);
    // bind receives parent, not just the inflated children, so each id must be unique within
    // parent's subtree for the lookups to reach the newly added views.
    return bind(parent);
  }

  /**
   * Can also be called on any view that already contains these children, with no inflation.
   */
  @NonNull
  public static FinanceActiveViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.buttonBarrier;
      Barrier buttonBarrier = rootView.findViewById(id);
      if (buttonBarrier == null) {
        break missingId;
      }
      id = R.id.creditAmount;
      AppCompatTextView creditAmount = rootView.findViewById(id);
      if (creditAmount == null) {
        break missingId;
      }
      id = R.id.detailsBarrier;
      Barrier detailsBarrier = rootView.findViewById(id);
      if (detailsBarrier == null) {
        break missingId;
      }
      id = R.id.creditLimit;
      TextView creditLimit = rootView.findViewById(id);
      if (creditLimit == null) {
        break missingId;
      }
      id = R.id.creditLimitLabel;
      TextView creditLimitLabel = rootView.findViewById(id);
      if (creditLimitLabel == null) {
        break missingId;
      }
      id = R.id.creditUsed;
      TextView creditUsed = rootView.findViewById(id);
      if (creditUsed == null) {
        break missingId;
      }
      id = R.id.creditUsedLabel;
      TextView creditUsedLabel = rootView.findViewById(id);
      if (creditUsedLabel == null) {
        break missingId;
      }
      id = R.id.headerLabel;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }
      id = R.id.stateMessage;
      TextView stateMessage = rootView.findViewById(id);
      if (stateMessage == null) {
        break missingId;
      }
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      // rootView is passed through uncast, so any View type is accepted as root.
      return new FinanceActiveViewBinding(rootView, button, buttonBarrier, creditAmount, detailsBarrier, creditLimit, creditLimitLabel, creditUsed, creditUsedLabel, headerLabel, stateMessage, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
