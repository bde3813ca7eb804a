/*
 * Binds home_recently_bought_item, a MaterialCardView section with three bought-item rows, an
 * empty fallback, a progress indicator and a retry button. Each row is found by its include ID and
 * immediately bound with BoughtItemViewBinding.bind, which checks the row's chevron, company,
 * image and name. The lookup order is first row, empty_fallback, progress, retry_button, second
 * row, third row. The first missing view produces a NullPointerException naming it. The binding
 * keeps the card root, the three row bindings, the indicator and the retry button, and inflate
 * always finishes through bind.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class HomeRecentlyBoughtItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * First nested row binding, built from the view under first_bought_item. It gives access to that
   * row's company, image and name.
   */
  @NonNull
  public final BoughtItemViewBinding firstBoughtItem;

  /**
   * Indicator under progress, kept for showing load state.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Button under retry_button, kept for wiring a reload action.
   */
  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final BoughtItemViewBinding secondBoughtItem;

  @NonNull
  public final BoughtItemViewBinding thirdBoughtItem;

  /**
   * Assigns the root, the three row bindings, the progress indicator and the retry button. The
   * emptyFallback argument is required by bind but not stored.
   */
  public HomeRecentlyBoughtItemBinding(@NonNull MaterialCardView rootView,
      @NonNull BoughtItemViewBinding firstBoughtItem, @NonNull AppCompatTextView emptyFallback,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialButton retryButton,
      @NonNull BoughtItemViewBinding secondBoughtItem,
      @NonNull BoughtItemViewBinding thirdBoughtItem) {
    this.rootView = rootView;
    this.firstBoughtItem = firstBoughtItem;
    this.progress = progress;
    this.retryButton = retryButton;
    this.secondBoughtItem = secondBoughtItem;
    this.thirdBoughtItem = thirdBoughtItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecentlyBoughtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecentlyBoughtItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false so the returned view is the card that bind casts. Attachment to parent
    // happens afterwards if asked.
    View root = inflater.inflate(R.layout.home_recently_bought_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecentlyBoughtItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits here with id naming it. The nested row binds can also throw before the
    // block ends.
    missingId: {
      id = R.id.first_bought_item;
      // This lookup only finds the row's root. The row's own children are checked by
      // BoughtItemViewBinding.bind on the next step.
      View firstBoughtItemView = rootView.findViewById(id);
      if (firstBoughtItemView == null) {
        break missingId;
      }
      // If a row lacks, say, its chevron, this call throws naming the chevron ID, not
      // first_bought_item. The message therefore does not say which of the three rows failed.
      BoughtItemViewBinding firstBoughtItemBinding = BoughtItemViewBinding.bind(firstBoughtItemView);
      id = R.id.empty_fallback;
      AppCompatTextView emptyFallback = rootView.findViewById(id);
      if (emptyFallback == null) {
        break missingId;
      }
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.retry_button;
      MaterialButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }
      // The second and third rows are searched only after the fallback, progress and retry views.
      // A missing second row is reported only when those three exist.
      id = R.id.second_bought_item;
      View secondBoughtItemView = rootView.findViewById(id);
      if (secondBoughtItemView == null) {
        break missingId;
      }
      BoughtItemViewBinding secondBoughtItemBinding = BoughtItemViewBinding.bind(secondBoughtItemView);
      id = R.id.third_bought_item;
      View thirdBoughtItemView = rootView.findViewById(id);
      if (thirdBoughtItemView == null) {
        break missingId;
      }
      BoughtItemViewBinding thirdBoughtItemBinding = BoughtItemViewBinding.bind(thirdBoughtItemView);
      return new HomeRecentlyBoughtItemBinding((MaterialCardView) rootView, firstBoughtItemBinding, emptyFallback, progress, retryButton, secondBoughtItemBinding, thirdBoughtItemBinding);
    }
    // Example: the first row binds but progress is missing, so id equals R.id.progress and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
