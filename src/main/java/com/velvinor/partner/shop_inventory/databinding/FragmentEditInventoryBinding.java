package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Holds view references for the edit-inventory screen. Each constructor argument is kept as a
 * final field, so no view can be swapped after construction.
 */
public final class FragmentEditInventoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContent;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final FrameLayout progressSave;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * rootView and buttonContent are both ConstraintLayout. Passing them in swapped order compiles
   * but binds the wrong layouts.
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

}
