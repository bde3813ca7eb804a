/*
 * Common type for every cart row, joining the diff identity and content checks with payload
 * generation.
 */
package com.velvinor.partner.cart.model

import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

interface CartItem :
    SimpleDiffCallback.DiffComparable<CartItem>,
    PayloadDiffCallback.PayloadGenerator<CartItem, Any>
