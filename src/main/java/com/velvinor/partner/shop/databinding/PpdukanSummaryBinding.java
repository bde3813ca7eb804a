/*
 * Inflates or wraps the ppdukan_summary layout, whose root must be a LinearLayoutCompat. No child
 * views are looked up, so bind only casts the root, and the binding exposes just that root.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class PpdukanSummaryBinding
        implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public PpdukanSummaryBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static PpdukanSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpdukanSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added below only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ppdukan_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpdukanSummaryBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView" rather than being stored. The cast
    // on the next line throws ClassCastException if the root is not a LinearLayoutCompat.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PpdukanSummaryBinding((LinearLayoutCompat) rootView);
  }
}
