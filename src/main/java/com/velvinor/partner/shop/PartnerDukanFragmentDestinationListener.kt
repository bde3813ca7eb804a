/*
 * Keeps the PartnerDukanFragment toolbar and its ppdukanProgress indicator in step with the child
 * navigation graph's current destination. The onboarding steps show the progress indicator
 * according to fragment.isBoarding. The full-screen pages hide both the toolbar and the indicator.
 * The photo, edit and detail steps force the indicator off. Reaching the edit or detail
 * destination also unregisters the fragment's boardingProgressListener from childNavController.
 * The listener reads fragment.binding on every change, so destinations must only change while the
 * fragment's view exists.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ocd.salesbee.R

class PartnerDukanFragmentDestinationListener(
    private val fragment: PartnerDukanFragment
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Each branch sets toolbar visibility, title and progress together, so no value is carried
        // over from the previous destination.
        when (destination.id) {
            R.id.businessDetailFragment -> {
                fragment.binding.run {
                    // The progress indicator appears here only during onboarding. The toolbar is
                    // shown without a title.
                    ppdukanProgress.isVisible = fragment.isBoarding
                    toolbar.isVisible = true
                    toolbar.title = ""
                }
            }

            // These three destinations hide both the toolbar and the progress indicator.
            R.id.confirmationPageFragment,
            R.id.PPDukanUpdateFragment,
            R.id.ppInfoFragment -> {
                fragment.binding.run {
                    toolbar.isVisible = false
                    ppdukanProgress.isVisible = false
                }
            }

            R.id.searchAddressFragment -> {
                fragment.binding.run {
                    ppdukanProgress.isVisible = fragment.isBoarding
                    toolbar.isVisible = true
                    toolbar.title = fragment.getString(R.string.select_shop_locatio_heading_title)
                }
            }

            R.id.mapBasedLocationFragment -> {
                fragment.binding.run {
                    ppdukanProgress.isVisible = fragment.isBoarding
                    toolbar.isVisible = true
                    toolbar.title = fragment.getString(R.string.your_shop_location_title)
                }
            }

            R.id.detailedAddressFragment -> {
                fragment.binding.run {
                    ppdukanProgress.isVisible = fragment.isBoarding
                    toolbar.isVisible = true
                    toolbar.title = fragment.getString(R.string.detailled_address_title)
                }
            }

            R.id.informationReviewFragment -> {
                fragment.binding.run {
                    ppdukanProgress.isVisible = fragment.isBoarding
                    toolbar.isVisible = true
                    toolbar.title = ""
                }
            }

            // The photo steps show no progress even while onboarding, whatever the value of
            // isBoarding.
            R.id.uploadPhotoFragment -> {
                fragment.binding.run {
                    ppdukanProgress.isVisible = false
                    toolbar.isVisible = true
                    toolbar.title = ""
                }
            }

            R.id.confirmImageFragment -> {
                fragment.binding.run {
                    ppdukanProgress.isVisible = false
                    toolbar.isVisible = true
                    toolbar.title = fragment.getString(R.string.confirm_image_heading)
                }
            }

            R.id.editPartnerDukanFragment -> {
                fragment.binding.run {
                    ppdukanProgress.isVisible = false
                    toolbar.isVisible = true
                    toolbar.title = ""
                }
                // Leaving onboarding for the edit screen detaches the boarding progress listener.
                // If no listener was set, nothing is removed.
                fragment.boardingProgressListener?.let { listener ->
                    fragment.childNavController.removeOnDestinationChangedListener(
                        listener
                    )
                }
            }

            R.id.partnerDukanDetail -> {
                fragment.binding.run {
                    ppdukanProgress.isVisible = false
                    toolbar.isVisible = true
                    toolbar.title = fragment.getString(R.string.partner_dukaan_heading_label)
                }
                // The detail screen detaches the boarding progress listener in the same way as the
                // edit screen.
                fragment.boardingProgressListener?.let { listener ->
                    fragment.childNavController.removeOnDestinationChangedListener(
                        listener
                    )
                }
            }

            else -> {
                // Any other destination gets a visible, untitled toolbar, with progress shown
                // according to isBoarding.
                fragment.binding.run {
                    ppdukanProgress.isVisible = fragment.isBoarding
                    toolbar.isVisible = true
                    toolbar.title = ""
                }
            }
        }
    }
}
