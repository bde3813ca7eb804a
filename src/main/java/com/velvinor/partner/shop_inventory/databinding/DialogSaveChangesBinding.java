/*
 * Gives typed access to the save-changes dialog: its title and message text and the save and
 * discard buttons. inflate creates the layout root and passes it to bind, which looks up all four
 * ids and builds the binding only when each one is found. Every view bind finds is stored, so the
 * fields match the lookups one for one.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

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


  @NonNull
  public static DialogSaveChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params and does not attach, so bind receives the
   * dialog root rather than the parent; attaching is a separate step that needs parent to be
   * non-null.
   */
  @NonNull
  public static DialogSaveChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveChangesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight to the error path while id still
    // holds the missing id.
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }
      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }
      id = R.id.discard_button;
      MaterialButton discardButton = rootView.findViewById(id);
      if (discardButton == null) {
        break missingId;
      }
      id = R.id.save_button;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }
      // All four views have been found here; the cast fails with ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new DialogSaveChangesBinding((ConstraintLayout) rootView, dialogMessage, dialogTitle, discardButton, saveButton);
    }
    // Only the first missing id is named, in lookup order: with both title and message absent, the
    // message names id/dialog_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
