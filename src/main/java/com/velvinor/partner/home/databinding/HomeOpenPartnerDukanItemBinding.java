/*
 * Binds home_open_partner_dukan_item, a MaterialCardView root with an image, an open_dukan button
 * and an info text. bind checks those three views in that order and throws a NullPointerException
 * naming the first one missing. The binding keeps the card root and the button, and inflate builds
 * the layout before handing it to bind.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class HomeOpenPartnerDukanItemBinding implements ViewBinding {
  /**
   * Card root, cast by bind from the view it receives. A different root type throws a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Button found under open_dukan, kept so callers can react to taps on it.
   */
  @NonNull
  public final MaterialButton openDukan;

  /**
   * Keeps the root and the open_dukan button from the views bind verified. The image and info
   * arguments are required by bind but not stored.
   */
  public HomeOpenPartnerDukanItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialButton openDukan,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.openDukan = openDukan;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOpenPartnerDukanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOpenPartnerDukanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the returned view the card itself. Attachment to parent is done
    // manually when requested.
    View root = inflater.inflate(R.layout.home_open_partner_dukan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOpenPartnerDukanItemBinding bind(@NonNull View rootView) {
    int id;
    // Exits on the first null lookup with id naming it. Views after that point are not searched.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.open_dukan;
      MaterialButton openDukan = rootView.findViewById(id);
      if (openDukan == null) {
        break missingId;
      }
      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }
      // Reached only when image, open_dukan and info were all found under the card.
      return new HomeOpenPartnerDukanItemBinding((MaterialCardView) rootView, image, openDukan, info);
    }
    // Example: with image and open_dukan present but info missing, id is R.id.info and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
