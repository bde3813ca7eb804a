/*
 * Wraps a category dialog row whose whole layout is a single AppCompatTextView, so there are no
 * children to find. inflate creates the view and bind checks it for null and casts it.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SelectCategoryDialogItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public SelectCategoryDialogItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCategoryDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCategoryDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; adding happens below, only when
    // requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_category_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCategoryDialogItemBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message "rootView" for a null argument, before the
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than AppCompatTextView throws ClassCastException.
    return new SelectCategoryDialogItemBinding((AppCompatTextView) rootView);
  }
}
