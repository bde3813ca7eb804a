/*
 * Reacts to the cancel-item request's Resource on a CancelOrderItemFragment. Loading shows the
 * spinner, hides the image and titles the screen with viewModel.orderId. Success needs
 * viewModel.orderPackage to be set by the time it arrives. Without it the fatal error is shown.
 * With it, the cancellation is logged to Firebase and MoEngage, the screen switches to its
 * cancelled state, and cancelOrderItemOnViewCreated runs once the fragment is resumed. Failure
 * passes its type to fragment.showError.
 */
package com.velvinor.partner.feature_order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class CancelOrderItemObserver(private val fragment: CancelOrderItemFragment) :
    Observer<Resource<*>> {
    override fun onChanged(it: Resource<*>) {
        onChangedSafe(it)
    }

    private fun onChangedSafe(resource: Resource<*>) {
        when (resource) {
            is Failure -> {
                fragment.showError(resource.failureType)
            }
            is Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.binding.image.visibility = View.GONE
                fragment.binding.orderId.text =
                    fragment.requireContext().getString(
                        R.string.title_order_id,
                        fragment.viewModel.orderId
                    )
            }
            is Success -> {
                // A Success with no selected package cannot build the analytics or the cancelled
                // screen, so it is reported as FATAL.
                if (fragment.viewModel.orderPackage == null) {
                    fragment.showError(FailureType.FATAL)
                } else {
                    // The packageId below is the package's id, or -1 when absent, and is what
                    // cancelOrderItemOnViewCreated receives.
                    fragment.viewModel.orderPackage?.let { ordersPackageItem ->
                        val packageId =
                            fragment.viewModel.orderPackage?.orderPackage?.id ?: -1
                        // Built as product name, per-unit size, x, quantity and unit. With
                        // packageUnit 10 and packageQuantity 2 as whole numbers, the middle reads
                        // 5x2, followed by the unit.
                        var packageName = ""
                        ordersPackageItem.orderPackage.apply {
                            packageName = "$productName - ${packageUnit / packageQuantity}x$packageQuantity$unit"
                        }

                        val itemId = ordersPackageItem.orderPackage.id
                        val itemOrderId = ordersPackageItem.orderId
                        val customerId = fragment.viewModel.userId
                        // The Firebase bundle stores each id as a string under item_id, orderId
                        // and customer_id. MoEngage gets the raw values under item_id, order_id
                        // and customer_id.
                        fragment.analyticsService.firebaseAnalytics.logEvent(
                            "Item_cancelled",
                            Bundle().apply {
                                putString("item_id", itemId.toString())
                                putString("orderId", itemOrderId.toString())
                                putString("customer_id", customerId.toString())
                            }
                        )
                        fragment.analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                            "Item_cancelled",
                            Properties().apply {
                                addAttribute("item_id", itemId)
                                addAttribute("order_id", itemOrderId)
                                addAttribute("customer_id", customerId)
                            }
                        )
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.image.visibility = View.VISIBLE
                        // The title now uses the package's own orderId rather than the
                        // viewModel.orderId shown while loading.
                        fragment.binding.orderId.text =
                            fragment.requireContext().getString(
                                R.string.title_order_id,
                                ordersPackageItem.orderId
                            )
                        fragment.binding.cancelLabel.text =
                            fragment.requireContext().getString(R.string.title_item_cancelled)
                        // launchWhenResumed suspends the block until the lifecycle is at least
                        // RESUMED, and drops it if the fragment is destroyed first.
                        fragment.lifecycleScope.launchWhenResumed {
                            cancelOrderItemOnViewCreated(fragment, ordersPackageItem, packageId, packageName)
                        }
                    }
                }
            }
        }
    }
}
