/*
 * Handles the result of an address lookup started from the map-based location fragment. Loading
 * only shows the loading state, while Success or Failure first detach the fragment's
 * view-lifecycle observers from the LiveData, so a final result is acted on once. Success goes on
 * to the detailed-address screen when both address lines are filled and a pin code is known;
 * otherwise it shows a toast and restores the content. Failure replaces the map with an error
 * layout picked by failure type.
 */
package com.velvinor.partner.shop

import com.velvinor.lib_ui.utils.showToast

import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.velvinor.lib_ui.utils.getDp
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class AddressResultObserver(
    private val result: LiveData<out Resource<*>>,
    private val fragment: MapBasedLocationFragment
) : Observer<Resource<*>> {

    override fun onChanged(addressResource: Resource<*>) {
        val isLoading = addressResource is Loading
        if (!isLoading) {
            // removeObservers drops every observer tied to the view lifecycle owner on this
            // LiveData, not just this instance, so a later lookup must observe again.
            result.removeObservers(fragment.viewLifecycleOwner)
        }
        when (addressResource) {
            is Success -> {
                // Either line reading the literal "NA" blocks navigation, even when the view model
                // has a pin code.
                if (fragment.binding.addressView.tvTown.text != "NA" &&
                    fragment.binding.addressView.tvAddress.text != "NA" &&
                    fragment.viewModel.address?.pinCode != null) {
                    fragment.navigation.navigateToDetailedAddress(NavHostFragment.findNavController(fragment))
                } else {
                    fragment.showToast(R.string.confirm_location_invalid_address_error_text, Toast.LENGTH_SHORT)
                    fragment.showContent()
                }
            }
            is Failure -> {
                with(fragment.binding.errorStub.getErrorLayout()) {
                    with(fragment.binding) {
                        progressBar.visibility = View.GONE
                        // With confirm disabled and the map hidden, the error layout's button is
                        // the only way on.
                        confirmLocation.isEnabled = false
                        frameLayout.visibility = View.GONE
                        mapContainer.visibility = View.GONE
                    }

                    // failure types in declaration order: fatal, network, not signed in
                    when (addressResource.failureType.ordinal) {
                        0 -> showForFatalError(
                            R.drawable.ic_error,
                            R.string.error_fatal_title,
                            R.string.error_fatal_message,
                            onButtonClicked = PopBackStackOnError(fragment)
                        )
                        1 -> showForRetry(
                            title = R.string.check_your_internet_connection_error_text,
                            message = null,
                            buttonText = R.string.action_retry,
                            onButtonClicked = ReloadAddressOnError(fragment)
                        )
                        2 -> showForSignIn(onButtonClicked = SignOutOnError(fragment))
                    }
                }
            }
            is Loading -> fragment.showLoading()
        }
    }
}
