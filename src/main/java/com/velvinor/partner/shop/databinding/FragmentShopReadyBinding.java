package com.velvinor.partner.shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Keeps the root, the done button and the toolbar. The icon, content, title and subtitle arguments
 * are not stored.
 */
public final class FragmentShopReadyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only doneButton and toolbar are kept besides the root.
   */
  public FragmentShopReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull AppCompatImageView iconCheck,
      @NonNull NestedScrollView layoutContent, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
