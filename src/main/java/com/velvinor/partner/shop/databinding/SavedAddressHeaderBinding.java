/*
 * Binds the saved_address_header layout. bind requires the root to hold an AppCompatTextView with
 * id tvHeading and, once it is found, wraps the ConstraintLayout root; the heading view is not
 * kept as a field. Both inflate overloads go through bind.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SavedAddressHeaderBinding
        implements ViewBinding {
    public final ConstraintLayout rootView;

    public SavedAddressHeaderBinding(ConstraintLayout rootView, AppCompatTextView textView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SavedAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedAddressHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.saved_address_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedAddressHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If tvHeading is missing, the break skips the return, and the code below throws
    // NullPointerException naming the id's resource name.
    missingId: {
      id = R.id.tvHeading;
      AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root.
      return new SavedAddressHeaderBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
