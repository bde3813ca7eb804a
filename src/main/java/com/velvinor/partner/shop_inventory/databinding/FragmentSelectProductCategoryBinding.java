package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Holds view references for the screen used to select a product category.
 */
public final class FragmentSelectProductCategoryBinding implements ViewBinding {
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
  public final ErrorLayoutViewStub errorStub;

  /**
   * Typed as a FrameLayout here, unlike the CircularProgressIndicator progress fields in other
   * bindings. Indicator-specific methods are not available on it.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * rootView and buttonContent share a type, so their order in this call must match the layout.
   */
  public FragmentSelectProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull MaterialButton addProductButton,
      @NonNull ConstraintLayout buttonContent, @NonNull RecyclerView content,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull FrameLayout progress,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.addProductButton = addProductButton;
    this.buttonContent = buttonContent;
    this.content = content;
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
