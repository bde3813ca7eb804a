/*
 * Binds an incomplete-state banner layout and exposes the banner's root, its button and a circular
 * progress indicator. inflate adds the layout's views under the supplied parent and searches that
 * parent, which then serves as the root. bind searches a view that already contains the layout.
 * Seven views are checked in a fixed order, button first and progressBar last. The first one
 * missing aborts the search with a NullPointerException that names its id.
 */
package com.velvinor.partner.pelravex.databinding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ocd.salesbee.R;

public final class PelravexBannerIncompleteViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CircularProgressIndicator progressBar;

  public PelravexBannerIncompleteViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView caption, @NonNull TextView errorMessage,
      @NonNull AppCompatImageView finboxlabel, @NonNull TextView header, @NonNull TextView message,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent receives the inflated views directly, so it must be non-null and is the view all
   * lookups below search.
   */
  @NonNull
  public static PelravexBannerIncompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.pelravex_banner_incomplete_view, parent);
    int id;
    // id is reassigned before every findViewById, so the value present at a break identifies the
    // view that returned null. For example, if button through finboxlabel are found but header is
    // absent, the exception names header.
    missingId: {
      id = R.id.button;
      MaterialButton button = parent.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.caption;
      AppCompatTextView caption = parent.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = parent.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.finboxlabel;
      AppCompatImageView finboxlabel = parent.findViewById(id);
      if (finboxlabel == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = parent.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = com.razorpay.R.id.message;
      TextView message = parent.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = parent.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // All seven required views were found; parent is used as the root.
      return new PelravexBannerIncompleteViewBinding(parent, button, caption, errorMessage,
          finboxlabel, header, message, progressBar);
    }
    // Only reached by break. The failing id is rendered as a package:type/entry resource name for
    // the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates nothing. It searches rootView for the same seven ids in the same order and keeps
   * rootView as the root.
   */
  @NonNull
  public static PelravexBannerIncompleteViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.caption;
      AppCompatTextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }
      id = R.id.finboxlabel;
      AppCompatImageView finboxlabel = rootView.findViewById(id);
      if (finboxlabel == null) {
        break missingId;
      }
      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // Reaching this return means every required view exists under rootView.
      return new PelravexBannerIncompleteViewBinding(rootView, button, caption, errorMessage, finboxlabel, header, message, progressBar);
    }
    // The message names the id of the first lookup that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
