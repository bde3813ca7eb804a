/*
 * Exposes the checkbox, heading, price, GST label, counter and delete icon of the package option
 * layout as final fields. inflate attaches the layout into parent and binds against parent. bind
 * looks up each required child in a fixed order and throws with the resource name of the first id
 * it cannot find. getRoot returns the view that bind received.
 */
package com.velvinor.partner.packaging.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.velvinor.partner.packaging.PackageCounterView;

public final class PackageOptionViewBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent, not a view created by inflation.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView gstLabel;

  @NonNull
  public final MaterialCheckBox optionCheckbox;

  /**
   * Same PackageCounterView widget type as the cart binding's optionCounter.
   */
  @NonNull
  public final PackageCounterView optionCounter;

  @NonNull
  public final AppCompatImageView optionDelete;

  @NonNull
  public final TextView optionHead;

  @NonNull
  public final TextView optionPrice;

  public PackageOptionViewBinding(@NonNull View rootView, @Nullable Barrier barrier,
      @NonNull TextView gstLabel, @NonNull MaterialCheckBox optionCheckbox,
      @NonNull PackageCounterView optionCounter, @NonNull AppCompatImageView optionDelete,
      @NonNull TextView optionHead, @NonNull TextView optionPrice) {
    this.rootView = rootView;
    this.gstLabel = gstLabel;
    this.optionCheckbox = optionCheckbox;
    this.optionCounter = optionCounter;
    this.optionDelete = optionDelete;
    this.optionHead = optionHead;
    this.optionPrice = optionPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageOptionViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must not be null; the layout is attached to it, and parent becomes the binding's
    // root.
    inflater.inflate(R.layout.package_option_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PackageOptionViewBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id left on the failed lookup, and views found before it are discarded;
    // for example, a layout without option_delete reaches the throw with id equal to
    // R.id.option_delete.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }
      id = R.id.gst_label;
      TextView gstLabel = rootView.findViewById(id);
      if (gstLabel == null) {
        break missingId;
      }
      id = R.id.option_checkbox;
      MaterialCheckBox optionCheckbox = rootView.findViewById(id);
      if (optionCheckbox == null) {
        break missingId;
      }
      id = R.id.option_counter;
      PackageCounterView optionCounter = rootView.findViewById(id);
      if (optionCounter == null) {
        break missingId;
      }
      id = R.id.option_delete;
      AppCompatImageView optionDelete = rootView.findViewById(id);
      if (optionDelete == null) {
        break missingId;
      }
      id = R.id.option_head;
      TextView optionHead = rootView.findViewById(id);
      if (optionHead == null) {
        break missingId;
      }
      id = R.id.option_price;
      TextView optionPrice = rootView.findViewById(id);
      if (optionPrice == null) {
        break missingId;
      }
      // No cast is applied to rootView, so the root may be any View, unlike the cart binding,
      // which requires a ConstraintLayout.
      return new PackageOptionViewBinding(rootView, barrier, gstLabel, optionCheckbox, optionCounter, optionDelete, optionHead, optionPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
