/*
 * Gives typed access to the views of the challan_item layout, whose root is a ConstraintLayout.
 * Both inflate overloads create the view tree and delegate to bind. bind checks nineteen child ids
 * in a fixed order and builds the binding only when every one resolves. The constructor receives
 * all nineteen children plus the root, but only the root and seven children are kept as fields.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChallanItemBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * this instance.
   */
  public final ConstraintLayout rootView;

  /**
   * This class sets no adapter or layout manager on this nested list.
   */
  public final RecyclerView biltyImages;

  public final TextView challanId;

  public final TextView date;

  public final TextView noBiltyImagesText;

  public final TextView notes;

  public final TextView price;

  public final TextView status;

  /**
   * Parameters follow the order in which bind looks the views up. The constructor does no null
   * checks, so a caller that bypasses bind must pass real views.
   */
  public ChallanItemBinding(ConstraintLayout rootView,
      RecyclerView biltyImages, Barrier firstBarrier, Barrier barrier,
      TextView challanIdText, TextView challanId, TextView dateText,
      TextView date, TextView divider, View separator,
      TextView noBiltyImagesText, TextView notes, TextView priceText,
      TextView price, Barrier secondBarrier, TextView statusText,
      TextView status, TextView notesText, Barrier fourthBarrier,
      Barrier fifthBarrier) {
    this.rootView = rootView;
    this.biltyImages = biltyImages;
    this.challanId = challanId;
    this.date = date;
    this.noBiltyImagesText = noBiltyImagesText;
    this.notes = notes;
    this.price = price;
    this.status = status;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The one-argument overload passes a null parent and false. A null parent gives the root no
    // layout params from a container, and attaching with a null parent would throw in addView.
    View root = inflater.inflate(R.layout.challan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ChallanItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so when a lookup returns null and breaks out, id
    // still holds the missing view's id for the message below.
    missingId: {
      id = R.id.biltyImages;
      RecyclerView biltyImages = rootView.findViewById(id);
      if (biltyImages == null) {
        break missingId;
      }
      id = R.id.firstBarrier;
      Barrier firstBarrier = rootView.findViewById(id);
      if (firstBarrier == null) {
        break missingId;
      }
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }
      id = R.id.challanIdText;
      TextView challanIdText = rootView.findViewById(id);
      if (challanIdText == null) {
        break missingId;
      }
      id = R.id.challanId;
      TextView challanId = rootView.findViewById(id);
      if (challanId == null) {
        break missingId;
      }
      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }
      id = R.id.divider;
      TextView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.noBiltyImagesText;
      TextView noBiltyImagesText = rootView.findViewById(id);
      if (noBiltyImagesText == null) {
        break missingId;
      }
      id = R.id.notes;
      TextView notes = rootView.findViewById(id);
      if (notes == null) {
        break missingId;
      }
      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }
      id = R.id.secondBarrier;
      Barrier secondBarrier = rootView.findViewById(id);
      if (secondBarrier == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }
      id = R.id.notesText;
      TextView notesText = rootView.findViewById(id);
      if (notesText == null) {
        break missingId;
      }
      id = R.id.fourthBarrier;
      Barrier fourthBarrier = rootView.findViewById(id);
      if (fourthBarrier == null) {
        break missingId;
      }
      id = R.id.fifthBarrier;
      Barrier fifthBarrier = rootView.findViewById(id);
      if (fifthBarrier == null) {
        break missingId;
      }
      // This line is reached only after all nineteen lookups succeed. The cast throws
      // ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ChallanItemBinding((ConstraintLayout) rootView, biltyImages, firstBarrier, barrier, challanIdText, challanId, dateText, date, divider, separator, noBiltyImagesText, notes, priceText, price, secondBarrier, statusText, status, notesText, fourthBarrier, fifthBarrier);
    }
    // getResourceName turns the numeric id into its package:type/name form so that the exception
    // names the missing view. It throws Resources.NotFoundException if the id has no resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
