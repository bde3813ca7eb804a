/*
 * Binds the variant selection screen layout, the one with add and clear-all buttons and a variants
 * list, to typed view references. inflate creates the tree from
 * R.layout.product_availability_check_select_variants_screen and passes its root to bind. bind
 * requires seven child ids to be present before it builds the object. Public fields expose the
 * root and five of those children. The first absent id aborts binding with a NullPointerException
 * that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ProductAvailabilityCheckSelectVariantsScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView variantsList;

  /**
   * Arguments follow bind's lookup order, add button first, then barrier. Only the views that have
   * fields are kept.
   */
  public ProductAvailabilityCheckSelectVariantsScreenBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton addButton,
      @NonNull Barrier barrier, @NonNull MaterialButton clearAllButton,
      @NonNull TextView message, @NonNull FrameLayout progressBar, @NonNull TextView titleText,
      @NonNull RecyclerView variantsList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.clearAllButton = clearAllButton;
    this.message = message;
    this.progressBar = progressBar;
    this.variantsList = variantsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAvailabilityCheckSelectVariantsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAvailabilityCheckSelectVariantsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent only for layout params; attachToParent decides
    // separately whether it is added, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_availability_check_select_variants_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAvailabilityCheckSelectVariantsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id keeps the last one tried. If message is absent, for
    // example, the break happens with id equal to R.id.message, and that id is what the error
    // reports.
    missingId: {
      id = R.id.add_button;
      MaterialButton addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }
      id = R.id.clear_all_button;
      MaterialButton clearAllButton = rootView.findViewById(id);
      if (clearAllButton == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.variants_list;
      RecyclerView variantsList = rootView.findViewById(id);
      if (variantsList == null) {
        break missingId;
      }
      // The cast to ConstraintLayout runs only after all seven children are found, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-id error.
      return new ProductAvailabilityCheckSelectVariantsScreenBinding((ConstraintLayout) rootView, addButton, barrier, clearAllButton, message, progressBar, titleText, variantsList);
    }
    // Converts the failing id to its resource name for the exception text, for example a name
    // ending in id/variants_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
