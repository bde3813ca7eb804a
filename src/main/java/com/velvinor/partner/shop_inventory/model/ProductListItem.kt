/*
 * Sealed root of product list rows, each comparable for diffing and able to build an integer
 * change payload against another row.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

sealed interface ProductListItem : SimpleDiffCallback.DiffComparable<ProductListItem>,
    PayloadDiffCallback.PayloadGenerator<ProductListItem, Int>
