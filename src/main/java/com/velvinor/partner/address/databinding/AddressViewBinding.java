package com.velvinor.partner.address.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Binding for one address row. Select, edit and delete are exposed; rootView is a plain View.
 */
public final class AddressViewBinding implements ViewBinding {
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
}
