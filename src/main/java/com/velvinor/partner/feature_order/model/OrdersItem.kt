/*
 * Common type for order-list rows, so one diff callback can compare them and build payloads.
 */
package com.velvinor.partner.feature_order.model

import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

interface OrdersItem : SimpleDiffCallback.DiffComparable<OrdersItem>, PayloadDiffCallback.PayloadGenerator<OrdersItem, Any>
