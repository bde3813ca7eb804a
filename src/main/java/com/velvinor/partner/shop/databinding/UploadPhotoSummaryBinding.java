/*
 * Inflates or wraps the upload_photo_summary layout, whose root must be a LinearLayoutCompat. No
 * child views are looked up, so the binding exposes only that root.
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

public final class UploadPhotoSummaryBinding
        implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public UploadPhotoSummaryBinding(LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static UploadPhotoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPhotoSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand below. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.upload_photo_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPhotoSummaryBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView". The cast below throws
    // ClassCastException for a root that is not a LinearLayoutCompat.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new UploadPhotoSummaryBinding((LinearLayoutCompat) rootView);
  }
}
