/*
 * Binds a banner layout that offers an apply action and exposes the banner's root and its button.
 * inflate places the layout's views under the given parent and searches that parent, which becomes
 * the binding's root. bind searches a view that already holds the layout. Button, caption, error
 * message, label image, header and message must all be present and are checked in that order. The
 * first missing view raises a NullPointerException naming its id.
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
import com.ocd.salesbee.R;

public final class PelravexBannerApplyViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  public PelravexBannerApplyViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView caption, @NonNull TextView errorMessage,
      @NonNull AppCompatImageView finboxlabel, @NonNull TextView header, @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflated views are attached to parent, so parent must be non-null and is the view every
   * lookup below searches.
   */
  @NonNull
  public static PelravexBannerApplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.pelravex_banner_apply_view, parent);
    int id;
    // id is assigned just before each lookup, so a break carries the id that found nothing. For
    // example, if button is found but caption is not, the exception names caption and the later
    // ids are never searched.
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

      // Reached only when all six views were found; parent is passed as the root.
      return new PelravexBannerApplyViewBinding(parent, button, caption, errorMessage, finboxlabel,
          header, message);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a package:type/entry
    // name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Searches rootView for the same six ids in the same order as inflate, without inflating
   * anything, and keeps rootView as the root.
   */
  @NonNull
  public static PelravexBannerApplyViewBinding bind(@NonNull View rootView) {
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
      // Every required view is present under rootView here.
      return new PelravexBannerApplyViewBinding(rootView, button, caption, errorMessage, finboxlabel, header, message);
    }
    // The message names the single id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
