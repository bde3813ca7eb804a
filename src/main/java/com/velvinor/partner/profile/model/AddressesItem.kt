/*
 * Groups the address row types, each of which compares identity and content and can produce change
 * payloads.
 */
package com.velvinor.partner.profile.model

import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

sealed interface AddressesItem : SimpleDiffCallback.DiffComparable<AddressesItem>, PayloadDiffCallback.PayloadGenerator<AddressesItem, Any>
