/*
 * Binds fragment_confirmation_page, which holds three included sub-layouts beside its own views.
 * bind finds each include by id, hands that subtree to the matching child binding's bind, then
 * goes on to the next id, so a problem inside an include surfaces from the child's bind rather
 * than from this one. The root must be a ConstraintLayout, and the result exposes the root and the
 * upload button.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentConfirmationPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The MaterialButton under upload_photo_button, the last id bind checks.
     */
    @NonNull
    public final MaterialButton uploadPhotoButton;

    /**
     * Receives the child bindings bind has already built for include_start, included and
     * included2, in that order, between imageCardView and spannedText.
     */
    public FragmentConfirmationPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull TextView headerText,
            @NonNull FrameLayout imageCardView, @NonNull PpJdukanProgressStartViewBinding includeStart,
            @NonNull PpDukanProgressStep3Binding included, @NonNull PpDukanProgressStep2Binding included2,
            @NonNull TextView spannedText, @NonNull TextView spannedText2,
            @NonNull MaterialButton uploadPhotoButton) {
        this.rootView = rootView;
        this.uploadPhotoButton = uploadPhotoButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentConfirmationPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the layout root, so bind receives the ConstraintLayout this
    // class casts to; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_confirmation_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order: frame_layout, header_text, image_card_view, include_start, included,
    // included2, spanned_text, spanned_text2, upload_photo_button; id trails the current step so
    // the failure message names the first one missing.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.image_card_view;
      FrameLayout imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }
      id = R.id.include_start;
      View includeStart_ = rootView.findViewById(id);
      if (includeStart_ == null) {
        break missingId;
      }
      // Runs only after include_start was found; that child's bind checks its own inner ids and
      // may throw its own exception before this method reaches the next lookup.
      PpJdukanProgressStartViewBinding includeStart = PpJdukanProgressStartViewBinding.bind(includeStart_);
      id = R.id.included;
      View included_ = rootView.findViewById(id);
      if (included_ == null) {
        break missingId;
      }
      // included is bound as PpDukanProgressStep3Binding and included2 as
      // PpDukanProgressStep2Binding, so which child type each include gets rests on its id, not on
      // its position in the layout.
      PpDukanProgressStep3Binding included = PpDukanProgressStep3Binding.bind(included_);
      id = R.id.included2;
      View included2_ = rootView.findViewById(id);
      if (included2_ == null) {
        break missingId;
      }
      // PpDukanProgressStep2Binding.bind needs a ConstraintLayout root holding step_icon, so the
      // view under included2 must be such a layout or binding throws.
      PpDukanProgressStep2Binding included2 = PpDukanProgressStep2Binding.bind(included2_);
      id = R.id.spanned_text;
      TextView spannedText = rootView.findViewById(id);
      if (spannedText == null) {
        break missingId;
      }
      id = R.id.spanned_text2;
      TextView spannedText2 = rootView.findViewById(id);
      if (spannedText2 == null) {
        break missingId;
      }
      id = R.id.upload_photo_button;
      MaterialButton uploadPhotoButton = rootView.findViewById(id);
      if (uploadPhotoButton == null) {
        break missingId;
      }
      // rootView is cast last; a root that is not a ConstraintLayout throws ClassCastException
      // even though every child binding succeeded.
      return new FragmentConfirmationPageBinding((ConstraintLayout) rootView, frameLayout, headerText, imageCardView, includeStart, included, included2, spannedText, spannedText2, uploadPhotoButton);
    }
    // Reached only through a break; id names the view not found, for example a message ending in
    // id/included2 when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
