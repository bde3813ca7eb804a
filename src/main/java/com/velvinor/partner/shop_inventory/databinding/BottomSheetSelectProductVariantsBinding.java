package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

/**
 * Holds view references for the product variant selection bottom sheet. Every field is final and
 * is set once.
 */
public final class BottomSheetSelectProductVariantsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * After inflate() this stub removes itself from the hierarchy, so the field then no longer
   * refers to a view on screen.
   */
  @NonNull
  public final ViewStub alreadyInInventoryStub;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final TextView productName;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView variantsList;

  public BottomSheetSelectProductVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub alreadyInInventoryStub, @NonNull Barrier bottomBarrier,
      @NonNull MaterialButton clearAllButton, @NonNull AppCompatImageView closeButton,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull View productBackground,
      @NonNull TextView productName, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialButton saveButton, @NonNull TextView title,
      @NonNull Barrier titleBarrier, @NonNull RecyclerView variantsList) {
    // The bottom barrier, title barrier and product background are taken as arguments but are not
    // kept as fields.
    this.rootView = rootView;
    this.alreadyInInventoryStub = alreadyInInventoryStub;
    this.clearAllButton = clearAllButton;
    this.closeButton = closeButton;
    this.errorStub = errorStub;
    this.productName = productName;
    this.progress = progress;
    this.saveButton = saveButton;
    this.title = title;
    this.variantsList = variantsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
