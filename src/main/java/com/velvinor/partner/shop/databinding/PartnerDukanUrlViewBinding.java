/*
 * Binds partner_dukan_url_view: bind looks up five ids under a ConstraintLayout root and returns a
 * binding holding two MaterialButton views and an AppCompatImageView.
 * FragmentPartnerDukanDetailBinding binds it over its partner_dukan_view include; inflate creates
 * it on its own.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PartnerDukanUrlViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonFacebook;

    /**
     * buttonShareUrl is an AppCompatImageView, not a button type, so only View-level APIs such as
     * click listeners apply to it.
     */
    @NonNull
    public final AppCompatImageView buttonShareUrl;

    @NonNull
    public final MaterialButton buttonWhatsApp;

    /**
     * general_frame_layout is taken as a plain View, so any View type under that id binds.
     */
    public PartnerDukanUrlViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonFacebook, @NonNull AppCompatImageView buttonShareUrl,
            @NonNull MaterialButton buttonWhatsApp, @NonNull View generalFrameLayout,
            @NonNull AppCompatTextView tvAddressTitle) {
        this.rootView = rootView;
        this.buttonFacebook = buttonFacebook;
        this.buttonShareUrl = buttonShareUrl;
        this.buttonWhatsApp = buttonWhatsApp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static PartnerDukanUrlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerDukanUrlViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the inflated root that bind casts.
    View root = inflater.inflate(R.layout.partner_dukan_url_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerDukanUrlViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup so the break names the missing view; the two button ids and the image
    // id come before the frame and title.
    missingId: {
      id = R.id.button_facebook;
      MaterialButton buttonFacebook = rootView.findViewById(id);
      if (buttonFacebook == null) {
        break missingId;
      }
      id = R.id.button_share_url;
      AppCompatImageView buttonShareUrl = rootView.findViewById(id);
      if (buttonShareUrl == null) {
        break missingId;
      }
      id = R.id.button_whats_app;
      MaterialButton buttonWhatsApp = rootView.findViewById(id);
      if (buttonWhatsApp == null) {
        break missingId;
      }
      id = R.id.general_frame_layout;
      View generalFrameLayout = rootView.findViewById(id);
      if (generalFrameLayout == null) {
        break missingId;
      }
      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout; when bound from an include, the included view itself
      // is rootView.
      return new PartnerDukanUrlViewBinding((ConstraintLayout) rootView, buttonFacebook, buttonShareUrl, buttonWhatsApp, generalFrameLayout, tvAddressTitle);
    }
    // Example: an absent general_frame_layout gives a message ending in id/general_frame_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
