/*
 * Binds an accordion item layout to typed fields for a check box, a header text and an expanded
 * text. inflate adds the layout's views under the given parent and then hands that parent to bind.
 * bind looks up four views by id and wraps them in a binding whose root is the view it was given.
 * If any of the four is absent, bind throws a NullPointerException that names the missing id.
 */
package com.velvinor.partner.pelravex.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AccordionItemViewBinding implements ViewBinding {
  /**
   * Root of the binding and the value getRoot returns; bind fills it by casting the view it
   * receives.
   */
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


  @NonNull
  public static AccordionItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail at once, with the message "parent", before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind then searches parent
    // itself and parent becomes the binding's root.
    inflater.inflate(R.layout.accordion_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AccordionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id set to the view that
    // was not found. For example, if checkBox and expandedText exist but headerText does not, the
    // exception names headerText.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.expandedText;
      AppCompatTextView expandedText = rootView.findViewById(id);
      if (expandedText == null) {
        break missingId;
      }
      id = R.id.headerText;
      AppCompatTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      return new AccordionItemViewBinding((ConstraintLayout) rootView, checkBox, expandedText, headerText, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
