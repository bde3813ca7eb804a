/*
 * Renders the dealer profile resource into the profile fragment. Failure shows the fragment's
 * error state and loading its loading state. Success fills in company, name and avatar, then
 * chooses how the PelraVex banner is set up from the dealer's credit partner. It reads the
 * fragment's binding, viewModel and viewLifecycleOwner, and Android only provides
 * viewLifecycleOwner while the fragment has a view.
 */
package com.velvinor.partner.profile

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.ocd.salesbee.R
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.pelravex.model.PelraVexState

class DealerProfileObserver(
    private val fragment: ProfileDetailsFragment
) : Observer<Resource<*>?> {
    override fun onChanged(value: Resource<*>?) {
        // A null value matches none of the three branches, so nothing on screen changes.
        if (value is Failure) fragment.showError(value.failureType) else if (value is Loading) fragment.showLoading() else if (value is Success) {
            // The success data is cast without a check, so anything other than a DealerProfile
            // throws ClassCastException.
            val dealerProfile = value.data as DealerProfile
            fragment.binding.profileCompany.text = dealerProfile.companyName
            // A name that is empty or only whitespace hides the name view instead of showing a
            // blank line.
            if (dealerProfile.userName.isNotBlank()) {
                fragment.binding.profileName.text = dealerProfile.userName
                fragment.binding.profileName.isVisible = true
            } else {
                fragment.binding.profileName.isVisible = false
            }
            val avatar: ImageView = fragment.binding.avatar
            // Coil loads the image asynchronously into the avatar and crops the result to a
            // circle. ic_face is shown while loading, on error, and when the image data is null.
            Coil.imageLoader(avatar.context).enqueue(ImageRequest.Builder(avatar.context)
                .apply {
                    this.data(dealerProfile.image)
                    target(avatar)
                    crossfade(true)
                    placeholder(R.drawable.ic_face)
                    error(R.drawable.ic_face)
                    fallback(R.drawable.ic_face)
                    transformations(CircleCropTransformation())
                }
                .build())
            // NONE binds the banner at once; PELRAVEX waits on a second request observed on the view
            // lifecycle.
            when (dealerProfile.creditPartner) {
                // Dealers with no credit partner get a default PelraVexState bound straight away,
                // with no status request.
                DealerProfile.CreditPartner.NOT_AVAILABLE -> fragment.bindPelraVexBanner(PelraVexState())
                DealerProfile.CreditPartner.PELRAVEX -> {
                    val viewModel = fragment.viewModel
                    viewModel.getPelraVexBannerStatus()
                        .observe(fragment.viewLifecycleOwner, PelraVexBannerObserver(fragment))
                }
                // INDIFI dealers leave the banner exactly as it was.
                DealerProfile.CreditPartner.INDIFI -> Unit
            }
            // Content shows right away; the PelraVex banner may still update once its status
            // arrives.
            fragment.showContent()
        }
    }

}
