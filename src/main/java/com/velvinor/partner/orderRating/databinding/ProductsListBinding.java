/*
 * Binding for a products list layout whose root is the parent it is inflated into rather than a
 * view of its own.
 */
package com.velvinor.partner.orderRating.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ProductsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ProductsListBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates straight into parent and binds parent itself, so parent must be a
    // LinearLayoutCompat or the cast in bind throws ClassCastException.
    inflater.inflate(R.layout.products_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductsListBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail here with a NullPointerException naming rootView,
    // instead of producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ProductsListBinding((LinearLayoutCompat) rootView);
  }
}
