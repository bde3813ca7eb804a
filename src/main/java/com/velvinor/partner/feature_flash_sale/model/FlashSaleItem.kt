/*
 * Base type of every flash sale list row, compared for diffing by identity and content.
 */
package com.velvinor.partner.feature_flash_sale.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

interface FlashSaleItem : SimpleDiffCallback.DiffComparable<FlashSaleItem>
