/*
 * Inflates checkout_progress_item and wraps its OrderProgressView root in a ViewBinding. There is
 * no separate bind step, so an instance comes either from a fresh inflation here or from calling
 * the constructor directly.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.partner.checkout_ui.OrderProgressView;

import java.util.Objects;

public final class CheckoutProgressItemBinding implements ViewBinding {
  @NonNull
  public final OrderProgressView rootView;

  public CheckoutProgressItemBinding(@NonNull OrderProgressView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException with the message rootView if inflation gave null. The cast below
    // fails if the root is not an OrderProgressView.
    Objects.requireNonNull(root, "rootView");
    return new CheckoutProgressItemBinding((OrderProgressView) root);
  }
}
