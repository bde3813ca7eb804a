/*
 * Click handler for a language row. It hands the locale of the row's current item to the callback
 * it was given.
 */
package com.velvinor.partner.boarding.delegate;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import com.velvinor.partner.boarding.model.LanguageEntryItem;

import kotlin.jvm.functions.Function1;

public final class LanguageItemClickListener
  implements View.OnClickListener {
  public final Function1 onLanguageClicked;
  public final AdapterDelegateViewBindingViewHolder holder;

  public final void onClick(View view) {
    // The item is read from the holder when the click happens, not when the listener is built, so
    // a reused holder reports whatever item it holds at click time. The item must be a
    // LanguageEntryItem, or the cast throws ClassCastException.
    this.onLanguageClicked
      .invoke(((LanguageEntryItem)holder
      .getItem())
        .getLocale());
  }

  public LanguageItemClickListener(Function1 onLanguageClicked, AdapterDelegateViewBindingViewHolder holder) {
    this.onLanguageClicked = onLanguageClicked;
    this.holder = holder;
  }
}
