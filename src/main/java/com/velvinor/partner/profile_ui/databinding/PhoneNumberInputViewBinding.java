/*
 * Wraps the phone_number_input_view layout: the number field, its background, stroke, clear icon
 * and hint, a prefix area with its own background and hint, and a validation hint. inflate adds
 * the layout's content into a required parent and binds that parent as the root. bind looks up
 * eleven ids in a fixed order, including a barrier and the R.id.prefix text, and throws with the
 * first missing id's name. The constructor keeps nine of those views as public fields.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class PhoneNumberInputViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextInputEditText phoneNumber;

    @NonNull
    public final View phoneNumberBackground;

    @NonNull
    public final AppCompatImageView phoneNumberClear;

    @NonNull
    public final TextView phoneNumberHint;

    @NonNull
    public final View phoneNumberStroke;

    @NonNull
    public final View prefixBackground;

    @NonNull
    public final TextView prefixHint;

    @NonNull
    public final TextView validationHint;

    /**
     * barrier and phoneNumberTitlePrefix are needed for bind to succeed, but no field stores them.
     */
    public PhoneNumberInputViewBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull TextInputEditText phoneNumber, @NonNull View phoneNumberBackground,
            @NonNull AppCompatImageView phoneNumberClear,
            @NonNull TextView phoneNumberHint, @NonNull View phoneNumberStroke,
            @NonNull TextView phoneNumberTitlePrefix,
            @NonNull View prefixBackground,
            @NonNull TextView prefixHint, @NonNull TextView validationHint) {
        this.rootView = rootView;
        this.phoneNumber = phoneNumber;
        this.phoneNumberBackground = phoneNumberBackground;
        this.phoneNumberClear = phoneNumberClear;
        this.phoneNumberHint = phoneNumberHint;
        this.phoneNumberStroke = phoneNumberStroke;
        this.prefixBackground = prefixBackground;
        this.prefixHint = prefixHint;
        this.validationHint = validationHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static PhoneNumberInputViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" rather than later
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the content is merged into parent, anything else already inside parent is also
    // searched by the lookups below.
    inflater.inflate(R.layout.phone_number_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneNumberInputViewBinding bind(@NonNull View rootView) {
    int id;
    // The resource ids use underscores while the fields are camelCase; each ids entry here has to
    // match the layout exactly, or bind throws.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }
      id = R.id.phone_number;
      TextInputEditText phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }
      id = R.id.phone_number_background;
      View phoneNumberBackground = rootView.findViewById(id);
      if (phoneNumberBackground == null) {
        break missingId;
      }
      id = R.id.phone_number_clear;
      AppCompatImageView phoneNumberClear = rootView.findViewById(id);
      if (phoneNumberClear == null) {
        break missingId;
      }
      id = R.id.phone_number_hint;
      TextView phoneNumberHint = rootView.findViewById(id);
      if (phoneNumberHint == null) {
        break missingId;
      }
      id = R.id.phone_number_stroke;
      View phoneNumberStroke = rootView.findViewById(id);
      if (phoneNumberStroke == null) {
        break missingId;
      }
      // The view under R.id.prefix is stored in a local called phoneNumberTitlePrefix; it is
      // required here but not kept afterwards.
      id = R.id.prefix;
      TextView phoneNumberTitlePrefix = rootView.findViewById(id);
      if (phoneNumberTitlePrefix == null) {
        break missingId;
      }
      id = R.id.prefix_background;
      View prefixBackground = rootView.findViewById(id);
      if (prefixBackground == null) {
        break missingId;
      }
      id = R.id.prefix_hint;
      TextView prefixHint = rootView.findViewById(id);
      if (prefixHint == null) {
        break missingId;
      }
      id = R.id.validation_hint;
      TextView validationHint = rootView.findViewById(id);
      if (validationHint == null) {
        break missingId;
      }
      // The arguments must follow the constructor's parameter order, since several neighbouring
      // parameters share the types View and TextView and a swap would still compile.
      return new PhoneNumberInputViewBinding(rootView, barrier, phoneNumber, phoneNumberBackground, phoneNumberClear, phoneNumberHint, phoneNumberStroke, phoneNumberTitlePrefix, prefixBackground, prefixHint, validationHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
