/*
 * Binds home_popular_chemicals_item, a MaterialCardView section showing three popular chemical
 * rows, an empty fallback, a progress indicator and a retry button. For each of the three rows,
 * bind finds the included view and at once runs PopularChemicalItemBinding.bind on it. The lookup
 * order is first row, empty_fallback, progress, retry_button, second row, third row. Any missing
 * view produces a NullPointerException naming it. The binding keeps the card root, the three row
 * bindings, the progress indicator and the retry button, and inflate creates the layout before
 * delegating to bind.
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

public final class HomePopularChemicalsItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * First nested row binding, built from the view under first_popular_chemical_item. Through it
   * callers reach that row's name text.
   */
  @NonNull
  public final PopularChemicalItemBinding firstPopularChemicalItem;

  /**
   * Indicator found under progress, kept so callers can show it while the rows load.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Button under retry_button, kept for wiring a reload action.
   */
  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final PopularChemicalItemBinding secondPopularChemicalItem;

  @NonNull
  public final PopularChemicalItemBinding thirdPopularChemicalItem;

  /**
   * Assigns the root, the three row bindings, the progress indicator and the retry button. The
   * emptyFallback argument is required by bind but not stored.
   */
  public HomePopularChemicalsItemBinding(@NonNull MaterialCardView rootView,
      @NonNull PopularChemicalItemBinding firstPopularChemicalItem,
      @NonNull AppCompatTextView emptyFallback,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialButton retryButton,
      @NonNull PopularChemicalItemBinding secondPopularChemicalItem,
      @NonNull PopularChemicalItemBinding thirdPopularChemicalItem) {
    this.rootView = rootView;
    this.firstPopularChemicalItem = firstPopularChemicalItem;
    this.progress = progress;
    this.retryButton = retryButton;
    this.secondPopularChemicalItem = secondPopularChemicalItem;
    this.thirdPopularChemicalItem = thirdPopularChemicalItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopularChemicalsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopularChemicalsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the card, which bind casts to MaterialCardView.
    View root = inflater.inflate(R.layout.home_popular_chemicals_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopularChemicalsItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block with id set to the searched ID. The nested row binds
    // inside can also throw their own exceptions.
    missingId: {
      id = R.id.first_popular_chemical_item;
      // Finds the include's root for the first row. Its children are checked by the nested bind on
      // the next step.
      View firstPopularChemicalItemView = rootView.findViewById(id);
      if (firstPopularChemicalItemView == null) {
        break missingId;
      }
      // If a view inside the first row is missing, this call throws with the inner ID, for example
      // the row's name. The section's remaining views are then never searched.
      PopularChemicalItemBinding firstPopularChemicalItemBinding = PopularChemicalItemBinding.bind(firstPopularChemicalItemView);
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
      // The second and third rows are looked up only after the fallback, progress and retry views.
      // A missing second row is therefore reported only if those three exist.
      id = R.id.second_popular_chemical_item;
      View secondPopularChemicalItemView = rootView.findViewById(id);
      if (secondPopularChemicalItemView == null) {
        break missingId;
      }
      PopularChemicalItemBinding secondPopularChemicalItemBinding = PopularChemicalItemBinding.bind(secondPopularChemicalItemView);
      id = R.id.third_popular_chemical_item;
      View thirdPopularChemicalItemView = rootView.findViewById(id);
      if (thirdPopularChemicalItemView == null) {
        break missingId;
      }
      PopularChemicalItemBinding thirdPopularChemicalItemBinding = PopularChemicalItemBinding.bind(thirdPopularChemicalItemView);
      // Reached after all six lookups succeed and all three nested row binds have returned.
      return new HomePopularChemicalsItemBinding((MaterialCardView) rootView, firstPopularChemicalItemBinding, emptyFallback, progress, retryButton, secondPopularChemicalItemBinding, thirdPopularChemicalItemBinding);
    }
    // Example: the first row binds but empty_fallback is absent, so id equals R.id.empty_fallback
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
