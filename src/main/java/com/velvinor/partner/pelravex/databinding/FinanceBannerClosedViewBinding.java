/*
 * Binds a closed-state finance banner layout and exposes the banner's root and its hide button.
 * inflate adds the layout's views directly under the given parent and searches that parent, so the
 * parent becomes the binding's root. bind runs the same lookups on a view that already holds the
 * layout. Both check the caption, error message, label image, header, hide button and message
 * views in that fixed order. The first one not found ends the search with a NullPointerException
 * naming its id.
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

public final class FinanceBannerClosedViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageButton hideBanner;

  public FinanceBannerClosedViewBinding(@NonNull View rootView,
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
   * parent must be non-null, because the two-argument inflate attaches the new views to it and
   * every lookup below runs on parent.
   */
  @NonNull
  public static FinanceBannerClosedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.finance_banner_closed_view, parent);
    int id;
    // Each step records its id before searching, so a break carries out the id that failed. For
    // example, if caption and error_message are found but finboxlabel is not, id equals
    // R.id.finboxlabel when the block is left.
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

      // This return is reached only when all six lookups found a view; parent itself is passed as
      // the root.
      return new FinanceBannerClosedViewBinding(parent, caption, errorMessage, finboxlabel, header,
          hideBanner, message);
    }
    // Reached only through a break, so id still holds the id of the failed lookup. getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Works like inflate but inflates and attaches nothing. It only searches rootView, which becomes
   * the binding's root unchanged.
   */
  @NonNull
  public static FinanceBannerClosedViewBinding bind(@NonNull View rootView) {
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
      // The lookups follow the same order as in inflate, so the two methods report the same first
      // missing view for the same layout.
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      return new FinanceBannerClosedViewBinding(rootView, caption, errorMessage, finboxlabel, header, hideBanner, message);
    }
    // The exception text is the fixed prefix followed by the resource name of the id that broke
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
