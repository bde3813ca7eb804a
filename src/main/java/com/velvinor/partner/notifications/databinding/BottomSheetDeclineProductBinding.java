/*
 * Gives typed access to the views of the bottom_sheet_decline_product layout for the
 * product-decline bottom sheet. inflate adds the layout's views into a parent supplied by the
 * caller and then binds that parent, so the parent becomes the root that getRoot returns. bind
 * looks up each required id beneath the given view in a fixed order and throws as soon as one is
 * absent, naming that id. Only some of the looked-up views become public fields, but every one of
 * them must exist for binding to succeed.
 */
package com.velvinor.partner.notifications.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class BottomSheetDeclineProductBinding implements ViewBinding {
  @NonNull
  public final View rootView_;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final NestedScrollView bottomsheetDeclineOffer;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final TextView company;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputViewLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final TextView quantity;

  /**
   * Takes every view that bind resolves, but assigns only the root and twelve of them to fields.
   * The other six arguments (content, header, quantityLabel, root, scrollView, topInfo) are not
   * kept, yet bind still requires them in the layout.
   */
  public BottomSheetDeclineProductBinding(@NonNull View rootView_, @NonNull MaterialButton backButton,
      @NonNull View backgroundView, @NonNull NestedScrollView bottomsheetDeclineOffer,
      @NonNull AppCompatImageButton close, @NonNull ConstraintLayout content,
      @NonNull TextView company, @NonNull MaterialButton declineButton,
      @NonNull AppCompatTextView header, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputViewLayout, @NonNull TextView name, @NonNull TextView price,
      @NonNull RoundedCornerImageView productImage, @NonNull TextView quantityLabel,
      @NonNull TextView quantity,
      @NonNull MaterialCardView root, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout topInfo) {
    this.rootView_ = rootView_;
    this.backButton = backButton;
    this.backgroundView = backgroundView;
    this.bottomsheetDeclineOffer = bottomsheetDeclineOffer;
    this.close = close;
    this.company = company;
    this.declineButton = declineButton;
    this.input = input;
    this.inputViewLayout = inputViewLayout;
    this.name = name;
    this.price = price;
    this.productImage = productImage;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomSheetDeclineProductBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly into it and it then
    // serves as the binding root; a null parent fails here with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not needed
    // and the lookup starts from parent instead.
    inflater.inflate(R.layout.bottom_sheet_decline_product, parent);
    // bind searches the whole parent subtree, so if parent already held a view with one of these
    // ids, the lookup can return that earlier view rather than the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static BottomSheetDeclineProductBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it identifies exactly the
    // view that was not found.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block. For example, if both
    // close and input are missing, only close is reported, because it is checked earlier.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.bottomsheet_decline_offer;
      NestedScrollView bottomsheetDeclineOffer = rootView.findViewById(id);
      if (bottomsheetDeclineOffer == null) {
        break missingId;
      }
      id = R.id.close;
      AppCompatImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }
      id = R.id.decline_button;
      MaterialButton declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }
      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      id = R.id.input;
      TextInputEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }
      id = R.id.input_view_layout;
      TextInputLayout inputViewLayout = rootView.findViewById(id);
      if (inputViewLayout == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }
      id = R.id.product_image;
      RoundedCornerImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }
      id = R.id.quantity_label;
      TextView quantityLabel = rootView.findViewById(id);
      if (quantityLabel == null) {
        break missingId;
      }
      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }
      id = R.id.root;
      MaterialCardView root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.top_info;
      ConstraintLayout topInfo = rootView.findViewById(id);
      if (topInfo == null) {
        break missingId;
      }
      // Reached only after all eighteen lookups succeed, so every argument passed here is
      // non-null.
      return new BottomSheetDeclineProductBinding(rootView, backButton, backgroundView, bottomsheetDeclineOffer, close, content, company, declineButton, header, input, inputViewLayout, name, price, productImage, quantityLabel, quantity, root, scrollView, topInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // package:id/close, so the message names the view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException thrown at bind time, rather than a null
    // reference that would surface later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
