package com.velvinor.partner.shop_inventory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds view references for the dialog that offers to retry saving changes.
 */
public final class DialogRetrySaveChangesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton retryButton;

  public DialogRetrySaveChangesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull AppCompatImageView icon,
      @NonNull TextView message, @NonNull MaterialButton retryButton,
      @NonNull TextView title) {
    // The icon and title arguments are not stored. Only the cancel button, message and retry
    // button are exposed.
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.message = message;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
