/*
 * Binds home_farmer_request_count_item. bind requires farmer, plant and text_view6 under a
 * ConstraintLayout root, checked in that order, and throws a NullPointerException naming the first
 * missing view. The binding keeps the root and the text view, which it exposes as the field text
 * even though its ID is text_view6. inflate creates the layout and always finishes through bind.
 */
package com.velvinor.partner.home.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeFarmerRequestCountItemBinding implements ViewBinding {
  /**
   * Layout root, cast by bind from the view it is given. A root of another type causes a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view whose ID is text_view6, not one with the ID text. Callers set the request count
   * through this field.
   */
  @NonNull
  public final TextView text;

  /**
   * Maps the textView6 argument onto the text field. The two image arguments are only needed for
   * bind to confirm they exist.
   */
  public HomeFarmerRequestCountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView farmer, @NonNull AppCompatImageView plant,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.text = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFarmerRequestCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFarmerRequestCountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the item root itself. Attachment to parent happens afterwards
    // only when asked.
    View root = inflater.inflate(R.layout.home_farmer_request_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFarmerRequestCountItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block on any null lookup keeps id equal to the ID searched last, which the
    // error path reports.
    missingId: {
      id = R.id.farmer;
      AppCompatImageView farmer = rootView.findViewById(id);
      if (farmer == null) {
        break missingId;
      }
      id = R.id.plant;
      AppCompatImageView plant = rootView.findViewById(id);
      if (plant == null) {
        break missingId;
      }
      // The text lookup comes last, so a missing text_view6 is reported only when farmer and plant
      // were both found.
      id = R.id.text_view6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }
      return new HomeFarmerRequestCountItemBinding((ConstraintLayout) rootView, farmer, plant, textView6);
    }
    // Example: if plant is missing, id holds R.id.plant and the exception message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
