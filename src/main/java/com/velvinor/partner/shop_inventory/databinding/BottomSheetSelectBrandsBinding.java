package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds view references for the brand selection bottom sheet. All fields are final and are
 * assigned only in the constructor.
 */
public final class BottomSheetSelectBrandsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final RecyclerView brandsList;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView title;

  public BottomSheetSelectBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull RecyclerView brandsList,
      @NonNull ConstraintLayout buttonContainer, @NonNull MaterialButton clearAllButton,
      @NonNull AppCompatImageView closeButton, @NonNull View divider, @NonNull TextView title,
      @NonNull Barrier titleBarrier) {
    // The button container, divider and title barrier are accepted but not stored, so they cannot
    // be reached through this binding.
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.brandsList = brandsList;
    this.clearAllButton = clearAllButton;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
