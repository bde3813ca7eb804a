/*
 * Limits typed or pasted text to the characters that USER_NAME_PATTERN accepts, testing each
 * character on its own. Editable sources are edited in place, and other sources are rebuilt from
 * the characters that pass.
 */
package com.velvinor.partner.profile

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.regex.Pattern

class UserNameFilter : InputFilter {

    companion object {
        private val USER_NAME_PATTERN: Pattern = Pattern.compile("[A-Za-z0-9.\\s\\&\\#\\,\\.\\/\\-\\(\\)\\']")
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source is SpannableStringBuilder) {
            // The loop runs from end down to start, so deleting a character never shifts the
            // indices still to be checked.
            for (i in end - 1 downTo start) {
                val currentChar = source[i].toString();

                if (!USER_NAME_PATTERN.matcher(currentChar).matches()) {
                    source.delete(i, i + 1);
                }
            }
            // Returning the source, now edited in place, makes it the replacement for the range
            // from start to end.
            return source;
        } else {
            // For other sources, only matching characters are copied, so "Ann@1" becomes "Ann1".
            val filteredStringBuilder = StringBuilder();
            for (i in start until end) {
                val currentChar = source?.get(i);

                if (USER_NAME_PATTERN.matcher(currentChar.toString()).matches()) {
                    filteredStringBuilder.append(currentChar);
                }
            }

            return filteredStringBuilder.toString();
        }
    }
}
