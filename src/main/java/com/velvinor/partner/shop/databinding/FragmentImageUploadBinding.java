/*
 * Binds fragment_image_upload: bind checks eight ids under a ConstraintLayout root, wraps the
 * subtree under the include id in UploadPhotoSummaryBinding, and returns a binding holding the
 * root, the progress FrameLayout and the upload button. inflate creates the tree and delegates to
 * bind, which throws naming the first id absent.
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

public final class FragmentImageUploadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view under progress_bar must be a FrameLayout or subclass at run time, or bind's
     * assignment throws ClassCastException.
     */
    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final MaterialButton uploadPhoto;

    /**
     * Parameter order follows bind's lookups, with the include binding placed between the two
     * spanned text views.
     */
    public FragmentImageUploadBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView headerText, @NonNull FrameLayout imageCardView,
            @NonNull AppCompatImageView imagePartnerDukan, @NonNull FrameLayout progressBar,
            @NonNull TextView spannedText, @NonNull UploadPhotoSummaryBinding include,
            @NonNull TextView spannedText2, @NonNull MaterialButton uploadPhoto) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.uploadPhoto = uploadPhoto;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent; the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break out of the block names the view that could not be found.
    missingId: {
      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.image_card_view;
      // image_card_view is looked up as a FrameLayout here, so the view under that id must be of
      // that type at run time.
      FrameLayout imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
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
      id = R.id.spanned_text;
      TextView spannedText = rootView.findViewById(id);
      if (spannedText == null) {
        break missingId;
      }
      id = R.id.include;
      View include_ = rootView.findViewById(id);
      if (include_ == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so an error inside
      // UploadPhotoSummaryBinding.bind surfaces before spanned_text2 and upload_photo are
      // searched.
      UploadPhotoSummaryBinding include = UploadPhotoSummaryBinding.bind(include_);
      id = R.id.spanned_text2;
      TextView spannedText2 = rootView.findViewById(id);
      if (spannedText2 == null) {
        break missingId;
      }
      id = R.id.upload_photo;
      MaterialButton uploadPhoto = rootView.findViewById(id);
      if (uploadPhoto == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups succeed.
      return new FragmentImageUploadBinding((ConstraintLayout) rootView, headerText, imageCardView, imagePartnerDukan, progressBar, spannedText, include, spannedText2, uploadPhoto);
    }
    // Example: a tree lacking only spanned_text2 gives a message ending in id/spanned_text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
