/*
 * Groups the row types into one sealed family that supports identity, content and payload
 * comparison for list diffing.
 */
package com.velvinor.partner.boarding.model

import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

sealed interface LanguageItem :
    SimpleDiffCallback.DiffComparable<LanguageItem>,
    PayloadDiffCallback.PayloadGenerator<LanguageItem, Any>
