package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Holds view references for the manage-inventory screen. Every argument is stored as a final
 * field.
 */
public final class FragmentManageInventoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final MaterialButton addProductButton;

  @NonNull
  public final ConstraintLayout buttonContent;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final MaterialButton editInventoryButton;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments are positional and several share a type. Swapping the two MaterialButtons, or the
   * two ConstraintLayouts, compiles but binds the wrong view.
   */
  public FragmentManageInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull MaterialButton addProductButton,
      @NonNull ConstraintLayout buttonContent, @NonNull RecyclerView content,
      @NonNull MaterialButton editInventoryButton, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.addProductButton = addProductButton;
    this.buttonContent = buttonContent;
    this.content = content;
    this.editInventoryButton = editInventoryButton;
    this.errorStub = errorStub;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
