package com.velvinor.partner.pelravex.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one accordion item. rootView, a ConstraintLayout, is what getRoot returns,
 * and the constructor stores whatever it receives without null checks.
 */
public final class AccordionItemViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final AppCompatTextView expandedText;

  public final AppCompatTextView headerText;

  public AccordionItemViewBinding(ConstraintLayout rootView, CheckBox checkBox,
      AppCompatTextView expandedText, AppCompatTextView headerText, View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.expandedText = expandedText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
