/*
 * Holds typed references to the views of the fragment_edit_shop layout. inflate creates the layout
 * without attaching it, adds it to the parent on request, then hands the root to bind. bind looks
 * up each required child by ID in a fixed order and builds the binding only when every one is
 * found, otherwise it throws with the missing ID's name. The constructor receives every view that
 * was looked up but keeps only some as public fields.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.partner.contact.ContactWhatsAppLayout;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.shop.ui.OwnerImageView;
import com.velvinor.partner.shop.ui.ShopImageView;

public final class FragmentEditShopBinding implements ViewBinding {
  @NonNull
  public final ContactWhatsAppLayout contactUs;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final OwnerImageView ownerImage;

  @NonNull
  public final TextInputEditText ownerName;

  @NonNull
  public final TextInputLayout ownerNameLayout;

  @NonNull
  public final TextInputEditText ownerNumber;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final MaterialButton saveChangesButton;

  @NonNull
  public final ShopImageView shopFrontImage;

  @NonNull
  public final ShopImageView shopInteriorImage;

  @NonNull
  public final AppCompatTextView shopLocation;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final MaterialButton uploadOwnerImageButton;

  /**
   * Root returned by getRoot. bind casts the view it receives to ConstraintLayout, so a layout
   * with another root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * barrierEnd, barrierBottom, ownerBarrier, ownerNumberLayout, barrierTop, shopNameBarrier and
   * shopNameIcon are checked for presence by bind but not stored, so callers cannot reach them
   * through this binding.
   */
  public FragmentEditShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barrierEnd,
      @NonNull TextView barrierBottom, @NonNull ContactWhatsAppLayout contactUs,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull Barrier ownerBarrier,
      @NonNull OwnerImageView ownerImage, @NonNull TextInputEditText ownerName,
      @NonNull TextInputLayout ownerNameLayout, @NonNull TextInputEditText ownerNumber,
      @NonNull TextInputLayout ownerNumberLayout, @NonNull TextView barrierTop,
      @NonNull LinearProgressIndicator progress, @NonNull MaterialButton saveChangesButton,
      @NonNull ShopImageView shopFrontImage, @NonNull ShopImageView shopInteriorImage,
      @NonNull AppCompatTextView shopLocation, @NonNull Barrier shopNameBarrier,
      @NonNull AppCompatImageView shopNameIcon, @NonNull AppCompatTextView shopName,
      @NonNull MaterialButton uploadOwnerImageButton) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.errorStub = errorStub;
    this.ownerImage = ownerImage;
    this.ownerName = ownerName;
    this.ownerNameLayout = ownerNameLayout;
    this.ownerNumber = ownerNumber;
    this.progress = progress;
    this.saveChangesButton = saveChangesButton;
    this.shopFrontImage = shopFrontImage;
    this.shopInteriorImage = shopInteriorImage;
    this.shopLocation = shopLocation;
    this.shopName = shopName;
    this.uploadOwnerImageButton = uploadOwnerImageButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root, so layout attributes
    // on the XML root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the root is added by hand
    // afterwards, so bind receives the layout root rather than the parent. Passing true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditShopBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the exception. The first missing ID in this order is the one reported.
    missingId: {
      // findViewById searches the whole subtree, so a descendant anywhere below the root satisfies
      // the lookup. The result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException.
      id = R.id.barrier_end;
      TextView barrierEnd = rootView.findViewById(id);
      if (barrierEnd == null) {
        break missingId;
      }
      id = R.id.barrier_bottom;
      TextView barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }
      id = R.id.contact_us;
      ContactWhatsAppLayout contactUs = rootView.findViewById(id);
      if (contactUs == null) {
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
      id = R.id.owner_image;
      OwnerImageView ownerImage = rootView.findViewById(id);
      if (ownerImage == null) {
        break missingId;
      }
      id = R.id.owner_name;
      TextInputEditText ownerName = rootView.findViewById(id);
      if (ownerName == null) {
        break missingId;
      }
      id = R.id.owner_name_layout;
      TextInputLayout ownerNameLayout = rootView.findViewById(id);
      if (ownerNameLayout == null) {
        break missingId;
      }
      id = R.id.owner_number;
      TextInputEditText ownerNumber = rootView.findViewById(id);
      if (ownerNumber == null) {
        break missingId;
      }
      id = R.id.owner_number_layout;
      TextInputLayout ownerNumberLayout = rootView.findViewById(id);
      if (ownerNumberLayout == null) {
        break missingId;
      }
      id = R.id.barrier_top;
      TextView barrierTop = rootView.findViewById(id);
      if (barrierTop == null) {
        break missingId;
      }
      id = R.id.progress;
      LinearProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.save_changes_button;
      MaterialButton saveChangesButton = rootView.findViewById(id);
      if (saveChangesButton == null) {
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
      id = R.id.upload_owner_image_button;
      MaterialButton uploadOwnerImageButton = rootView.findViewById(id);
      if (uploadOwnerImageButton == null) {
        break missingId;
      }
      return new FragmentEditShopBinding((ConstraintLayout) rootView, barrierEnd, barrierBottom, contactUs, errorStub, ownerBarrier, ownerImage, ownerName, ownerNameLayout, ownerNumber, ownerNumberLayout, barrierTop, progress, saveChangesButton, shopFrontImage, shopInteriorImage, shopLocation, shopNameBarrier, shopNameIcon, shopName, uploadOwnerImageButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and it
    // throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind or inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
