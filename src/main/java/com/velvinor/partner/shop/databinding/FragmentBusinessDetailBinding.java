/*
 * Binds the fragment_business_detail layout. inflate creates the tree and bind resolves eleven ids
 * below the root in a fixed order, failing at the first one absent. On success it keeps the root,
 * the error stub, the two CustomInputView fields, the language autocomplete field with its
 * TextInputLayout, the next button and the progress FrameLayout. The root must be a
 * ConstraintLayout, and the title, scroll view, separator and header ids are also looked up, so
 * the layout must carry them for binding to succeed.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinor.lib_ui.view.CustomInputView;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentBusinessDetailBinding implements ViewBinding {
    /**
     * The same object bind received, narrowed to ConstraintLayout; getRoot hands it back as a
     * plain View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ErrorLayoutViewStub errorStub;

    @NonNull
    public final CustomInputView firstNameLayout;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final FrameLayout progressBar;

    /**
     * shopLanguage is the MaterialAutoCompleteTextView under shop_language and shopLanguageLayout
     * the TextInputLayout under shop_language_layout; they are found by separate ids, so bind does
     * not check that one contains the other.
     */
    @NonNull
    public final MaterialAutoCompleteTextView shopLanguage;

    @NonNull
    public final TextInputLayout shopLanguageLayout;

    @NonNull
    public final CustomInputView shopNameLayout;

    public FragmentBusinessDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ErrorLayoutViewStub errorStub, @NonNull CustomInputView firstNameLayout,
            @NonNull TextView fragmentTitle, @NonNull MaterialButton nextButton,
            @NonNull FrameLayout progressBar, @NonNull NestedScrollView scrollView, @NonNull View separator,
            @NonNull MaterialAutoCompleteTextView shopLanguage,
            @NonNull TextInputLayout shopLanguageLayout, @NonNull CustomInputView shopNameLayout,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.errorStub = errorStub;
        this.firstNameLayout = firstNameLayout;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.shopLanguage = shopLanguage;
        this.shopLanguageLayout = shopLanguageLayout;
        this.shopNameLayout = shopNameLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root has no container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root rather than
    // parent; parent, when given, only shapes the root's layout params, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_business_detail, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves it on the view that failed; for
    // example a layout lacking shop_language ends with id equal to that id, and
    // shop_language_layout, shop_name_layout and tv_header are never searched.
    missingId: {
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.first_name_layout;
      CustomInputView firstNameLayout = rootView.findViewById(id);
      if (firstNameLayout == null) {
        break missingId;
      }
      id = R.id.fragment_title;
      TextView fragmentTitle = rootView.findViewById(id);
      if (fragmentTitle == null) {
        break missingId;
      }
      id = R.id.next_button;
      MaterialButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.shop_language;
      MaterialAutoCompleteTextView shopLanguage = rootView.findViewById(id);
      if (shopLanguage == null) {
        break missingId;
      }
      id = R.id.shop_language_layout;
      TextInputLayout shopLanguageLayout = rootView.findViewById(id);
      if (shopLanguageLayout == null) {
        break missingId;
      }
      id = R.id.shop_name_layout;
      CustomInputView shopNameLayout = rootView.findViewById(id);
      if (shopNameLayout == null) {
        break missingId;
      }
      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException, and only after all eleven lookups have passed.
      return new FragmentBusinessDetailBinding((ConstraintLayout) rootView, errorStub, firstNameLayout, fragmentTitle, nextButton, progressBar, scrollView, separator, shopLanguage, shopLanguageLayout, shopNameLayout, tvHeader);
    }
    // getResourceName turns the integer id back into its full package:type/entry name for the
    // message, so a layout missing only the header text gives a message ending in id/tv_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
