/*
 * Closed family of address-list entries that diff callbacks compare and can ask for change
 * payloads.
 */
package com.velvinor.partner.checkout.model

import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

sealed interface AddressItem : SimpleDiffCallback.DiffComparable<AddressItem>,
  PayloadDiffCallback.PayloadGenerator<AddressItem, Any>
