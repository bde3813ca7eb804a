/*
 * Binds home_legal_item, a MaterialCardView holding a button, a close button, a description and
 * two text views. bind checks button, close_banner, description, text_view4 and text_view5 in that
 * order. It throws a NullPointerException naming the first one missing. The binding keeps the card
 * root, the action button and the close button, and inflate creates the layout before delegating
 * to bind.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class HomeLegalItemBinding implements ViewBinding {
  /**
   * Card root, cast from the view passed to bind. A different root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Action button found under the ID button.
   */
  @NonNull
  public final MaterialButton button;

  /**
   * Image button found under close_banner. Callers attach the banner's close handling to it.
   */
  @NonNull
  public final AppCompatImageButton closeBanner;

  /**
   * Keeps the root and both buttons from the views bind verified. The text arguments are required
   * by bind but not stored.
   */
  public HomeLegalItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageButton closeBanner,
      @NonNull AppCompatTextView description, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.button = button;
    this.closeBanner = closeBanner;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLegalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLegalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false so the returned view is the card, which bind casts. It is attached to
    // parent only on request.
    View root = inflater.inflate(R.layout.home_legal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLegalItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id set to the missing ID. Views after it are not
    // searched.
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.close_banner;
      AppCompatImageButton closeBanner = rootView.findViewById(id);
      if (closeBanner == null) {
        break missingId;
      }
      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }
      id = R.id.text_view4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.text_view5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }
      // Reached only after all five children were found under the root.
      return new HomeLegalItemBinding((MaterialCardView) rootView, button, closeBanner, description, textView4, textView5);
    }
    // Example: if the close button is absent, id equals R.id.close_banner and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
