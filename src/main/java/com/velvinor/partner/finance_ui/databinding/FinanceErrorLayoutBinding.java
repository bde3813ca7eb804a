/*
 * Inflates finance_error_layout into a caller's ViewGroup and binds that parent as root, exposing
 * a MaterialButton and a message TextView. bind requires button, title and message in that order,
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

import com.google.android.material.button.MaterialButton;

public final class FinanceErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView message;

  public FinanceErrorLayoutBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView title, @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with message parent instead of letting the inflater run without a parent to
    // attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, so calling this twice on one
    // parent adds a second set of children.
    inflater.inflate(R.layout.finance_error_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FinanceErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup runs over parent's whole subtree, so ids must not repeat inside it.
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      return new FinanceErrorLayoutBinding(rootView, button, title, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
