/*
 * Binds fragment_information_review, a ConstraintLayout root with a NestedScrollView, a
 * create-shop button, two edit buttons, an error stub, a progress FrameLayout and title and value
 * text views for shop name, full name, language and address. bind looks up eighteen ids in order
 * and throws, naming the first one absent; on success the binding exposes the buttons, error stub,
 * progress view and the four value text views. The inflate methods share bind, so both routes
 * enforce the same checks.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentInformationReviewBinding implements ViewBinding {
    /**
     * The root is this ConstraintLayout; the child looked up under the constraint_layout id is a
     * separate NestedScrollView, so the two are not the same view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton createShopButton;

    /**
     * editBusinessDetail and editShopAddress use the same ids as buttons in the edit screen's
     * binding, but each binding searches only its own tree, so the two never resolve to the same
     * view.
     */
    @NonNull
    public final MaterialButton editBusinessDetail;

    @NonNull
    public final MaterialButton editShopAddress;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    @NonNull
    public final FrameLayout progressBar;

    /**
     * The four value views tvAddress, tvFullName, tvLanguage and tvShopName must be
     * AppCompatTextView or a subclass at run time under their ids.
     */
    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final AppCompatTextView tvFullName;

    @NonNull
    public final AppCompatTextView tvLanguage;

    @NonNull
    public final AppCompatTextView tvShopName;

    /**
     * Parameters interleave title and value views exactly as bind finds them, e.g. tvAddress sits
     * between tvFullNameTitle and tvLanguageTitle, so a call written by hand must follow this
     * order, not the field order.
     */
    public FragmentInformationReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView constraintLayout, @NonNull MaterialButton createShopButton,
            @NonNull MaterialButton editBusinessDetail, @NonNull MaterialButton editShopAddress,
            @NonNull ErrorLayoutViewStub errorStub, @NonNull AppCompatTextView titleInfo,
            @NonNull View groupSeparator, @NonNull AppCompatTextView ownerTitle,
            @NonNull FrameLayout progressBar, @NonNull View separatorView2,
            @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvFullNameTitle,
            @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvLanguageTitle,
            @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvLanguage,
            @NonNull AppCompatTextView tvShopNameTitle, @NonNull AppCompatTextView tvShopName) {
        this.rootView = rootView;
        this.createShopButton = createShopButton;
        this.editBusinessDetail = editBusinessDetail;
        this.editShopAddress = editShopAddress;
        this.errorStub = errorStub;
        this.progressBar = progressBar;
        this.tvAddress = tvAddress;
        this.tvFullName = tvFullName;
        this.tvLanguage = tvLanguage;
        this.tvShopName = tvShopName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentInformationReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's ConstraintLayout root; the
    // optional addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_information_review, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationReviewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup target so a break leaves it on the missing view; the order
    // decides which of several missing views gets named.
    missingId: {
      id = R.id.constraint_layout;
      NestedScrollView constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.create_shop_button;
      MaterialButton createShopButton = rootView.findViewById(id);
      if (createShopButton == null) {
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
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.title_info;
      AppCompatTextView titleInfo = rootView.findViewById(id);
      if (titleInfo == null) {
        break missingId;
      }
      id = R.id.group_separator;
      View groupSeparator = rootView.findViewById(id);
      if (groupSeparator == null) {
        break missingId;
      }
      id = R.id.owner_title;
      AppCompatTextView ownerTitle = rootView.findViewById(id);
      if (ownerTitle == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.separator_view2;
      View separatorView2 = rootView.findViewById(id);
      if (separatorView2 == null) {
        break missingId;
      }
      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }
      id = R.id.tv_full_name_title;
      AppCompatTextView tvFullNameTitle = rootView.findViewById(id);
      if (tvFullNameTitle == null) {
        break missingId;
      }
      // tv_address is searched after tv_full_name_title and before tv_full_name, so titles and
      // values are not checked in pairs; a missing tv_full_name is reported only if every earlier
      // id, tv_address included, was found.
      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tv_language_title;
      AppCompatTextView tvLanguageTitle = rootView.findViewById(id);
      if (tvLanguageTitle == null) {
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
      id = R.id.tv_shop_name_title;
      AppCompatTextView tvShopNameTitle = rootView.findViewById(id);
      if (tvShopNameTitle == null) {
        break missingId;
      }
      id = R.id.tv_shop_name;
      AppCompatTextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }
      // The ConstraintLayout cast runs only after all eighteen lookups, so a wrong root type
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentInformationReviewBinding((ConstraintLayout) rootView, constraintLayout, createShopButton, editBusinessDetail, editShopAddress, errorStub, titleInfo, groupSeparator, ownerTitle, progressBar, separatorView2, tvAddressTitle, tvFullNameTitle, tvAddress, tvLanguageTitle, tvFullName, tvLanguage, tvShopNameTitle, tvShopName);
    }
    // Example: without owner_title, lookups stop right after group_separator and the message ends
    // in id/owner_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
