/*
 * Binds the screen shown after products are added: a toolbar, the preview-shop and share buttons
 * and a progress indicator. The illustration animation, title and text must be present for bind to
 * succeed but are not stored. inflate builds the layout and calls bind, which checks seven ids and
 * throws on the first one missing.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSuccessAddProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton previewShopButton;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters come in bind's lookup order, title before text; only the root, both buttons, the
   * progress indicator and the toolbar are kept.
   */
  public FragmentSuccessAddProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView illustration, @NonNull MaterialButton previewShopButton,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialButton shareButton,
      @NonNull TextView title, @NonNull TextView text, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.previewShopButton = previewShopButton;
    this.progress = progress;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentSuccessAddProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false flag makes the inflater return this screen's root rather than the parent; a true
   * attachToParent then adds it by hand and needs a non-null parent.
   */
  @NonNull
  public static FragmentSuccessAddProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_success_add_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessAddProductsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id set to its id, so the constructor only ever
    // runs with all seven views found.
    missingId: {
      id = R.id.illustration;
      LottieAnimationView illustration = rootView.findViewById(id);
      if (illustration == null) {
        break missingId;
      }
      id = R.id.preview_shop_button;
      MaterialButton previewShopButton = rootView.findViewById(id);
      if (previewShopButton == null) {
        break missingId;
      }
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.share_button;
      MaterialButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Text is checked after the title here, so a layout missing both reports id/title.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires the screen's root to be a ConstraintLayout.
      return new FragmentSuccessAddProductsBinding((ConstraintLayout) rootView, illustration, previewShopButton, progress, shareButton, title, text, toolbar);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
