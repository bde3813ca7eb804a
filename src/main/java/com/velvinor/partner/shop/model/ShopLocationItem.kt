/*
 * Common type for header, saved and searched location rows, compared through the shared diff
 * contract.
 */
package com.velvinor.partner.shop.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

interface ShopLocationItem : SimpleDiffCallback.DiffComparable<ShopLocationItem>
