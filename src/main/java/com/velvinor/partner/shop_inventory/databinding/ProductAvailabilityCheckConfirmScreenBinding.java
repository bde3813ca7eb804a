/*
 * Binds the product availability confirmation layout to typed view references. inflate builds the
 * view tree from R.layout.product_availability_check_confirm_screen and hands its root to bind.
 * bind looks up eleven child views by id and wraps them, with the root, in one object. Only
 * rootView and six of those children are kept as public final fields for callers. A missing child
 * makes bind throw rather than return a partly filled object, so every field is non-null once an
 * instance exists.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class ProductAvailabilityCheckConfirmScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final TextView productCompany;

  @NonNull
  public final RoundedCornerImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final MaterialButton yesButton;

  /**
   * Takes the views in the same order bind looks them up, and stores only those that have a
   * matching field. Callers must pass non-null views, as the annotations require.
   */
  public ProductAvailabilityCheckConfirmScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton noButton, @NonNull View otherActions,
      @NonNull TextView productCompany, @NonNull RoundedCornerImageView productImage,
      @NonNull TextView productName, @NonNull FrameLayout progressBar,
      @NonNull TextView textTitle, @NonNull TextView textSubTitle, @NonNull TextView textHint,
      @NonNull MaterialButton yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.productCompany = productCompany;
    this.productImage = productImage;
    this.productName = productName;
    this.progressBar = progressBar;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument, which is the top of the
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static ProductAvailabilityCheckConfirmScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAvailabilityCheckConfirmScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving attachment to the next step. parent may be null only when
    // attachToParent is false, because addView is then called on it.
    View root = inflater.inflate(R.layout.product_availability_check_confirm_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding always comes from the new root, so bind's id checks and root cast apply to
    // freshly inflated views as well.
    return bind(root);
  }

  @NonNull
  public static ProductAvailabilityCheckConfirmScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this labelled block
    // with id still naming the missing view, so the return below is reached only when all eleven
    // lookups succeed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }
      id = R.id.no_button;
      MaterialButton noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }
      id = R.id.other_actions;
      View otherActions = rootView.findViewById(id);
      if (otherActions == null) {
        break missingId;
      }
      id = R.id.product_company;
      TextView productCompany = rootView.findViewById(id);
      if (productCompany == null) {
        break missingId;
      }
      id = R.id.product_image;
      RoundedCornerImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }
      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.text_sub_title;
      TextView textSubTitle = rootView.findViewById(id);
      if (textSubTitle == null) {
        break missingId;
      }
      id = R.id.text_hint;
      TextView textHint = rootView.findViewById(id);
      if (textHint == null) {
        break missingId;
      }
      id = R.id.yes_button;
      MaterialButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after every child is found; a root of another
      // type throws ClassCastException here.
      return new ProductAvailabilityCheckConfirmScreenBinding((ConstraintLayout) rootView, barrier, noButton, otherActions, productCompany, productImage, productName, progressBar, textTitle, textSubTitle, textHint, yesButton);
    }
    // getResourceName turns the numeric id into readable text, so a layout without the yes button
    // produces a message ending in a name of the form package:id/yes_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
