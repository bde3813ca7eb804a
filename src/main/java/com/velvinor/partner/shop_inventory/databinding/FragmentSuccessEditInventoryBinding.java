/*
 * Binds the screen shown after inventory edits are saved: a toolbar, the preview-shop and share
 * buttons and a progress indicator. The illustration, text and title are required by bind but are
 * not stored. bind is declared before inflate; inflate builds the layout and calls bind, which
 * checks seven ids in order and throws on the first one missing.
 */
package com.velvinor.partner.shop_inventory.databinding;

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
import com.ocd.salesbee.R;

public final class FragmentSuccessEditInventoryBinding implements ViewBinding {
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
   * Unlike the add-products screen, text comes before title here, matching this class's bind
   * order; only the root, both buttons, the progress indicator and the toolbar are kept.
   */
  public FragmentSuccessEditInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView illustration, @NonNull MaterialButton previewShopButton,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialButton shareButton,
      @NonNull TextView text, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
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

  /**
   * Declaration order does not matter; inflate below calls this method once the layout has been
   * inflated.
   */
  @NonNull
  public static FragmentSuccessEditInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that id, and the code after
    // the block reports it.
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

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven lookups have succeeded; the root must be a ConstraintLayout or the cast throws.
      return new FragmentSuccessEditInventoryBinding((ConstraintLayout) rootView, illustration,
          previewShopButton, progress, shareButton, text, title, toolbar);
    }
    // With both text and title missing, the message names id/text, because this class checks text
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSuccessEditInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach the view, so bind receives the screen root; adding it to the
   * parent afterwards needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentSuccessEditInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_success_edit_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
