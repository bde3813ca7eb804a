package com.velvinor.partner.currency

import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.NumberKeyListener

class CurrencyInputFilter : NumberKeyListener() {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Drops characters not in getAcceptedChars; a null result means the source is kept as is,
        // so filtered and its end fall back to source.
        val original = super.filter(source, start, end, dest, dstart, dend)

        var destStart = dstart
        var destEnd = dend


        val filtered = original ?: source
        val filteredEndIndex = original?.length ?: end
        var existingDecimalPosition = -1

        // A '.' at index 0 is not treated as an existing decimal point.
        if (dest != null && dest.isNotEmpty() && dest.indexOf('.') > 0) {
            existingDecimalPosition = dest.lastIndexOf('.')
            if (destStart > existingDecimalPosition) {
                // "12.34": 5 - 2 = 3 > 2, so two decimals already exist; inserts are rejected,
                // deletes pass and replacements keep the old text.
                if (dest.length - existingDecimalPosition > 2) {
                    //only allow up to 2 characters after the decimal point
                    return if (destStart == destEnd || filteredEndIndex < 1) {
                        ""
                    } else {
                        SpannableStringBuilder(dest, destStart, destEnd)
                    }
                }
            }
        }

        // A single '.' key is ignored while dest keeps a '.' outside the replaced range.
        if (filtered != null && filteredEndIndex == 1 && filtered[filteredEndIndex - 1] == '.' && dest != null) {
            if (dest.indexOf('.') in 0 until destStart || dest.indexOf('.', destEnd) >= 0) return ""
        }

        // Applies only to inserts longer than one character.
        if (filtered != null && filtered.isNotEmpty() && filteredEndIndex > 1) {
            if (existingDecimalPosition > 0) {
                //there is already a decimal point preceding. ignore subsequent '.' keys.
                if (existingDecimalPosition < destStart) return ""
            } else {
                val insertedDecimalPosition = filtered.lastIndexOf('.')
                //the inserted sequence contains the '.' key, so allow a maximum of 2 characters after it
                if (insertedDecimalPosition > 0 && dest != null && dest.length == destStart) {
                    // Pasting "3.14159" at the end: 7 - 1 - 1 = 5 > 2, so "3.14" is kept.
                    if (filtered.length - insertedDecimalPosition - 1 > 2) {
                        //adjust end but respect original start
                        return SpannableStringBuilder(source, 0, insertedDecimalPosition + 3)
                    }
                }
            }
        }

        return original
    }

    override fun getAcceptedChars(): CharArray {
        return charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.')
    }

    override fun getInputType() = InputType.TYPE_NUMBER_FLAG_DECIMAL
}
