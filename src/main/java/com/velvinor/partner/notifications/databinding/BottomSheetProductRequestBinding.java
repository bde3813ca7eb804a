/*
 * Gives typed access to the views of the bottom_sheet_product_request layout for the
 * product-request bottom sheet. As with the decline sheet, inflate adds the layout into a required
 * parent and binds from that parent, so getRoot returns the parent itself. bind resolves eighteen
 * ids in order beneath the root and stops at the first absent one, turning it into an exception
 * that names the missing resource. Twelve of the resolved views are exposed as fields. The rest
 * still have to be present in the layout for bind to succeed.
 */
package com.velvinor.partner.notifications.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class BottomSheetProductRequestBinding implements ViewBinding {
  /**
   * This is the view handed to bind, which after inflate is the caller's parent ViewGroup rather
   * than the inflated layout's top view.
   */
  @NonNull
  public final View rootView_;

  @NonNull
  public final ConstraintLayout bottomsheet;

  @NonNull
  public final MaterialButton buyNowButton;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final TextView company;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView timerView;

  /**
   * Receives all eighteen resolved views plus the root, but keeps only the root and twelve of
   * them. viewOfferImg, viewOfferText, root, textGroup, title and topInfo are required by bind but
   * are not stored here.
   */
  public BottomSheetProductRequestBinding(@NonNull View rootView_,
      @NonNull ConstraintLayout bottomsheet, @NonNull MaterialButton buyNowButton,
      @NonNull AppCompatImageButton close, @NonNull TextView company,
      @NonNull Button declineButton, @NonNull AppCompatImageView viewOfferImg,
      @NonNull TextView viewOfferText,
      @NonNull TextView name, @NonNull TextView price, @NonNull RoundedCornerImageView productImage,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView quantity,
      @NonNull MaterialCardView root, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout textGroup, @NonNull AppCompatTextView timerView,
      @NonNull TextView title, @NonNull ConstraintLayout topInfo) {
    this.rootView_ = rootView_;
    this.bottomsheet = bottomsheet;
    this.buyNowButton = buyNowButton;
    this.close = close;
    this.company = company;
    this.declineButton = declineButton;
    this.name = name;
    this.price = price;
    this.productImage = productImage;
    this.progressBar = progressBar;
    this.quantity = quantity;
    this.scrollView = scrollView;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomSheetProductRequestBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is mandatory because the views are inflated straight into it and it becomes the
    // binding root; a null parent is rejected here, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing only a parent makes the inflater attach the new views to it, so the returned view is
    // not needed.
    inflater.inflate(R.layout.bottom_sheet_product_request, parent);
    // The search covers everything under parent, so views already in parent that share one of
    // these ids can be matched instead of the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static BottomSheetProductRequestBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still names the lookup that failed.
    int id;
    // Ids are checked top to bottom and the first missing one is reported. If both timer_view and
    // title are absent, the message names timer_view.
    missingId: {
      id = R.id.bottomsheet;
      ConstraintLayout bottomsheet = rootView.findViewById(id);
      if (bottomsheet == null) {
        break missingId;
      }
      id = R.id.buy_now_button;
      MaterialButton buyNowButton = rootView.findViewById(id);
      if (buyNowButton == null) {
        break missingId;
      }
      id = R.id.close;
      AppCompatImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }
      id = R.id.decline_button;
      // The result is typed as a plain Button, so any Button subclass with this id matches. A view
      // of a non-Button class with this id instead throws ClassCastException at this assignment,
      // not the missing-view error.
      Button declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }
      // The two view-offer views are looked up and must exist, even though the binding does not
      // keep them afterward.
      id = R.id.view_offer_img;
      AppCompatImageView viewOfferImg = rootView.findViewById(id);
      if (viewOfferImg == null) {
        break missingId;
      }
      id = R.id.view_offer_text;
      TextView viewOfferText = rootView.findViewById(id);
      if (viewOfferText == null) {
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
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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
      id = R.id.text_group;
      ConstraintLayout textGroup = rootView.findViewById(id);
      if (textGroup == null) {
        break missingId;
      }
      id = R.id.timer_view;
      AppCompatTextView timerView = rootView.findViewById(id);
      if (timerView == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.top_info;
      ConstraintLayout topInfo = rootView.findViewById(id);
      if (topInfo == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups found a view, so no argument here can be null.
      return new BottomSheetProductRequestBinding(rootView, bottomsheet, buyNowButton, close, company, declineButton, viewOfferImg, viewOfferText, name, price, productImage, progressBar, quantity, root, scrollView, textGroup, timerView, title, topInfo);
    }
    // Converts the numeric id of the failed lookup into its package:type/entry name, for example
    // package:id/progress_bar, to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception at bind time rather than as a null field
    // used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
