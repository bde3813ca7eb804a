package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds view references for the save-changes dialog. Every constructor argument is kept as a final
 * field.
 */
public final class DialogSaveChangesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final MaterialButton discardButton;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * The two TextViews and the two MaterialButtons are passed by position. Swapping either pair
   * still compiles but binds the wrong view.
   */
  public DialogSaveChangesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull MaterialButton discardButton, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.discardButton = discardButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
