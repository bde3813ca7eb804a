/*
 * Binds the fragment_statements layout, a ConstraintLayout form, to typed fields. The form has two
 * dropdown text fields with their layouts, a download button, a payable amount text, a progress
 * bar and an error stub. inflate creates the tree and calls bind. bind requires ten child ids in a
 * fixed order and throws a NullPointerException naming the first missing id. The constructor takes
 * all ten, but the two header texts are not kept as fields.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentStatementsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton downloadButton;

  /**
   * duration and type are MaterialAutoCompleteTextView inputs. Each is paired with the
   * TextInputLayout field that follows it.
   */
  public final MaterialAutoCompleteTextView duration;

  public final TextInputLayout durationLayout;

  public final ErrorLayoutViewStub errorStub;

  public final TextView payableAmount;

  public final LinearProgressIndicator progress;

  public final MaterialAutoCompleteTextView type;

  public final TextInputLayout typeLayout;

  /**
   * payableAmountHeader and header1 are received so that bind can pass everything it checked. They
   * are not assigned to fields.
   */
  public FragmentStatementsBinding(ConstraintLayout rootView,
      TextView payableAmountHeader, MaterialButton downloadButton,
      MaterialAutoCompleteTextView duration, TextInputLayout durationLayout,
      ErrorLayoutViewStub errorStub, TextView payableAmount,
      TextView header1, LinearProgressIndicator progress,
      MaterialAutoCompleteTextView type, TextInputLayout typeLayout) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.duration = duration;
    this.durationLayout = durationLayout;
    this.errorStub = errorStub;
    this.payableAmount = payableAmount;
    this.progress = progress;
    this.type = type;
    this.typeLayout = typeLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static FragmentStatementsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so breaking out of the block leaves id pointing at the
    // view that was absent.
    missingId: {
      // payableAmountHeader is required even though the binding does not keep it. A layout without
      // it fails here, before any kept view is checked.
      id = R.id.payableAmountHeader;
      TextView payableAmountHeader = rootView.findViewById(id);
      if (payableAmountHeader == null) {
        break missingId;
      }
      id = R.id.downloadButton;
      MaterialButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }
      id = R.id.duration;
      MaterialAutoCompleteTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.durationLayout;
      TextInputLayout durationLayout = rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }
      id = R.id.errorStub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.payableAmount;
      TextView payableAmount = rootView.findViewById(id);
      if (payableAmount == null) {
        break missingId;
      }
      // header1 is likewise only checked for presence. A missing header1 stops binding before
      // progress, type and typeLayout are looked up.
      id = R.id.header1;
      TextView header1 = rootView.findViewById(id);
      if (header1 == null) {
        break missingId;
      }
      id = R.id.progress;
      LinearProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.type;
      MaterialAutoCompleteTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }
      id = R.id.typeLayout;
      TextInputLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }
      // The argument order matches the constructor parameters, headers included. The root cast
      // assumes a ConstraintLayout.
      return new FragmentStatementsBinding((ConstraintLayout) rootView, payableAmountHeader, downloadButton, duration, durationLayout, errorStub, payableAmount, header1, progress, type, typeLayout);
    }
    // The resource name turns the stored int into the id's package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
