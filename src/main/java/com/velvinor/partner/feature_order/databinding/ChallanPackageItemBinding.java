/*
 * Binds the challan_package_item layout, a ConstraintLayout row with an image and four text views,
 * to typed fields. inflate creates the tree and calls bind, which requires five child ids in order
 * and throws a NullPointerException naming the first one it cannot find. The root plus those five
 * children become the binding's fields.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class ChallanPackageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView company;

  public final RoundedCornerImageView image;

  public final TextView name;

  public final TextView price;

  public final TextView status;

  public ChallanPackageItemBinding(ConstraintLayout rootView, TextView company,
      RoundedCornerImageView image, TextView name, TextView price,
      TextView statusMark) {
    this.rootView = rootView;
    this.company = company;
    this.image = image;
    this.name = name;
    this.price = price;
    // The view found under the id statusMark is stored in the field named status, so code using
    // this binding reaches it as status.
    this.status = statusMark;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallanPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallanPackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.challan_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ChallanPackageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }
      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }
      // The lookup uses the id statusMark, not status. A layout that only has a view with id
      // status fails here.
      id = R.id.statusMark;
      TextView statusMark = rootView.findViewById(id);
      if (statusMark == null) {
        break missingId;
      }
      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException rather than the missing-view error.
      return new ChallanPackageItemBinding((ConstraintLayout) rootView, company, image, name, price, statusMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
