/*
 * Limits text typed into an address field to letters, digits, whitespace and a few punctuation
 * marks. Each character in the inserted range is tested on its own against a one-character
 * pattern. A SpannableStringBuilder source is pruned in place and returned. Any other source is
 * copied into a new string that keeps only the matching characters.
 */
package com.velvinor.partner.address

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.regex.Pattern

class AddressInputFilter : InputFilter {
    companion object {
        /**
         * The pattern matches exactly one character, so it is applied per character: typing "12@B"
         * keeps "12B".
         */
        @JvmField
        val ADDRESS_LANE_PATTERN: Pattern = Pattern.compile("[A-Za-z0-9'.\\-\\s\\,\\#\\:\\/\\&]")
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        when (source) {
            is SpannableStringBuilder -> {
                // Edit the builder in place, walking backwards so deletions don't shift unvisited indices
                for (i in end - 1 downTo start) {
                    val currentChar: Char = source[i]
                    if (!ADDRESS_LANE_PATTERN.matcher(currentChar.toString()).matches()) {
                        source.delete(i, i + 1)
                    }
                }
                return source
            }
            else -> {
                val filteredStringBuilder = StringBuilder()
                for (i in start until end) {
                    val currentChar: Char? = source?.get(i)
                    if (ADDRESS_LANE_PATTERN.matcher(currentChar.toString()).matches()) {
                        filteredStringBuilder.append(currentChar)
                    }
                }
                // An empty result discards the whole insertion.
                return filteredStringBuilder.toString()
            }
        }
    }
}
