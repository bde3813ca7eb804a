/*
 * Binding for the rating bar layout, which is inflated straight into a parent that then serves as
 * its root. bind requires five text views, bad, good, nuetral, veryBad and veryGood, and fails
 * with the resource name of the first one missing.
 */
package com.velvinor.partner.orderRating.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RatingBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bad;

  @NonNull
  public final AppCompatTextView good;

  @NonNull
  public final AppCompatTextView nuetral;

  @NonNull
  public final AppCompatTextView veryBad;

  @NonNull
  public final AppCompatTextView veryGood;

  public RatingBarViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView bad,
      @NonNull AppCompatTextView good, @NonNull AppCompatTextView nuetral,
      @NonNull AppCompatTextView veryBad, @NonNull AppCompatTextView veryGood) {
    this.rootView = rootView;
    this.bad = bad;
    this.good = good;
    this.nuetral = nuetral;
    this.veryBad = veryBad;
    this.veryGood = veryGood;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent and binds parent itself. Parent must therefore be a
    // ConstraintLayout that holds all five ids after inflation.
    inflater.inflate(R.layout.rating_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RatingBarViewBinding bind(@NonNull View rootView) {
    // For example, if nuetral is absent, id has been set to R.id.nuetral when the break happens,
    // and the message names it.
    int id;
    // Lookup order decides which id is reported: if both bad and veryGood are missing, the message
    // names bad.
    missingId: {
      id = R.id.bad;
      AppCompatTextView bad = rootView.findViewById(id);
      if (bad == null) {
        break missingId;
      }
      id = R.id.good;
      AppCompatTextView good = rootView.findViewById(id);
      if (good == null) {
        break missingId;
      }
      id = R.id.nuetral;
      AppCompatTextView nuetral = rootView.findViewById(id);
      if (nuetral == null) {
        break missingId;
      }
      id = R.id.veryBad;
      AppCompatTextView veryBad = rootView.findViewById(id);
      if (veryBad == null) {
        break missingId;
      }
      id = R.id.veryGood;
      AppCompatTextView veryGood = rootView.findViewById(id);
      if (veryGood == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a parent of another type throws
      // ClassCastException here.
      return new RatingBarViewBinding((ConstraintLayout) rootView, bad, good, nuetral, veryBad, veryGood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
