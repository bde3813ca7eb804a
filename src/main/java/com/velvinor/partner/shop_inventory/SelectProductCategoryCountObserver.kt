/*
 * Relabels the add button with a pluralised selected-product count. The button area and the
 * back-press listener are on only while at least one product is selected.
 */
package com.velvinor.partner.shop_inventory

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ocd.salesbee.R

internal class SelectProductCategoryCountObserver(
    private val fragment: SelectProductCategoryFragment
) : Observer<Int> {

    override fun onChanged(selectedCount: Int) {
        with(fragment) {
            if (selectedCount > 0) {
                // At zero the label is left unchanged, but the button area holding it is hidden on
                // the next lines.
                binding.addProductButton.text = resources.getQuantityString(
                    R.plurals.action_add_products_wildcard,
                    selectedCount,
                    selectedCount.toString()
                )
            }
            binding.buttonContent.isVisible = selectedCount > 0
            onBackPressListener.isEnabled = selectedCount > 0
        }
    }
}
