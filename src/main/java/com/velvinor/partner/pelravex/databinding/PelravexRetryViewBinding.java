/*
 * Binds the pelravex_retry_view layout into a caller's parent, exposing its MaterialButton and
 * message TextView as fields, with the parent as root. bind also needs a headline text view and
 * verifies button, headline and message in that order, throwing with the first missing id's name.
 */
package com.velvinor.partner.pelravex.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PelravexRetryViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView message;

  public PelravexRetryViewBinding(@NonNull View rootView, @NonNull MaterialButton button,
      @NonNull AppCompatTextView headline, @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelravexRetryViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit null check, since NonNull isn't enforced and the content must go into an existing
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so bind sees the parent and getRoot returns it.
    inflater.inflate(R.layout.pelravex_retry_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PelravexRetryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.headline;
      AppCompatTextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }
      id = R.id.message;
      // Found as a plain TextView, so any TextView subclass with this id matches.
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }
      return new PelravexRetryViewBinding(rootView, button, headline, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
