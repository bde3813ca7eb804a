/*
 * Binds fragment_partner_dukan_detail: a FrameLayout root with text views, a NestedScrollView, a
 * copy button, an error stub, two included sub-layouts and a LinearLayoutCompat under
 * progress_bar. bind walks eleven ids in order and builds PartnerDukanButtonGroupBinding and
 * PartnerDukanUrlViewBinding for the two includes as soon as each is found, so one call checks
 * both this layout and the inner views of the includes. Any missing id, here or inside an include,
 * throws an exception naming it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentPartnerDukanDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton copyURL;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    /**
     * Nested binding over the partner_dukan_buttons include; its three ShopDetailsButtonView
     * fields are reached through it.
     */
    @NonNull
    public final PartnerDukanButtonGroupBinding partnerDukanButtons;

    /**
     * Nested binding over the partner_dukan_view include, giving access to its two MaterialButton
     * fields and its AppCompatImageView.
     */
    @NonNull
    public final PartnerDukanUrlViewBinding partnerDukanView;

    /**
     * progressBar here is a LinearLayoutCompat, not the FrameLayout used under progress_bar in the
     * other bindings of this package, so shared code must not assume one type.
     */
    @NonNull
    public final LinearLayoutCompat progressBar;

    @NonNull
    public final TextView urlStatusDescription;

    @NonNull
    public final TextView urlView;

    /**
     * Argument order follows bind's lookups: the two include bindings come after status and before
     * progressBar.
     */
    public FragmentPartnerDukanDetailBinding(@NonNull FrameLayout rootView,
            @NonNull TextView headerText, @NonNull NestedScrollView scrollView,
            @NonNull MaterialButton copyURL, @NonNull ErrorLayoutViewStub errorStub,
            @NonNull TextView shopLink, @NonNull TextView status,
            @NonNull PartnerDukanButtonGroupBinding partnerDukanButtons,
            @NonNull PartnerDukanUrlViewBinding partnerDukanView,
            @NonNull LinearLayoutCompat progressBar, @NonNull TextView urlStatusDescription,
            @NonNull TextView urlView) {
        this.rootView = rootView;
        this.copyURL = copyURL;
        this.errorStub = errorStub;
        this.partnerDukanButtons = partnerDukanButtons;
        this.partnerDukanView = partnerDukanView;
        this.progressBar = progressBar;
        this.urlStatusDescription = urlStatusDescription;
        this.urlView = urlView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentPartnerDukanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent; detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerDukanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout root that bind casts to FrameLayout; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.fragment_partner_dukan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerDukanDetailBinding bind(@NonNull View rootView) {
    int id;
    // id trails each lookup, so the message names the first view not found.
    missingId: {
      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.copy_url;
      MaterialButton copyURL = rootView.findViewById(id);
      if (copyURL == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.shop_link;
      TextView shopLink = rootView.findViewById(id);
      if (shopLink == null) {
        break missingId;
      }
      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }
      id = R.id.partner_dukan_buttons;
      View partnerDukanButtons_ = rootView.findViewById(id);
      if (partnerDukanButtons_ == null) {
        break missingId;
      }
      // PartnerDukanButtonGroupBinding.bind needs a ConstraintLayout root with manage_inventory,
      // update_information and view_your_shop inside; its own exception names whichever of those
      // is absent.
      PartnerDukanButtonGroupBinding partnerDukanButtons = PartnerDukanButtonGroupBinding.bind(partnerDukanButtons_);
      id = R.id.partner_dukan_view;
      View partnerDukanView_ = rootView.findViewById(id);
      if (partnerDukanView_ == null) {
        break missingId;
      }
      // PartnerDukanUrlViewBinding.bind needs a ConstraintLayout root containing button_facebook,
      // button_share_url, button_whats_app, general_frame_layout and tv_address_title.
      PartnerDukanUrlViewBinding partnerDukanView = PartnerDukanUrlViewBinding.bind(partnerDukanView_);
      id = R.id.progress_bar;
      LinearLayoutCompat progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.url_status_description;
      TextView urlStatusDescription = rootView.findViewById(id);
      if (urlStatusDescription == null) {
        break missingId;
      }
      id = R.id.url_view;
      TextView urlView = rootView.findViewById(id);
      if (urlView == null) {
        break missingId;
      }
      // FrameLayout cast last; a root of another type throws ClassCastException.
      return new FragmentPartnerDukanDetailBinding((FrameLayout) rootView, headerText, scrollView, copyURL, errorStub, shopLink, status, partnerDukanButtons, partnerDukanView, progressBar, urlStatusDescription, urlView);
    }
    // Example: with url_view absent the message ends in id/url_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
