/*
 * Inflates finance_inactive_view into a caller's ViewGroup and binds that parent as root, exposing
 * the action button and errorMessage. bind requires five ids in order: button, inactiveMessage,
 * errorMessage, loanDescription and poweredByText. It throws NullPointerException naming the first
 * one absent.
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

import com.google.android.material.button.MaterialButton;

public final class FinanceInactiveViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView errorMessage;

  public FinanceInactiveViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView inactiveMessage, @NonNull TextView errorMessage,
      @NonNull TextView loanDescription, @NonNull TextView poweredByText) {
    this.rootView = rootView;
    this.button = button;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceInactiveViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate attaches children to parent; a null parent
    // throws NullPointerException with message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.finance_inactive_view, parent);
    // bind searches all of parent, not only the new children, so any view already in parent with
    // one of these ids can be matched instead.
    return bind(parent);
  }

  @NonNull
  public static FinanceInactiveViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      // inactiveMessage is an AppCompatTextView while the other text views are plain TextView.
      // findViewById's result is assigned with an implicit cast, so a view of another type with
      // this id throws ClassCastException.
      id = R.id.inactiveMessage;
      AppCompatTextView inactiveMessage = rootView.findViewById(id);
      if (inactiveMessage == null) {
        break missingId;
      }
      id = R.id.errorMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }
      id = R.id.loanDescription;
      TextView loanDescription = rootView.findViewById(id);
      if (loanDescription == null) {
        break missingId;
      }
      id = R.id.poweredByText;
      TextView poweredByText = rootView.findViewById(id);
      if (poweredByText == null) {
        break missingId;
      }
      return new FinanceInactiveViewBinding(rootView, button, inactiveMessage, errorMessage, loanDescription, poweredByText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
