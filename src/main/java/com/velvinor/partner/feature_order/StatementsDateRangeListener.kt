package com.velvinor.partner.feature_order

import androidx.core.util.Pair
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.util.Date
import java.util.TimeZone

class StatementsDateRangeListener(private val fragment: StatementsFragment) :
    MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
    override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
        // Range picker selections are the picked days' midnights in UTC; taking off the device's
        // offset gives each day's local midnight, so the local formats show the days picked.
        val startDate = Date(selection.first - TimeZone.getDefault().getOffset(selection.first))
        val endDate = Date(selection.second - TimeZone.getDefault().getOffset(selection.second))
        fragment.setStatementDateRange(DateRange(startDate, endDate))
    }
}
