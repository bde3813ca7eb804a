/*
 * Binds the already-requested layout. It checks that the text view exists and exposes the
 * ConstraintLayout root through getRoot.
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

public final class AlreadyRequestedViewBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public AlreadyRequestedViewBinding(ConstraintLayout rootView,
      AppCompatTextView textView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyRequestedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadyRequestedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate(inflater) passes a null parent and false, so the view gets no parent layout params
    // and stays detached. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.already_requested_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyRequestedViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception after the labelled block reports text_view by
    // its full resource name.
    int id;
    missingId: {
      id = R.id.text_view;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AlreadyRequestedViewBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
