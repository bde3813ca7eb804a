/*
 * Holds the add icon, the counter text field and the remove icon of the counter layout, found by
 * id beneath a given root. inflate attaches the layout into parent and binds against parent
 * itself, so getRoot returns whatever view was passed in.
 */
package com.velvinor.partner.packaging.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class PackageOptionCounterViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final TextInputEditText counter;

  @NonNull
  public final AppCompatImageView remove;

  public PackageOptionCounterViewBinding(@NonNull View rootView, @NonNull AppCompatImageView add,
      @NonNull TextInputEditText counter, @NonNull AppCompatImageView remove) {
    this.rootView = rootView;
    this.add = add;
    this.counter = counter;
    this.remove = remove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageOptionCounterViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.package_option_counter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PackageOptionCounterViewBinding bind(@NonNull View rootView) {
    int id;
    // The first id whose lookup returns null ends the block, and that id names the missing view in
    // the exception; views after it are not checked.
    missingId: {
      id = R.id.add;
      AppCompatImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }
      id = R.id.counter;
      TextInputEditText counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }
      id = R.id.remove;
      AppCompatImageView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }
      // No cast is made here, so unlike the cart binding any View type works as the root.
      return new PackageOptionCounterViewBinding(rootView, add, counter, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
