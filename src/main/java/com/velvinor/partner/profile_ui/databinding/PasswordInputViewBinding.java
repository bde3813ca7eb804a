/*
 * Wraps the password_input_view layout: a background view, a clear icon, an error hint, the text
 * input and its hint. inflate needs a non-null parent; it adds the layout's content straight into
 * that parent and then binds the parent as the root. bind requires all five children and throws
 * with the resource name of the first missing one.
 */
package com.velvinor.partner.profile_ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class PasswordInputViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final TextView errorHint;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextView passwordInputHint;

    public PasswordInputViewBinding(@NonNull View rootView, @NonNull View backgroundView,
            @NonNull AppCompatImageView clearIcon, @NonNull TextView errorHint,
            @NonNull TextInputEditText passwordInput,
            @NonNull TextView passwordInputHint) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.clearIcon = clearIcon;
        this.errorHint = errorHint;
        this.passwordInput = passwordInput;
        this.passwordInputHint = passwordInputHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static PasswordInputViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This fails with the message "parent" before inflating, since the two-argument inflate needs
    // a container to add the content to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // There is no detached variant, so the caller's container always becomes rootView and must
    // already be able to hold these children.
    inflater.inflate(R.layout.password_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PasswordInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go backgroundView, clearIcon, errorHint, passwordInput, passwordInputHint, and id
    // tracks the current one so the error after the block names it.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.clearIcon;
      AppCompatImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }
      id = R.id.errorHint;
      TextView errorHint = rootView.findViewById(id);
      if (errorHint == null) {
        break missingId;
      }
      id = R.id.passwordInput;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }
      id = R.id.passwordInputHint;
      TextView passwordInputHint = rootView.findViewById(id);
      if (passwordInputHint == null) {
        break missingId;
      }
      // Every view found is stored, so the constructor arguments and the public fields match one
      // to one.
      return new PasswordInputViewBinding(rootView, backgroundView, clearIcon, errorHint, passwordInput, passwordInputHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
