/*
 * Binds the fragment_order_summary layout under a ConstraintLayout root, finding a checkout
 * button, a discount banner, a LinearProgressIndicator, a RecyclerView and a shadow view. The
 * banner is not a plain view: bind finds its container by ID and passes it to
 * SavedAmountLayoutBinding.bind, so that nested bind runs before this binding is built. inflate
 * builds the tree and calls bind.
 */
package com.velvinor.partner.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvinor.partner.loyalty_discount_ui.databinding.SavedAmountLayoutBinding;

public final class FragmentOrderSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkoutButton;

  /**
   * Holds a nested binding object rather than a View. Its root is the view found under
   * R.id.discountBanner.
   */
  @NonNull
  public final SavedAmountLayoutBinding discountBanner;

  /**
   * The field progress holds the view with ID progress, which the constructor receives as its
   * progressBar argument.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkoutButton, @NonNull SavedAmountLayoutBinding discountBanner,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.discountBanner = discountBanner;
    this.progress = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkoutButton;
      MaterialButton checkoutButton = rootView.findViewById(id);
      if (checkoutButton == null) {
        break missingId;
      }

      // The banner container is fetched as a plain View and only null-checked here. Its typed
      // children are resolved by the nested bind call.
      id = R.id.discountBanner;
      View discountBannerView = rootView.findViewById(id);
      if (discountBannerView == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly, bypassing the
      // missingId handling below, so its message does not come from this class.
      com.velvinor.partner.loyalty_discount_ui.databinding.SavedAmountLayoutBinding discountBanner = com.velvinor.partner.loyalty_discount_ui.databinding.SavedAmountLayoutBinding.bind(discountBannerView);

      id = R.id.progress;
      LinearProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      return new FragmentOrderSummaryBinding((ConstraintLayout) rootView, checkoutButton, discountBanner, progress, recyclerView, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
