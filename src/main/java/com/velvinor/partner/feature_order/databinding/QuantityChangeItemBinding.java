/*
 * Binds the quantity-change sub-layout, a ConstraintLayout root exposing two AppCompatTextViews,
 * itemCancelledText and quantityChangedText. It is used on its own through inflate, or, as in
 * OrdersPackageItemViewBinding, by calling bind on a child view of a larger tree. bind requires
 * three ids, including one named view, and throws NullPointerException naming the first absent.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QuantityChangeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCancelledText;

  @NonNull
  public final AppCompatTextView quantityChangedText;

  public QuantityChangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCancelledText,
      @NonNull AppCompatTextView quantityChangedText, @NonNull View view) {
    this.rootView = rootView;
    this.itemCancelledText = itemCancelledText;
    this.quantityChangedText = quantityChangedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached; addView attaches it only when asked, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.quantity_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * When called from the package row binding, rootView is that row's quantityView child, so the
   * lookups search only inside it.
   */
  @NonNull
  public static QuantityChangeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemCancelledText;
      AppCompatTextView itemCancelledText = rootView.findViewById(id);
      if (itemCancelledText == null) {
        break missingId;
      }
      id = R.id.quantityChangedText;
      AppCompatTextView quantityChangedText = rootView.findViewById(id);
      if (quantityChangedText == null) {
        break missingId;
      }
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      return new QuantityChangeItemBinding((ConstraintLayout) rootView, itemCancelledText, quantityChangedText, view);
    }
    // The resource name in the message comes from this inner layout, which tells a caller binding
    // a larger row where the failure lies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
