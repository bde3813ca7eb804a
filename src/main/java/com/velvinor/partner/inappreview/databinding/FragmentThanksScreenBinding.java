/*
 * Binds the thank-you screen layout. inflate creates the view tree from its layout resource, and
 * bind looks up five required children: the continue button, the error stub, the image, the status
 * label and the progress indicator. All five are kept as fields next to the ConstraintLayout root.
 * A missing child stops binding with a NullPointerException that names it.
 */
package com.velvinor.partner.inappreview.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentThanksScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueGotItButton;

  /**
   * Found with findViewById like the other children, so it must already be in the tree under this
   * id when bind runs.
   */
  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final CircularProgressIndicator progressBar;

  public FragmentThanksScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueGotItButton, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull AppCompatImageView image, @NonNull TextView labelStatus,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.continueGotItButton = continueGotItButton;
    this.errorStub = errorStub;
    this.image = image;
    this.labelStatus = labelStatus;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThanksScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThanksScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, the parent given must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_thanks_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThanksScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break keeps the failing one; with image absent,
    // the checks on labelStatus and progressBar are skipped and image is reported.
    missingId: {
      id = R.id.continueGotItButton;
      MaterialButton continueGotItButton = rootView.findViewById(id);
      if (continueGotItButton == null) {
        break missingId;
      }
      id = R.id.errorStub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.labelStatus;
      TextView labelStatus = rootView.findViewById(id);
      if (labelStatus == null) {
        break missingId;
      }
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // The ConstraintLayout cast fails with ClassCastException if the layout's root is another
      // view type.
      return new FragmentThanksScreenBinding((ConstraintLayout) rootView, continueGotItButton, errorStub, image, labelStatus, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
