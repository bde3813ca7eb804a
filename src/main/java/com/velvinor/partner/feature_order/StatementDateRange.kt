/*
 * Lists the statement periods a user can pick, each with a string resource for its label and a way
 * to build its DateRange from the current clock. Every preset reads Calendar.getInstance(), so
 * results follow the device time zone and keep the current time of day at both ends.
 * SELECT_DATE_RANGE has no preset and throws instead.
 */
package com.velvinor.partner.feature_order

import androidx.annotation.StringRes
import com.ocd.salesbee.R
import java.util.Calendar

enum class StatementDateRange(@StringRes val nameRes: Int) {
    CURRENT_MONTH(R.string.orders_duration_current_month) {
        override fun createDateRange(): DateRange {
            val toDate = Calendar.getInstance()
            // Only the day is reset, so the range starts on the first of this month at the current
            // time of day.
            val fromDate = Calendar.getInstance().run {
                set(Calendar.DAY_OF_MONTH, 1)
                this
            }
            return DateRange(fromDate.time, toDate.time)
        }
    },

    LAST_THREE_MONTHS(R.string.orders_duration_last_three_months) {
        override fun createDateRange(): DateRange {
            val toDate = Calendar.getInstance()
            val fromDate = Calendar.getInstance().run {
                // Calendar.add clamps the day: from the 31st, landing in a shorter month gives
                // that month's last day.
                add(Calendar.MONTH, -3)
                this
            }
            return DateRange(fromDate.time, toDate.time)
        }
    },

    LAST_SIX_MONTHS(R.string.orders_duration_last_six_months) {
        override fun createDateRange(): DateRange {
            val toDate = Calendar.getInstance()
            val fromDate = Calendar.getInstance().run {
                add(Calendar.MONTH, -6)
                this
            }
            return DateRange(fromDate.time, toDate.time)
        }
    },

    CURRENT_YEAR(R.string.orders_duration_current_year) {
        override fun createDateRange(): DateRange {
            val toDate = Calendar.getInstance()
            val fromDate = Calendar.getInstance().run {
                set(Calendar.MONTH, Calendar.JANUARY)
                set(Calendar.DAY_OF_MONTH, 1)
                this
            }
            return DateRange(fromDate.time, toDate.time)
        }
    }
    ,

    CURRENT_FINANCIAL_YEAR(R.string.orders_duration_current_financial_year) {
        override fun createDateRange(): DateRange {
            // The financial year runs from April to March: from April on, the one holding today ends next year.
            val endYearOffset = if (Calendar.getInstance().get(Calendar.MONTH) >= Calendar.APRIL) 1 else 0
            // In June endYearOffset is 1, giving March 31 of this year to April 1 of next year. In
            // February it is 0, giving March 31 of last year to April 1 of this year.
            val toDate = Calendar.getInstance().run {
                add(Calendar.YEAR, endYearOffset)
                set(Calendar.MONTH, Calendar.APRIL)
                set(Calendar.DAY_OF_MONTH, 1)
                this
            }
            val fromDate = Calendar.getInstance().run {
                add(Calendar.YEAR, endYearOffset - 1)
                set(Calendar.MONTH, Calendar.MARCH)
                set(Calendar.DAY_OF_MONTH, 31)
                this
            }
            return DateRange(fromDate.time, toDate.time)
        }
    }
    ,

    SELECT_DATE_RANGE(R.string.orders_duration_select_date_range) {
        override fun createDateRange(): DateRange {
            // Callers must detect this entry and build the range themselves, because calling this
            // throws IllegalStateException.
            error("Method not supported, define own date range.")
        }
    };

    /**
     * Every constant overrides this, and the range is computed fresh on each call.
     */
    abstract fun createDateRange(): DateRange

}
