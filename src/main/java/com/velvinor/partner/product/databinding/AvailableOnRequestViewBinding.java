/*
 * Binds the available-on-request layout. bind checks that the label and available text views
 * exist, in that order, and the binding exposes the ConstraintLayout root.
 */
package com.velvinor.partner.product.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AvailableOnRequestViewBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public AvailableOnRequestViewBinding(ConstraintLayout rootView,
      AppCompatTextView label, AppCompatTextView available) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableOnRequestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableOnRequestViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. addView does the attaching, so passing true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.available_on_request_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableOnRequestViewBinding bind(@NonNull View rootView) {
    // The last id assigned before a break names the missing view. If label is present but
    // available is not, the message names available.
    int id;
    missingId: {
      id = R.id.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }
      id = R.id.available;
      AppCompatTextView available = rootView.findViewById(id);
      if (available == null) {
        break missingId;
      }
      // Reached only when both lookups succeed. The root must be a ConstraintLayout.
      return new AvailableOnRequestViewBinding((ConstraintLayout) rootView, label, available);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
