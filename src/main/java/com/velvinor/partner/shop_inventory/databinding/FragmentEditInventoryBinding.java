/*
 * Binds the edit-inventory screen: a toolbar, a content list, a button area with a save button, a
 * save progress container and an error stub. inflate inflates the layout, optionally attaches it
 * and passes the root to bind. bind checks all six ids in order and throws on the first one
 * missing; every view it finds is stored in a field.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentEditInventoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContent;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  /**
   * Unlike the progress fields in the bottom sheets, this one is typed as a FrameLayout.
   */
  @NonNull
  public final FrameLayout progressSave;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Every looked-up view has its own field here, so the constructor arguments and the fields match
   * one for one.
   */
  public FragmentEditInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContent, @NonNull RecyclerView content,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull FrameLayout progressSave,
      @NonNull MaterialButton saveButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.content = content;
    this.errorStub = errorStub;
    this.progressSave = progressSave;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentEditInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only for layout params; the inflated root is returned and
   * attached by hand, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentEditInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditInventoryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block and leaves id on that view, so the code after the
    // block can name it.
    missingId: {
      id = R.id.button_content;
      ConstraintLayout buttonContent = rootView.findViewById(id);
      if (buttonContent == null) {
        break missingId;
      }
      id = R.id.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.progress_save;
      FrameLayout progressSave = rootView.findViewById(id);
      if (progressSave == null) {
        break missingId;
      }
      id = R.id.save_button;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires the screen's root to be a ConstraintLayout; all six views are non-null
      // at this point.
      return new FragmentEditInventoryBinding((ConstraintLayout) rootView, buttonContent, content, errorStub, progressSave, saveButton, toolbar);
    }
    // With both the toolbar and the save button absent, the message names id/save_button, since it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
