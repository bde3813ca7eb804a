/*
 * Exposes the retry-save dialog's cancel and retry buttons and its message text as typed fields.
 * bind needs five ids, including an icon and a title that are checked but not kept, and throws on
 * the first one missing; inflate wraps layout inflation around bind.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogRetrySaveChangesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Receives every view bind found, in lookup order; only the root, both buttons and the message
   * are stored.
   */
  public DialogRetrySaveChangesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull AppCompatImageView icon,
      @NonNull TextView message, @NonNull MaterialButton retryButton,
      @NonNull TextView title) {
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


  @NonNull
  public static DialogRetrySaveChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false returns the dialog's own root, which bind casts. The manual
   * addView then attaches it when requested, which needs a non-null parent.
   */
  @NonNull
  public static DialogRetrySaveChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_retry_save_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetrySaveChangesBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the code after this block, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      id = R.id.retry_button;
      MaterialButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed; the cast requires the dialog's root to be a
      // ConstraintLayout.
      return new DialogRetrySaveChangesBinding((ConstraintLayout) rootView, cancelButton, icon, message, retryButton, title);
    }
    // The message carries the full resource name, so a dialog layout without a retry button
    // reports id/retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
