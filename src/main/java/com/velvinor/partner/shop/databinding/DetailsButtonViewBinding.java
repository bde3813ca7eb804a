/*
 * Gives typed, null-checked access to the views of the details_button_view layout. inflate builds
 * the view tree and passes its root to bind, which looks up button_hint, button_text and chevron
 * and wraps them, with the root, in one object whose fields never change. bind also works on a
 * tree inflated elsewhere, such as one already placed in a parent, as long as all three ids are in
 * it.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class DetailsButtonViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView buttonHint;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final AppCompatImageView chevron;

    /**
     * Stores the given views as they are and checks nothing; bind is the path that makes sure each
     * one was found before this runs.
     */
    public DetailsButtonViewBinding(@NonNull View rootView, @NonNull TextView buttonHint,
            @NonNull TextView buttonText, @NonNull AppCompatImageView chevron) {
        this.rootView = rootView;
        this.buttonHint = buttonHint;
        this.buttonText = buttonText;
        this.chevron = chevron;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static DetailsButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of parent; a
    // non-null parent still supplies the layout params the root will use, and the addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.details_button_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id on the
    // first view that was missing; the checks stop there and later ids are never tried.
    missingId: {
      id = R.id.button_hint;
      TextView buttonHint = rootView.findViewById(id);
      if (buttonHint == null) {
        break missingId;
      }
      id = R.id.button_text;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }
      id = R.id.chevron;
      // findViewById's result is cast to the declared type on assignment, so a view under this id
      // that is not an AppCompatImageView at run time throws ClassCastException instead of
      // reaching the null check.
      AppCompatImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }
      return new DetailsButtonViewBinding(rootView, buttonHint, buttonText, chevron);
    }
    // Example: if button_text is absent, id still holds that id here and the message ends with its
    // full resource name, of the form package:id/button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
