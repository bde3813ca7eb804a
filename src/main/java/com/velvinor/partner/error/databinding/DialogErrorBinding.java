/*
 * Gives typed access to an error dialog whose layout wraps a single included error layout. inflate
 * loads the dialog layout and passes its root to bind. bind finds the included view and delegates
 * to ErrorLayoutBinding.bind, which checks the button, image, message and title. A missing inner
 * view therefore raises an exception from that nested bind.
 */
package com.velvinor.partner.error.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  public DialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorLayoutBinding errorLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the included container is looked up here; its inner views are checked by the nested
      // bind.
      id = R.id.error_layout;
      View errorLayoutView = rootView.findViewById(id);
      if (errorLayoutView == null) {
        break missingId;
      }
      // If any inner view is missing, the exception is thrown inside ErrorLayoutBinding.bind and
      // names that inner id rather than error_layout.
      ErrorLayoutBinding errorLayoutBinding = ErrorLayoutBinding.bind(errorLayoutView);
      // The root is cast to ConstraintLayout, so the dialog layout must have that root type.
      return new DialogErrorBinding((ConstraintLayout) rootView, errorLayoutBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
