/*
 * Binds product_item, a MaterialCardView with a company text, an image and a name text. bind
 * checks company, image and name in that order and throws a NullPointerException naming the first
 * one not found. inflate creates the card and then binds it, and the binding exposes all three
 * views so callers can fill a product card directly.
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

import com.google.android.material.card.MaterialCardView;

public final class ProductItemBinding implements ViewBinding {
  /**
   * Card root, cast from the view given to bind. Another root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView company;

  /**
   * Image under the ID image, typed as AppCompatImageView. The generic lookup throws a
   * ClassCastException if that view has an incompatible type.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView name;

  /**
   * Stores all three child views and the root as given, without checking them.
   */
  public ProductItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView company,
      @NonNull AppCompatImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.company = company;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false so the returned view is the card, which bind casts. It is added to parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set to the view just searched.
    missingId: {
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      return new ProductItemBinding((MaterialCardView) rootView, company, image, name);
    }
    // Example: company and image found but name missing, so id equals R.id.name and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
