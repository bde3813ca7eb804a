/*
 * Sealed root of category-selection rows, each comparable for list diffing.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

sealed interface SelectProductCategoryItem : SimpleDiffCallback.DiffComparable<SelectProductCategoryItem>
