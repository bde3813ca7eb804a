/*
 * Opens the order details cancel sheet for the package currently held in viewModel.orderPackage
 * and fills it with that package's image, name, company, price and quantity. A package whose
 * orderId is -1 only gets a short fatal-error snackbar. Otherwise the orderId is stored in the
 * view model for the cancel flow, and the sheet's cancel click is wired to
 * OrderDetailsCancelItemClick. CloseBottomSheetObserver is also attached, so an emission on
 * _closeBottomSheet closes the sheet.
 */
package com.velvinor.partner.feature_order

import android.view.View
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency

class ShowCancelItemClickListener(private val fragment: OrderDetailsFragment) :
    View.OnClickListener {
    /**
     * One observer per listener, created on first use, so repeated clicks can detach and reattach
     * the same instance.
     */
    private val closeBottomSheetObserver by lazy { CloseBottomSheetObserver(fragment) }

    override fun onClick(view: View?) {
        // With no selected package, the click does nothing.
        fragment.viewModel.orderPackage?.let { ordersPackageItem ->
            ordersPackageItem.orderPackage.apply {
                if (orderId == -1) {
                    Snackbar.make(
                        fragment.binding.rootView,
                        fragment.getString(R.string.error_fatal_message),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    fragment.viewModel.orderId = orderId
                    fragment.binding.cancelOrder.open()
                    val imageUrl = ordersPackageItem.orderPackage.productImage
                    val imageView = fragment.binding.cancelOrder.productImage
                    val imageLoader = imageView.context.imageLoader
                    // Coil shows the placeholder drawable while loading and the same drawable on
                    // failure, fading in the loaded image.
                    val request =
                        ImageRequest.Builder(imageView.context)
                            .data(imageUrl)
                            .target(imageView)
                            .error(R.drawable.order_image_placeholder)
                            .placeholder(R.drawable.order_image_placeholder)
                            .crossfade(true)
                            .build()
                    imageLoader.enqueue(request)
                    fragment.binding.cancelOrder.productName.text =
                        "$productName - ${packageUnit / packageQuantity}x$packageQuantity$unit"
                    fragment.binding.cancelOrder.companyName.text = companyName
                    fragment.binding.cancelOrder.productPrice.text =
                        Currency.formatCurrency(priceAtOrder, true)
                    fragment.binding.cancelOrder.productQuantity.text =
                        fragment.getString(R.string.label_quantity, quantityOrdered)
                    fragment.binding.cancelOrder.setFragmentActivity(fragment.requireActivity())
                    fragment.binding.cancelOrder.setOnCancelItemClick(
                        OrderDetailsCancelItemClick(
                            fragment
                        )
                    )
                    // Removing first keeps a single registration and lets it bind to the current
                    // viewLifecycleOwner. LiveData rejects adding the same observer under a
                    // different lifecycle owner.
                    fragment.viewModel._closeBottomSheet.removeObserver(closeBottomSheetObserver)
                    fragment.viewModel._closeBottomSheet.observe(
                        fragment.viewLifecycleOwner,
                        closeBottomSheetObserver
                    )
                }
            }
        }
    }

}
