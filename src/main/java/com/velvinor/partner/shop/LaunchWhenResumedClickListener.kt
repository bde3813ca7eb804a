/*
 * Waits until the fragment is resumed and shows loading. It then either creates the shop or, when
 * the view model says no shop is needed, navigates straight to the boarding-finished destination.
 */
package com.velvinor.partner.shop

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.ocd.salesbee.R

class LaunchWhenResumedClickListener(
    private val fragment: InformationReviewFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // launchWhenResumed suspends the block while the fragment is below RESUMED, so a click
        // landing during a pause runs only once it resumes.
        fragment.lifecycleScope.launchWhenResumed {
            with(fragment) {
                showLoading()
                when (viewModel.shouldCreateShop()) {
                    true -> createPartnerShop()
                    false -> navigation.navigate(
                        fragment.findNavController(),
                        R.id.openBoardingFinishedFragment
                    )
                }
            }
        }
    }

}
