/*
 * Binds the payment_sub_head_item layout, whose root is a single TextView; bind performs no child
 * lookups.
 */
package com.velvinor.partner.payment.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PaymentSubHeadItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The second parameter is accepted but not stored; only rootView becomes a field.
   */
  public PaymentSubHeadItemBinding(@NonNull TextView rootView, @NonNull TextView orderValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSubHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSubHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_sub_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSubHeadItemBinding bind(@NonNull View rootView) {
    // A null would survive both casts, so this check makes a null rootView fail at once with a
    // message naming it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The same root is passed for both parameters, so orderValue here is the root TextView itself;
    // a root of another class throws ClassCastException.
    return new PaymentSubHeadItemBinding((TextView) rootView, (TextView) rootView);
  }
}
