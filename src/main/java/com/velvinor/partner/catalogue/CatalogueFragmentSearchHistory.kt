/*
 * Fills the suggestion popup from a history list, sizes it to that list, and shows it.
 */
package com.velvinor.partner.catalogue

import com.velvinor.lib_ui.utils.dp
import com.velvinor.partner.catalogue.model.SearchSuggestionModel
import kotlin.math.min

internal fun CatalogueFragment.showSearchHistory(historyItemList: List<SearchSuggestionModel>) {
    // An empty list or a hidden fragment closes the popup, even when the popup is disabled.
    if (historyItemList.isEmpty() || !isVisible) {
        searchPopupWindow.listPopup.dismiss()
    } else {
        if (!searchPopupWindow.isEnabled) {
            return
        }
        searchPopupWindow.listPopup.apply {
            // For example, 6 items give 4 × 52dp = 208dp, and 2 items give 104dp.
            val dp52 = 52.dp
            // at most four rows are shown at once
            val popupHeight = min(4, historyItemList.size) * dp52
            height = popupHeight
        }
        // The adapter's list is replaced in place and then fully refreshed.
        searchPopupWindow.adapter.itemList.clear()
        searchPopupWindow.adapter.itemList.addAll(historyItemList)
        searchPopupWindow.adapter.notifyDataSetChanged()
        if (!searchPopupWindow.listPopup.isShowing) {
            searchPopupWindow.listPopup.show()
        }
    }
}
