/*
 * Binds an active-state banner layout and exposes its root and its hide button. inflate adds the
 * layout's views under the supplied parent and searches that parent, which then serves as the
 * root. bind searches a view that already contains the layout. Six views are checked in a fixed
 * order: caption, error message, label image, header, hide button and message. A lookup that
 * returns null stops the search with a NullPointerException naming that id.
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

import com.ocd.salesbee.R;

public final class PelravexBannerActiveViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageButton hideBanner;

  public PelravexBannerActiveViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView caption, @NonNull TextView errorMessage,
      @NonNull AppCompatImageView finboxlabel, @NonNull TextView header,
      @NonNull AppCompatImageButton hideBanner, @NonNull TextView message) {
    this.rootView = rootView;
    this.hideBanner = hideBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent has to be non-null, because inflate attaches the new views to it and every later lookup
   * searches it.
   */
  @NonNull
  public static PelravexBannerActiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.pelravex_banner_active_view, parent);
    int id;
    // Before each search, id is set to the id being looked up, so a break leaves the failing id
    // behind. For instance, if caption, error_message and finboxlabel are found but header is
    // missing, the exception names header.
    missingId: {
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

      // Every lookup found a view; the binding is built with parent as its root.
      return new PelravexBannerActiveViewBinding(parent, caption, errorMessage, finboxlabel, header,
          hideBanner, message);
    }
    // Reached only through a break. The numeric id is turned into its package:type/entry resource
    // name for the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Does no inflation. It runs the same ordered lookups on rootView, which becomes the root as is.
   */
  @NonNull
  public static PelravexBannerActiveViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // All six views exist under rootView at this point.
      return new PelravexBannerActiveViewBinding(rootView, caption, errorMessage, finboxlabel, header, hideBanner, message);
    }
    // The exception text ends in the name of the first id in the sequence that had no matching
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
