/*
 * Shows the order details resource on the rating screen. The progress bar is visible only while
 * loading. A success fills in the order id and the formatted creation date. A failure shows the
 * error layout, with the button action chosen by failure type.
 */
package com.velvinor.partner.orderRating

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

class OrderDetailsObserver(private val fragment: OrderRatingFragment) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        fragment.binding.progressBar.visibility = if (resource is Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (resource is Success) {
            fragment.binding.orderID.text = fragment.getString(
                R.string.title_order_id,
                fragment.arguments?.getInt("order_id")
            )
            fragment.binding.date.text = fragment.requireContext().getString(
                R.string.order_feedback_date_label,
                getFormatDate((resource.data as OrderDetails).createdAt)
            )
        } else if (resource is Failure) {
            val errorLayout = fragment.binding.errorStub.getErrorLayout()
            // 0: fatal error, 1: retryable connection error, 2: sign-in required
            when (resource.failureType.ordinal) {
                0 -> errorLayout.showForFatalError(
                    onButtonClicked = ShowErrorNavigateHome(fragment)
                )
                1 -> errorLayout.showForRetry(
                    title = R.string.check_your_internet_connection_error_text,
                    buttonText = R.string.action_try_again,
                    onButtonClicked = ShowErrorRefresh(fragment)
                )
                2 -> errorLayout.showForSignIn(
                    onButtonClicked = ShowErrorSignOut(fragment)
                )
            }
        }
    }

    /**
     * Returns "NA" when the input does not match the pattern or parsing gives null. In that case
     * the exception is only logged.
     */
    private fun getFormatDate(dateTime: String): String {
        val formatOutput = SimpleDateFormat("dd MMM, yy", Locale.ENGLISH)
        var date = "NA"
        try {
            val formatInput = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            )
            // The 'Z' is a quoted literal and carries no zone, so setting UTC makes the input be
            // read as UTC. The output formatter keeps the device's default zone, which can shift
            // the day that is shown.
            formatInput.timeZone = TimeZone.getTimeZone("UTC")
            formatInput.parse(dateTime)?.let {
                date = formatOutput.format(it)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return date
    }
}
