/*
 * Binds fragment_edit_partner_dukan, a FrameLayout-rooted screen with three edit buttons, a
 * copy-link button, an upload button, the shop image in a CardView, several AppCompatTextView
 * value fields, an error stub and a progress FrameLayout. bind looks up twenty-six ids in a fixed
 * order and stops at the first missing one, reporting it by resource name. The static inflate
 * methods create the tree and defer to bind, so both paths enforce the same layout contract, and
 * the resulting object only hands out references to views that were found.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentEditPartnerDukanBinding implements ViewBinding {
    /**
     * Declared as FrameLayout, so bind's cast requires that root type; a tree rooted in anything
     * else throws ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton copyDukanLink;

    /**
     * editBusinessDetail, editShopAddress and editShopImage share the MaterialButton type; only
     * the ids edit_business_detail, edit_shop_address and edit_shop_image keep them apart.
     */
    @NonNull
    public final MaterialButton editBusinessDetail;

    @NonNull
    public final MaterialButton editShopAddress;

    @NonNull
    public final MaterialButton editShopImage;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    /**
     * Kept as a plain View, so any View subclass under group_separator2 binds without a cast
     * failure.
     */
    @NonNull
    public final View groupSeparator2;

    /**
     * imageCardView must be a CardView, while imagePartnerDukan, looked up separately, must be an
     * AppCompatImageView; bind does not require one to sit inside the other.
     */
    @NonNull
    public final CardView imageCardView;

    @NonNull
    public final AppCompatImageView imagePartnerDukan;

    @NonNull
    public final FrameLayout progressBar;

    /**
     * Each of the AppCompatTextView fields from here on needs an AppCompatTextView or subclass
     * under its id at run time, since findViewById's result is cast to that type when bind assigns
     * it.
     */
    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvFullName;

    @NonNull
    public final AppCompatTextView tvLanguage;

    @NonNull
    public final AppCompatTextView tvLink;

    @NonNull
    public final AppCompatTextView tvShopName;

    @NonNull
    public final AppCompatTextView tvYourDukanLink;

    @NonNull
    public final MaterialButton uploadPhoto;

    /**
     * Parameter order mirrors bind's lookup order, not field order; a caller passing views by hand
     * must follow this list exactly, since many neighbouring parameters share a type and a swap
     * would still compile.
     */
    public FragmentEditPartnerDukanBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView editPpDukanTitle, @NonNull MaterialButton copyDukanLink,
            @NonNull MaterialButton editBusinessDetail, @NonNull MaterialButton editShopAddress,
            @NonNull MaterialButton editShopImage, @NonNull ErrorLayoutViewStub errorStub,
            @NonNull AppCompatTextView infoTitle, @NonNull View groupSeparator,
            @NonNull View groupSeparator2, @NonNull CardView imageCardView,
            @NonNull FrameLayout imageUpdateBtn, @NonNull AppCompatImageView imagePartnerDukan,
            @NonNull AppCompatTextView ppdukanInfo, @NonNull FrameLayout progressBar,
            @NonNull TextView shopInfoDescription, @NonNull AppCompatTextView shopInfoTitle,
            @NonNull TextView shopInfoUpdateNote, @NonNull AppCompatTextView tvAddress,
            @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvFullName,
            @NonNull AppCompatTextView tvLanguage, @NonNull AppCompatTextView tvLink,
            @NonNull AppCompatTextView tvShopLanguage, @NonNull AppCompatTextView tvShopName,
            @NonNull AppCompatTextView tvYourDukanLink, @NonNull MaterialButton uploadPhoto) {
        this.rootView = rootView;
        this.copyDukanLink = copyDukanLink;
        this.editBusinessDetail = editBusinessDetail;
        this.editShopAddress = editShopAddress;
        this.editShopImage = editShopImage;
        this.errorStub = errorStub;
        this.groupSeparator2 = groupSeparator2;
        this.imageCardView = imageCardView;
        this.imagePartnerDukan = imagePartnerDukan;
        this.progressBar = progressBar;
        this.tvAddress = tvAddress;
        this.tvFullName = tvFullName;
        this.tvLanguage = tvLanguage;
        this.tvLink = tvLink;
        this.tvShopName = tvShopName;
        this.tvYourDukanLink = tvYourDukanLink;
        this.uploadPhoto = uploadPhoto;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentEditPartnerDukanBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPartnerDukanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root that bind casts to FrameLayout;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_edit_partner_dukan, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPartnerDukanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup leave with a single break while id still holds the
    // failing entry; all twenty-six steps are required and none is skipped.
    missingId: {
      id = R.id.edit_pp_dukan_title;
      AppCompatTextView editPpDukanTitle = rootView.findViewById(id);
      if (editPpDukanTitle == null) {
        break missingId;
      }
      id = R.id.copy_dukan_link;
      MaterialButton copyDukanLink = rootView.findViewById(id);
      if (copyDukanLink == null) {
        break missingId;
      }
      id = R.id.edit_business_detail;
      MaterialButton editBusinessDetail = rootView.findViewById(id);
      if (editBusinessDetail == null) {
        break missingId;
      }
      id = R.id.edit_shop_address;
      MaterialButton editShopAddress = rootView.findViewById(id);
      if (editShopAddress == null) {
        break missingId;
      }
      id = R.id.edit_shop_image;
      MaterialButton editShopImage = rootView.findViewById(id);
      if (editShopImage == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.info_title;
      AppCompatTextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }
      // group_separator and group_separator2 are two separate required ids; the layout must
      // contain both.
      id = R.id.group_separator;
      View groupSeparator = rootView.findViewById(id);
      if (groupSeparator == null) {
        break missingId;
      }
      id = R.id.group_separator2;
      View groupSeparator2 = rootView.findViewById(id);
      if (groupSeparator2 == null) {
        break missingId;
      }
      id = R.id.image_card_view;
      CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }
      // image_update_btn is looked up as a FrameLayout, not a button, so the view under it must be
      // a FrameLayout or subclass at run time.
      id = R.id.image_update_btn;
      FrameLayout imageUpdateBtn = rootView.findViewById(id);
      if (imageUpdateBtn == null) {
        break missingId;
      }
      id = R.id.image_partner_dukan;
      AppCompatImageView imagePartnerDukan = rootView.findViewById(id);
      if (imagePartnerDukan == null) {
        break missingId;
      }
      id = R.id.ppdukan_info;
      AppCompatTextView ppdukanInfo = rootView.findViewById(id);
      if (ppdukanInfo == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.shop_info_description;
      TextView shopInfoDescription = rootView.findViewById(id);
      if (shopInfoDescription == null) {
        break missingId;
      }
      id = R.id.shop_info_title;
      AppCompatTextView shopInfoTitle = rootView.findViewById(id);
      if (shopInfoTitle == null) {
        break missingId;
      }
      id = R.id.shop_info_update_note;
      TextView shopInfoUpdateNote = rootView.findViewById(id);
      if (shopInfoUpdateNote == null) {
        break missingId;
      }
      // tv_address is checked before tv_address_title and the other tv_ ids; a view's place in
      // this list only decides which missing view gets reported when several are absent.
      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }
      id = R.id.tv_full_name;
      AppCompatTextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }
      id = R.id.tv_language;
      AppCompatTextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }
      id = R.id.tv_link;
      AppCompatTextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }
      id = R.id.tv_shop_language;
      AppCompatTextView tvShopLanguage = rootView.findViewById(id);
      if (tvShopLanguage == null) {
        break missingId;
      }
      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }
      id = R.id.tv_your_dukan_link;
      AppCompatTextView tvYourDukanLink = rootView.findViewById(id);
      if (tvYourDukanLink == null) {
        break missingId;
      }
      id = R.id.upload_photo;
      MaterialButton uploadPhoto = rootView.findViewById(id);
      if (uploadPhoto == null) {
        break missingId;
      }
      // The FrameLayout cast runs only after all twenty-six views resolve, so a wrong root type is
      // reported as ClassCastException, never as a missing id.
      return new FragmentEditPartnerDukanBinding((FrameLayout) rootView, editPpDukanTitle, copyDukanLink, editBusinessDetail, editShopAddress, editShopImage, errorStub, infoTitle, groupSeparator, groupSeparator2, imageCardView, imageUpdateBtn, imagePartnerDukan, ppdukanInfo, progressBar, shopInfoDescription, shopInfoTitle, shopInfoUpdateNote, tvAddress, tvAddressTitle, tvFullName, tvLanguage, tvLink, tvShopLanguage, tvShopName, tvYourDukanLink, uploadPhoto);
    }
    // Example: if both tv_link and upload_photo are absent, only tv_link is named, because its
    // lookup comes first and breaks out before upload_photo is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
