/*
 * Binds the fullscreen_image_dialog layout, a ConstraintLayout with a PhotoView and a circular
 * progress indicator, to typed fields. inflate creates the tree and calls bind. bind checks the
 * image first and then the progress indicator, and throws a NullPointerException with the resource
 * name of the first id it cannot find.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FullscreenImageDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PhotoView image;

  public final CircularProgressIndicator progress;

  public FullscreenImageDialogBinding(ConstraintLayout rootView,
      PhotoView image, CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, in which case addView
    // attaches the view and parent must not be null.
    View root = inflater.inflate(R.layout.fullscreen_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static FullscreenImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets each failed lookup jump straight to the error path, with id still
    // holding that view's id.
    missingId: {
      id = R.id.image;
      PhotoView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The binding is built only when both views exist, and the root must be a ConstraintLayout
      // or the cast throws.
      return new FullscreenImageDialogBinding((ConstraintLayout) rootView, image, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
