/*
 * Closed set of order-summary rows compared by a simple diff callback.
 */
package com.velvinor.partner.checkout.model

import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

sealed interface OrderSummaryItem : SimpleDiffCallback.DiffComparable<OrderSummaryItem>
