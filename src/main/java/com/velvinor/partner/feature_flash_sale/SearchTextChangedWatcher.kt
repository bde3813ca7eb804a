/*
 * Forwards each search-field edit to the view model as a query, unless the fragment has switched
 * isSearchTextWatcherEnabled off while setting the text itself.
 */
package com.velvinor.partner.feature_flash_sale

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

internal class SearchTextChangedWatcher(
    private val fragment: FlashSaleFragment
) : TextWatcher {

    override fun afterTextChanged(text: Editable?) = Unit

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        if(fragment.isSearchTextWatcherEnabled) {
            with(fragment) {
                // fails early if the search popup has not been set up
                checkNotNull(searchPopupWindow)
                val viewModel = viewModel

                // The query is trimmed and lowercased in the default locale, so "  Soap " becomes
                // "soap".
                viewModel.onTextSearchInput(
                    searchQuery = text.toString().trim().lowercase(Locale.getDefault())
                )
            }
        }
    }
}
