/*
 * Binds the saved_amount_layout, whose ConstraintLayout root contains one AppCompatTextView with
 * the total_saved ID. Both inflate overloads inflate the layout and pass its root to bind, so
 * every instance exists only after total_saved has been found.
 */
package com.velvinor.partner.loyalty_discount_ui.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;

public final class SavedAmountLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView totalSaved;

  public SavedAmountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView totalSaved) {
    this.rootView = rootView;
    this.totalSaved = totalSaved;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedAmountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked. If total_saved is missing, the break leaves id equal to
    // R.id.total_saved, and its resource name goes into the exception message.
    missingId: {
      id = R.id.total_saved;
      AppCompatTextView totalSaved = rootView.findViewById(id);
      if (totalSaved == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SavedAmountLayoutBinding((ConstraintLayout) rootView, totalSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SavedAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedAmountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.saved_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
