/*
 * Handles the reply to declining a product request. A success reply always stops observing. If its
 * code is zero, it logs a request_rejection event to Firebase and MoEngage with values from the
 * earlier detail resource, then shows a confirmation toast and reloads all notifications. Any
 * other code shows a fatal error toast. A failure shows the request error and also stops
 * observing.
 */
package com.velvinor.partner.notifications

import com.velvinor.partner.checkout_ui.showErrorToast
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.moengage.core.Properties
import com.velvinor.lib_ui.utils.showToast
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProductRequestDetail
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

/**
 * resource is the detail load behind the sheet; it must be a Success holding ProductRequestDetail,
 * because the zero-code branch casts it.
 */
internal class AllNotificationsFragmentRequestRejectionObserver constructor(
    private val liveData: LiveData<*>,
    private val fragment: AllNotificationsFragment,
    private val resource: Resource<*>
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (val declineResponse = t as Resource<*>) {
            is Success -> {
                // Observers are dropped before handling, so one decline reply is processed only
                // once; Loading leaves them attached.
                liveData.removeObservers(fragment.viewLifecycleOwner)
                val declineOrder = declineResponse.data as Int

                // Zero is the only code treated as a successful decline; a reply of 1, for
                // example, ends in the fatal toast.
                if (declineOrder == 0) {
                    with(fragment.analyticsService) {
                        val success = resource as Success
                        val requestId = (success.data as ProductRequestDetail).requestId
                        val skuId = success.data.packageId.toString()
                        val price = success.data.netSellingPrice
                        val quantity = success.data.skuQuantity
                        val productClass = success.data.productClass
                        // Firebase receives every value as a string, while MoEngage below receives
                        // the raw values.
                        val bundle = Bundle().apply {
                            putString("request_id", requestId.toString())
                            putString("sku_id", skuId)
                            putString("price", price.toString())
                            putString("quantity", quantity.toString())
                            putString("product_class", productClass)
                        }
                        firebaseAnalytics.logEvent("request_rejection", bundle)
                        moEngageAnalytics.moEHelper.trackEvent(
                            "request_rejection",
                            Properties().apply {
                                addAttribute(
                                    "request_id",
                                    requestId
                                )
                                addAttribute("sku_id", skuId)
                                addAttribute("price", price)
                                addAttribute("quantity", quantity)
                                addAttribute("product_class", productClass)
                            })
                    }
                    fragment.showToast(R.string.notification_decline_offer_title)
                    // The full list is reloaded after a confirmed decline.
                    fragment.viewModel.loadAllNotifications()
                } else {
                    fragment.showErrorToast(FailureType.FATAL)
                }
            }
            is Loading -> {
                // NOOP
            }
            is Failure -> {
                fragment.showErrorRequest(declineResponse.failureType)
                // Failure also detaches, so a later emission on this LiveData is not handled here.
                liveData.removeObservers(fragment.viewLifecycleOwner)
            }
            else -> {
                // NOOP
            }
        }
    }

}
