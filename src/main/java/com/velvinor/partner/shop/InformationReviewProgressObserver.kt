/*
 * Tracks the update-shop call. While it loads, the progress bar shows and the create button is
 * disabled. A success goes straight on to createPartnerShop, and a failure offers a retry of
 * updatePartnerShop, so the shop is always updated before creation starts.
 */
package com.velvinor.partner.shop

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class InformationReviewProgressObserver(
    private val fragment: InformationReviewFragment
) : Observer<Resource<Int>> {

    override fun onChanged(resource: (Resource<Int>)) {
        with(fragment) {
            binding.progressBar.isVisible = resource is Loading
            binding.createShopButton.isEnabled = resource !is Loading

            when (resource) {
                is Loading -> showLoading()
                is Success -> createPartnerShop()
                is Failure -> showError(resource.failureType) { updatePartnerShop() }
            }
        }
    }

}
