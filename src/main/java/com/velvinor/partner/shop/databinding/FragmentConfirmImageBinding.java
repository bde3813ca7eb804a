/*
 * Wraps the fragment_confirm_image layout, whose ConstraintLayout root must hold two
 * MaterialButton views, an error stub, an image view, a progress FrameLayout and a title text.
 * inflate feeds its new tree to bind; bind resolves the six ids in a fixed order and either
 * returns the binding or throws, naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentConfirmImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * changePhotoButton and confirmImageButton are both MaterialButton, told apart only by the ids
     * change_photo_button and confirm_image_button; swapping those ids in the layout would swap
     * the fields without any error.
     */
    @NonNull
    public final MaterialButton changePhotoButton;

    @NonNull
    public final MaterialButton confirmImageButton;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    /**
     * The view found under image_partner_dukan must be an AppCompatImageView at run time, or its
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView imagePartnerDukan;

    @NonNull
    public final FrameLayout progressBar;

    /**
     * No null checks here; bind is the path that guarantees each argument was found before it is
     * stored.
     */
    public FragmentConfirmImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton changePhotoButton, @NonNull MaterialButton confirmImageButton,
            @NonNull ErrorLayoutViewStub errorStub, @NonNull AppCompatImageView imagePartnerDukan,
            @NonNull FrameLayout progressBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.changePhotoButton = changePhotoButton;
        this.confirmImageButton = confirmImageButton;
        this.errorStub = errorStub;
        this.imagePartnerDukan = imagePartnerDukan;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentConfirmImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs for its cast; true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_confirm_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run change_photo_button, confirm_image_button, error_stub, image_partner_dukan,
    // progress_bar, tv_title; the first null breaks out with id left on that entry.
    missingId: {
      id = R.id.change_photo_button;
      MaterialButton changePhotoButton = rootView.findViewById(id);
      if (changePhotoButton == null) {
        break missingId;
      }
      id = R.id.confirm_image_button;
      MaterialButton confirmImageButton = rootView.findViewById(id);
      if (confirmImageButton == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.image_partner_dukan;
      AppCompatImageView imagePartnerDukan = rootView.findViewById(id);
      if (imagePartnerDukan == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      // Casting rootView to ConstraintLayout is the last check, so a root of another type passes
      // every lookup yet throws ClassCastException here.
      return new FragmentConfirmImageBinding((ConstraintLayout) rootView, changePhotoButton, confirmImageButton, errorStub, imagePartnerDukan, progressBar, tvTitle);
    }
    // Example: with error_stub absent, the two button lookups succeed, id then holds the
    // error_stub id, and the message ends with id/error_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
