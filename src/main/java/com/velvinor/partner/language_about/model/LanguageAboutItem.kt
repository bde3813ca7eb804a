/*
 * Sealed root for every language-about row, making each one diff-comparable and able to generate
 * change payloads.
 */
package com.velvinor.partner.language_about.model

import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

sealed interface LanguageAboutItem :
    SimpleDiffCallback.DiffComparable<LanguageAboutItem>,
    PayloadDiffCallback.PayloadGenerator<LanguageAboutItem, Any>
