package com.velvinor.partner.feature_order.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for one challan row: id, date, price, status, notes, and a list of bilty images
 * with a text for when there are none.
 */
public final class ChallanItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView biltyImages;

  public final TextView challanId;

  public final TextView date;

  public final TextView noBiltyImagesText;

  public final TextView notes;

  public final TextView price;

  public final TextView status;

  /**
   * Only the value views are kept as fields. Label texts, barriers, the divider and the separator
   * are reachable only through rootView.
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
}
