/*
 * Binds fragment_pp_dukan_details: bind resolves six ids under a ConstraintLayout root, binds the
 * summary_section include through PpdukanSummaryBinding, and returns a binding holding the root,
 * the next button and the title. inflate builds the tree and hands it to bind, which throws naming
 * the first id absent.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentPpDukanDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * title is the TextView under the title id, separate from the AppCompatTextView under
     * info_title.
     */
    @NonNull
    public final TextView title;

    /**
     * Parameters follow bind's lookup order, with the summary include binding just before title.
     */
    public FragmentPpDukanDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView infoTitle, @NonNull TextView infoDescription,
            @NonNull MaterialButton nextButton, @NonNull View separator,
            @NonNull PpdukanSummaryBinding summarySection, @NonNull TextView title) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentPpDukanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPpDukanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false returns the inflated root for bind instead of parent.
    View root = inflater.inflate(R.layout.fragment_pp_dukan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPpDukanDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the failure message names the missing view.
    missingId: {
      id = R.id.info_title;
      AppCompatTextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }
      id = R.id.info_description;
      TextView infoDescription = rootView.findViewById(id);
      if (infoDescription == null) {
        break missingId;
      }
      id = R.id.next_button;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.summary_section;
      View summarySection_ = rootView.findViewById(id);
      if (summarySection_ == null) {
        break missingId;
      }
      // The include is bound right after it is found, so errors in PpdukanSummaryBinding.bind
      // surface before title is searched.
      PpdukanSummaryBinding summarySection = PpdukanSummaryBinding.bind(summarySection_);
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, else this cast throws ClassCastException.
      return new FragmentPpDukanDetailsBinding((ConstraintLayout) rootView, infoTitle, infoDescription, nextButton, separator, summarySection, title);
    }
    // Example: an absent separator stops the chain after next_button and the message ends in
    // id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
