package com.velvinor.partner.feature_order

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.util.Date

class StatementsDateRangeListener(private val fragment: StatementsFragment) :
    MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
        // Range picker selections are UTC epoch milliseconds; Date wraps each one as the same
        // instant.
        val startDate = Date(selection.first)
        val endDate = Date(selection.second)
        fragment.setStatementDateRange(DateRange(startDate, endDate))
    }
}
