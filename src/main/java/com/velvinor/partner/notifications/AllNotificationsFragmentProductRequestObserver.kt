/*
 * Drives the product request bottom sheet from a single request-detail load. Loading shows a
 * spinner and disables both buttons. Failure shows the error and closes the sheet. Success reveals
 * the content, logs a click event and starts an expiry countdown. It then fills image, quantity,
 * name, company and price, and wires the decline and buy-now callbacks to this detail. Last, it
 * detaches observers so later emissions are not rendered again.
 */
package com.velvinor.partner.notifications

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import coil.load
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProductRequestDetail
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

/**
 * requestId, status and productClass feed only the analytics click event; the LiveData is kept so
 * the success branch can stop observing it.
 */
internal class AllNotificationsFragmentProductRequestObserver constructor(
    private val fragment: AllNotificationsFragment,
    private val requestId: Int,
    private val status: String,
    private val productClass: String,
    private val productRequestLiveData: LiveData<*>
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (val resource = t as Resource<*>) {
            is Failure -> {
                fragment.showErrorRequest(resource.failureType)
                // Closing on failure leaves no half-filled sheet on screen.
                fragment.binding.orderRequest.close()
            }
            is Loading -> {
                val orderRequest = fragment.binding.orderRequest
                orderRequest.binding.progressBar.visibility = View.VISIBLE
                // INVISIBLE keeps the scroll view's space in the layout while the progress bar
                // shows over it.
                orderRequest.binding.scrollView.visibility = View.INVISIBLE
                // Both buttons stay disabled until detail arrives, so neither can be pressed
                // before the sheet is filled.
                orderRequest.binding.buyNowButton.isEnabled = false
                orderRequest.binding.declineButton.isEnabled = false
            }
            is Success -> {
                // The click event is logged only after the detail loads, not on loading or
                // failure.
                fragment.analyticsService.onRequestNotificationClick(requestId, status, productClass)
                val orderRequest = fragment.binding.orderRequest
                val data = resource.data as ProductRequestDetail
                orderRequest.binding.progressBar.visibility = View.GONE
                orderRequest.binding.scrollView.visibility = View.VISIBLE
                orderRequest.binding.buyNowButton.isEnabled = true
                orderRequest.binding.declineButton.isEnabled = true
                // Starts the countdown shown in the sheet on the main thread
                val handler = Handler(Looper.getMainLooper())
                // Posting defers the first countdown tick until this callback returns; the same
                // handler is also handed to the runnable.
                handler.post(
                    ExpiryTimerRunnable(
                        orderRequest,
                        data.threshold,
                        data.statusUpdationTime,
                        handler
                    )
                )
                // The same placeholder covers the in-progress load, a failed load and a null image
                // value.
                orderRequest.binding.productImage.load(data.productImage) {
                    placeholder(R.drawable.product_image_placeholder)
                    error(R.drawable.product_image_placeholder)
                    fallback(R.drawable.product_image_placeholder)
                    crossfade(true)
                }
                orderRequest.binding.quantity.text =
                    orderRequest.context.getString(R.string.label_quantity_short, data.acceptedQuantity)
                orderRequest.binding.name.text = data.productSKU
                orderRequest.binding.company.text = data.companyName
                // The price label gets the formatted basic price, a slash and the unit; for unit
                // "kg" the argument is the formatted price followed by "/kg".
                orderRequest.binding.price.text = orderRequest.context.getString(
                    R.string.label_price,
                    Currency.formatCurrency(data.basicPrice, false) + "/" + data.productUnit
                )
                // The payload was already read as ProductRequestDetail above, so this typed view
                // matches it.
                @Suppress("UNCHECKED_CAST")
                val detailResource = resource as Resource<ProductRequestDetail>
                // Both callbacks are rebuilt from this success, so decline and buy-now act on the
                // detail now shown.
                fragment.binding.orderRequest.onDeclineClick = ProductRequestDialogOpener(fragment, detailResource)
                fragment.binding.orderRequest.onBuyNowClicked = RequestBuyNowHandler(fragment, detailResource, requestId)
                // This removes every observer the view lifecycle owner has on this LiveData, so
                // the sheet is filled once per detail load.
                productRequestLiveData.removeObservers(fragment.viewLifecycleOwner)
            }
        }
    }

}
