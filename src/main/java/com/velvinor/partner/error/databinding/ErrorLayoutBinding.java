/*
 * Gives typed access to the error layout, whose root view is an ErrorLayout holding a button, an
 * image, a message and a title. inflate loads the layout detached and can optionally add it to a
 * parent. bind is also called directly by DialogErrorBinding on an included error layout. All four
 * child views must be present, and all four are stored.
 */
package com.velvinor.partner.error.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ocd.salesbee.R;
import com.velvinor.partner.error.ErrorLayout;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final ErrorLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public ErrorLayoutBinding(@NonNull ErrorLayout rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView image, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ErrorLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate variant, and it takes an explicit parent. The parent is passed to the
   * inflater without attaching, so the inflated root is returned rather than the parent.
   */
  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be an ErrorLayout; if an included error layout has another root type, the
      // cast fails with ClassCastException.
      return new ErrorLayoutBinding((ErrorLayout) rootView, button, image, message, title);
    }
    // getResourceName yields the full resource name of the failing id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
