package com.velvinor.partner.boarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A list header row.
 */
public final class LanguageHeadItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomOverline;

  @NonNull
  public final TextView head;

  /**
   * bottomOverline and head are both TextViews, so swapping them still compiles and shows each
   * text in the other's place.
   */
  public LanguageHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomOverline, @NonNull TextView head) {
    this.rootView = rootView;
    this.bottomOverline = bottomOverline;
    this.head = head;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
