/*
 * Keeps only characters that match FIRM_NAME_PATTERN. A SpannableStringBuilder source is edited in
 * place and returned; any other source is copied, one character at a time, into a new string.
 * Either way the result is non-null, so it replaces the inserted text.
 */
package com.velvinor.partner.boarding

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.regex.Pattern

public class FirmNameFilter : InputFilter {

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
                // Walk backwards so deletions don't shift the indices still to be checked
                for (index in end - 1 downTo start) {
                    // Each character is tested on its own, so "A&B!" loses only "!" and becomes
                    // "A&B".
                    if (!FIRM_NAME_PATTERN.matcher(source[index].toString()).matches()) {
                        source.delete(index, index + 1)
                    }
                }
                return source
            }
            else -> {
                val filtered = StringBuilder()
                for (character in start until end) {
                    val next = source?.get(character)
                    if (FIRM_NAME_PATTERN.matcher(source?.get(character).toString()).matches()) {
                        filtered.append(next)
                    }
                }
                return filtered.toString()
            }
        }
    }

    companion object {
        @JvmField
        val FIRM_NAME_PATTERN: Pattern = Pattern.compile("[A-Za-z0-9.\\s\\&\\#\\,\\.\\/\\-]")
    }
}
