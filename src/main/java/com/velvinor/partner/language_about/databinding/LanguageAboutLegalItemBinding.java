/*
 * Binding for the language_about_legal_item card, exposing the card root and the four
 * AppCompatTextView children it holds. inflate creates the card and hands it to bind, which finds
 * each child by id inside the card.
 */
package com.velvinor.partner.language_about.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class LanguageAboutLegalItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView businessPolicy;

  @NonNull
  public final AppCompatTextView leaveReview;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView termsAndConditions;

  public LanguageAboutLegalItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView businessPolicy, @NonNull AppCompatTextView leaveReview,
      @NonNull AppCompatTextView privacyPolicy, @NonNull AppCompatTextView termsAndConditions) {
    this.rootView = rootView;
    this.businessPolicy = businessPolicy;
    this.leaveReview = leaveReview;
    this.privacyPolicy = privacyPolicy;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageAboutLegalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageAboutLegalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView dereferences it.
    View root = inflater.inflate(R.layout.language_about_legal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageAboutLegalItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if leave_review is
    // absent, id still holds its value, and the message names that view even if later views are
    // missing too.
    missingId: {
      id = R.id.business_policy;
      AppCompatTextView businessPolicy = rootView.findViewById(id);
      if (businessPolicy == null) {
        break missingId;
      }
      id = R.id.leave_review;
      AppCompatTextView leaveReview = rootView.findViewById(id);
      if (leaveReview == null) {
        break missingId;
      }
      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }
      id = R.id.terms_and_conditions;
      AppCompatTextView termsAndConditions = rootView.findViewById(id);
      if (termsAndConditions == null) {
        break missingId;
      }
      // Reaching this line means all four children were found. The root must be a
      // MaterialCardView, or the cast throws.
      return new LanguageAboutLegalItemBinding((MaterialCardView) rootView, businessPolicy, leaveReview, privacyPolicy, termsAndConditions);
    }
    // Reached only through break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
