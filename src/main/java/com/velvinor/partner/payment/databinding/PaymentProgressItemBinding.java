/*
 * Binds the payment_progress_item layout, whose root is itself an OrderProgressView; with no child
 * lookups, bind only checks for null and casts the root.
 */
package com.velvinor.partner.payment.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.checkout_ui.OrderProgressView;

public final class PaymentProgressItemBinding implements ViewBinding {
  /**
   * The field is typed as OrderProgressView, so callers can use that class's methods on the root
   * without a cast.
   */
  @NonNull
  public final OrderProgressView rootView;

  public PaymentProgressItemBinding(@NonNull OrderProgressView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentProgressItemBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is another view class.
    return new PaymentProgressItemBinding((OrderProgressView) rootView);
  }
}
