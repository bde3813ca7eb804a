/*
 * Inflates finance_apply_for_credit_view into a caller's ViewGroup, which becomes the root; the
 * binding keeps only that root. bind requires title, tenureDescription and button, in that order,
 * and throws NullPointerException naming the first absent.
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
import androidx.viewbinding.ViewBinding;

public final class FinanceApplyForCreditViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public FinanceApplyForCreditViewBinding(@NonNull View rootView, @NonNull AppCompatTextView title,
      @NonNull TextView tenureDescription, @NonNull TextView button) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is null-checked before use because the two-argument inflate attaches the layout's
   * children to it.
   */
  @NonNull
  public static FinanceApplyForCreditViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.finance_apply_for_credit_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FinanceApplyForCreditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.tenureDescription;
      TextView tenureDescription = rootView.findViewById(id);
      if (tenureDescription == null) {
        break missingId;
      }
      // button is looked up as a plain TextView, so the id may belong to any TextView subclass,
      // MaterialButton included.
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // There is no cast on rootView, so the root may be any View.
      return new FinanceApplyForCreditViewBinding(rootView, title, tenureDescription, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
