/*
 * Wraps the package option cart layout so callers can use its children directly. inflate adds the
 * layout into a supplied parent and hands that parent to bind. bind looks up every required child
 * by id, stops at the first one that is absent and throws naming it. On success the found views
 * are stored in final fields, and getRoot returns the outer ConstraintLayout.
 */
package com.velvinor.partner.packaging.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.packaging.PackageCounterView;

public final class PackageOptionCartViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final PackageCounterView optionCounter;

  @NonNull
  public final TextView optionPrice;

  @NonNull
  public final TextView priceWithGstLabel;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatButton remove;

  /**
   * The card found under R.id.root_view inside the outer layout.
   */
  @NonNull
  public final MaterialCardView rootView;

  public PackageOptionCartViewBinding(@NonNull ConstraintLayout rootView_,
      @Nullable Barrier barrier, @NonNull TextView companyName,
      @NonNull RoundedCornerImageView image, @NonNull PackageCounterView optionCounter,
      @NonNull TextView optionPrice, @NonNull TextView priceWithGstLabel,
      @NonNull TextView productName, @NonNull AppCompatButton remove,
      @NonNull MaterialCardView rootView) {
    this.rootView_ = rootView_;
    this.companyName = companyName;
    this.image = image;
    this.optionCounter = optionCounter;
    this.optionPrice = optionPrice;
    this.priceWithGstLabel = priceWithGstLabel;
    this.productName = productName;
    this.remove = remove;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static PackageOptionCartViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attaching to parent makes parent itself the root that bind searches, so parent must be a
    // ConstraintLayout or bind throws ClassCastException.
    inflater.inflate(R.layout.package_option_cart_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PackageOptionCartViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null leaves this block with id still set to that
    // view; for example, a layout lacking remove reports R.id.remove, and later ids are not
    // checked.
    missingId: {
      id = R.id.barrier_start;
      // A missing barrier fails binding exactly as a missing stored view does.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }
      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }
      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.option_counter;
      PackageCounterView optionCounter = rootView.findViewById(id);
      if (optionCounter == null) {
        break missingId;
      }
      id = R.id.option_price;
      TextView optionPrice = rootView.findViewById(id);
      if (optionPrice == null) {
        break missingId;
      }
      id = R.id.price_with_gst_label;
      TextView priceWithGstLabel = rootView.findViewById(id);
      if (priceWithGstLabel == null) {
        break missingId;
      }
      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.remove;
      AppCompatButton remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }
      id = R.id.root_view;
      MaterialCardView rootView0 = rootView.findViewById(id);
      if (rootView0 == null) {
        break missingId;
      }
      return new PackageOptionCartViewBinding((ConstraintLayout) rootView, barrier, companyName, image, optionCounter, optionPrice, priceWithGstLabel, productName, remove, rootView0);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
