/*
 * Wraps the otp_input_view layout: four single-digit fields, an error text, a hint text and a
 * request button. inflate attaches the layout directly into a required parent and then binds that
 * parent, so the parent becomes the root. bind looks up nine ids in order, including two barriers,
 * and throws with the name of the first one that is absent. The constructor keeps seven of the
 * child views as fields.
 */
package com.velvinor.partner.profile_ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class OtpInputViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextInputEditText digitFour;

    @NonNull
    public final TextInputEditText digitOne;

    @NonNull
    public final TextInputEditText digitThree;

    @NonNull
    public final TextInputEditText digitTwo;

    @NonNull
    public final TextView error;

    @NonNull
    public final TextView notReceiveHint;

    @NonNull
    public final MaterialButton requestOtpButton;

    /**
     * barrier and linkBarrier are required by bind but not stored. The view found under
     * R.id.textLabel is stored under the name notReceiveHint.
     */
    public OtpInputViewBinding(@NonNull View rootView, @NonNull Barrier barrier,
            @NonNull TextInputEditText digitFour, @NonNull TextInputEditText digitOne,
            @NonNull TextInputEditText digitThree, @NonNull TextInputEditText digitTwo,
            @NonNull TextView error, @NonNull Barrier linkBarrier,
            @NonNull TextView textLabel,
            @NonNull MaterialButton requestOtpButton) {
        this.rootView = rootView;
        this.digitFour = digitFour;
        this.digitOne = digitOne;
        this.digitThree = digitThree;
        this.digitTwo = digitTwo;
        this.error = error;
        this.notReceiveHint = textLabel;
        this.requestOtpButton = requestOtpButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static OtpInputViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a Java caller from passing null, so this check fails early with
    // the message "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's content goes straight into parent, and binding parent means the lookups search
    // the parent's whole subtree.
    inflater.inflate(R.layout.otp_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OtpInputViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups sets which id is reported when several are missing; for example, if
    // both digitOne and error are absent, only digitOne is named.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }
      id = R.id.digitFour;
      TextInputEditText digitFour = rootView.findViewById(id);
      if (digitFour == null) {
        break missingId;
      }
      id = R.id.digitOne;
      TextInputEditText digitOne = rootView.findViewById(id);
      if (digitOne == null) {
        break missingId;
      }
      id = R.id.digitThree;
      TextInputEditText digitThree = rootView.findViewById(id);
      if (digitThree == null) {
        break missingId;
      }
      id = R.id.digitTwo;
      TextInputEditText digitTwo = rootView.findViewById(id);
      if (digitTwo == null) {
        break missingId;
      }
      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }
      id = R.id.linkBarrier;
      Barrier linkBarrier = rootView.findViewById(id);
      if (linkBarrier == null) {
        break missingId;
      }
      id = R.id.textLabel;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }
      id = R.id.requestOtpButton;
      MaterialButton requestOtpButton = rootView.findViewById(id);
      if (requestOtpButton == null) {
        break missingId;
      }
      return new OtpInputViewBinding(rootView, barrier, digitFour, digitOne, digitThree, digitTwo, error, linkBarrier, textLabel, requestOtpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
