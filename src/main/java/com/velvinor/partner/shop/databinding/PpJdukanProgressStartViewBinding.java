/*
 * Binds the pp_jdukan_progress_start_view layout and requires an image_view child and a text_view
 * child, though the binding keeps only the root ConstraintLayout. inflate creates the view tree,
 * attaches it if asked, and then hands it to bind for the lookups.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PpJdukanProgressStartViewBinding
        implements ViewBinding {
    public final ConstraintLayout rootView;

    public PpJdukanProgressStartViewBinding(ConstraintLayout rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static PpJdukanProgressStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpJdukanProgressStartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done separately below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pp_jdukan_progress_start_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpJdukanProgressStartViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and id is reassigned before each one, so a null result breaks out
    // with id naming that view. For example, if image_view is found and text_view is missing, the
    // message names text_view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      return new PpJdukanProgressStartViewBinding((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
