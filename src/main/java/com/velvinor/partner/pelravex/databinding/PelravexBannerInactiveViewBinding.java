/*
 * Binds an inactive-state banner layout and exposes four views: the root, an action button, a hide
 * button and a circular progress indicator. inflate attaches the layout's views to the given
 * parent and searches that parent, which becomes the root. bind performs the search on a view that
 * already holds the layout. Eight ids are checked in a fixed order, from button through
 * progressBar. The first id with no matching view ends the search with a NullPointerException
 * naming it.
 */
package com.velvinor.partner.pelravex.databinding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ocd.salesbee.R;

public final class PelravexBannerInactiveViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageButton hideBanner;

  @NonNull
  public final CircularProgressIndicator progressBar;

  public PelravexBannerInactiveViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView caption, @NonNull TextView errorMessage,
      @NonNull AppCompatImageView finboxlabel, @NonNull TextView header,
      @NonNull AppCompatImageButton hideBanner, @NonNull TextView message,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.hideBanner = hideBanner;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because inflate attaches the views to parent, parent must be non-null, and it is the view
   * every lookup below searches.
   */
  @NonNull
  public static PelravexBannerInactiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.pelravex_banner_inactive_view, parent);
    int id;
    // Each lookup first writes its id into id, so a break leaves id set to the view that was not
    // found. For example, if the first five views exist but hideBanner does not, the exception
    // names hideBanner, and message and progressBar are never searched.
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

      id = R.id.hideBanner;
      AppCompatImageButton hideBanner = parent.findViewById(id);
      if (hideBanner == null) {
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

      // All eight lookups found views; parent becomes the root of the binding.
      return new PelravexBannerInactiveViewBinding(parent, button, caption, errorMessage,
          finboxlabel, header, hideBanner, message, progressBar);
    }
    // Reached only through a break. getResourceName converts the id left in id into its
    // package:type/entry name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Runs the same eight lookups in the same order as inflate, but against rootView and without
   * inflating. rootView is kept as the root.
   */
  @NonNull
  public static PelravexBannerInactiveViewBinding bind(@NonNull View rootView) {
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
      id = R.id.hideBanner;
      AppCompatImageButton hideBanner = rootView.findViewById(id);
      if (hideBanner == null) {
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
      // Every required view exists under rootView once control reaches this return.
      return new PelravexBannerInactiveViewBinding(rootView, button, caption, errorMessage, finboxlabel, header, hideBanner, message, progressBar);
    }
    // The exception text names the single id at which the ordered search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
