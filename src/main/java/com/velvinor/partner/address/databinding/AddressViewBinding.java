/*
 * Binds the address_view row's delete, edit and radio buttons. inflate adds the layout into a
 * required parent and binds from it, so rootView is that parent. bind also needs the title barrier
 * present before it checks the buttons.
 */
package com.velvinor.partner.address.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class AddressViewBinding implements ViewBinding {
  /**
   * The view bind received; after inflate it is the parent, not a layout root.
   */
  public final View rootView;

  public final MaterialButton deleteButton;

  public final MaterialButton editButton;

  public final MaterialRadioButton radioButton;

  public AddressViewBinding(View rootView, Barrier title, MaterialButton deleteButton,
      MaterialButton editButton, MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.radioButton = radioButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout goes straight into parent, so a null parent is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is parent itself, so bind can search parent directly.
    inflater.inflate(R.layout.address_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // title is a Barrier; if it is absent, bind throws naming title before any button is
      // checked.
      Barrier title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.deleteButton;
      MaterialButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.editButton;
      MaterialButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.radio_button;
      MaterialRadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }
      return new AddressViewBinding(rootView, title, deleteButton, editButton, radioButton);
    }
    // id holds the first failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
