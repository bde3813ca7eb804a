/*
 * Binds the fragment_shop_details layout to typed fields for the scroll content, the edit and
 * online-shop buttons, the error stub, the owner and shop views, a progress indicator, and a
 * nested binding for the partner_dukan_view child. bind looks up nineteen IDs in a fixed order and
 * stops at the first missing one, throwing NullPointerException with its resource name. inflate
 * produces an unattached root, adds it to the parent on request, and delegates to bind. Barriers
 * and a few helper views are checked but not kept.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.shop.ui.ShopImageView;

public final class FragmentShopDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final AppCompatImageView ownerImage;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView ownerPhoneNumber;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. Its root is the child
   * with ID partner_dukan_view, and that child's views are reached through it.
   */
  @NonNull
  public final PartnerDukanUrlViewBinding partnerDukanView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ShopImageView shopFrontImage;

  @NonNull
  public final ShopImageView shopInteriorImage;

  @NonNull
  public final AppCompatTextView shopLocation;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final MaterialButton viewOnlineShop;

  /**
   * barrierEnd, ownerBarrier, phoneNumberBarrier, barrierTop, shopNameBarrier and shopNameIcon are
   * required by bind but not stored as fields.
   */
  public FragmentShopDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barrierEnd, @NonNull NestedScrollView content,
      @NonNull MaterialButton editButton, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull Barrier ownerBarrier, @NonNull Barrier phoneNumberBarrier,
      @NonNull AppCompatImageView ownerImage, @NonNull TextView ownerName,
      @NonNull TextView ownerPhoneNumber, @NonNull TextView barrierTop,
      @NonNull PartnerDukanUrlViewBinding partnerDukanView,
      @NonNull CircularProgressIndicator progress, @NonNull ShopImageView shopFrontImage,
      @NonNull ShopImageView shopInteriorImage, @NonNull AppCompatTextView shopLocation,
      @NonNull Barrier shopNameBarrier, @NonNull AppCompatImageView shopNameIcon,
      @NonNull AppCompatTextView shopName, @NonNull MaterialButton viewOnlineShop) {
    this.rootView = rootView;
    this.content = content;
    this.editButton = editButton;
    this.errorStub = errorStub;
    this.ownerImage = ownerImage;
    this.ownerName = ownerName;
    this.ownerPhoneNumber = ownerPhoneNumber;
    this.partnerDukanView = partnerDukanView;
    this.progress = progress;
    this.shopFrontImage = shopFrontImage;
    this.shopInteriorImage = shopInteriorImage;
    this.shopLocation = shopLocation;
    this.shopName = shopName;
    this.viewOnlineShop = viewOnlineShop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the root by hand means bind gets the layout root; true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_shop_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDetailsBinding bind(@NonNull View rootView) {
    // id tracks the last ID tried, so the exception below names the view whose lookup failed.
    int id;
    // Any null lookup breaks out of this labelled block, skipping construction and reaching the
    // exception after it.
    missingId: {
      id = R.id.barrier_end;
      TextView barrierEnd = rootView.findViewById(id);
      if (barrierEnd == null) {
        break missingId;
      }
      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.edit_button;
      MaterialButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.owner_barrier;
      Barrier ownerBarrier = rootView.findViewById(id);
      if (ownerBarrier == null) {
        break missingId;
      }
      id = R.id.phone_number_barrier;
      Barrier phoneNumberBarrier = rootView.findViewById(id);
      if (phoneNumberBarrier == null) {
        break missingId;
      }
      id = R.id.owner_image;
      AppCompatImageView ownerImage = rootView.findViewById(id);
      if (ownerImage == null) {
        break missingId;
      }
      id = R.id.owner_name;
      TextView ownerName = rootView.findViewById(id);
      if (ownerName == null) {
        break missingId;
      }
      id = R.id.owner_phone_number;
      TextView ownerPhoneNumber = rootView.findViewById(id);
      if (ownerPhoneNumber == null) {
        break missingId;
      }
      id = R.id.barrier_top;
      TextView barrierTop = rootView.findViewById(id);
      if (barrierTop == null) {
        break missingId;
      }
      id = R.id.partner_dukan_view;
      View partnerDukanView_ = rootView.findViewById(id);
      if (partnerDukanView_ == null) {
        break missingId;
      }
      // The found view is wrapped by PartnerDukanUrlViewBinding.bind before the remaining lookups
      // run. Any failure raised by that call therefore surfaces before progress and the later IDs
      // are checked.
      PartnerDukanUrlViewBinding partnerDukanView = PartnerDukanUrlViewBinding.bind(partnerDukanView_);
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.shop_front_image;
      ShopImageView shopFrontImage = rootView.findViewById(id);
      if (shopFrontImage == null) {
        break missingId;
      }
      id = R.id.shop_interior_image;
      ShopImageView shopInteriorImage = rootView.findViewById(id);
      if (shopInteriorImage == null) {
        break missingId;
      }
      id = R.id.shop_location;
      AppCompatTextView shopLocation = rootView.findViewById(id);
      if (shopLocation == null) {
        break missingId;
      }
      id = R.id.shop_name_barrier;
      Barrier shopNameBarrier = rootView.findViewById(id);
      if (shopNameBarrier == null) {
        break missingId;
      }
      id = R.id.shop_name_icon;
      AppCompatImageView shopNameIcon = rootView.findViewById(id);
      if (shopNameIcon == null) {
        break missingId;
      }
      id = R.id.shop_name;
      AppCompatTextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }
      id = R.id.view_online_shop;
      MaterialButton viewOnlineShop = rootView.findViewById(id);
      if (viewOnlineShop == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout here, so a layout with another root type throws
      // ClassCastException.
      return new FragmentShopDetailsBinding((ConstraintLayout) rootView, barrierEnd, content, editButton, errorStub, ownerBarrier, phoneNumberBarrier, ownerImage, ownerName, ownerPhoneNumber, barrierTop, partnerDukanView, progress, shopFrontImage, shopInteriorImage, shopLocation, shopNameBarrier, shopNameIcon, shopName, viewOnlineShop);
    }
    // getResourceName converts the failing ID into its package:type/name form, and it throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
