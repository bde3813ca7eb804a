/*
 * Reacts to one shop image upload started by the confirm screen. Loading shows the progress bar
 * and keeps the change-photo and confirm buttons visible but disabled. Failure hides them and
 * shows an error layout chosen by failure type, and Success logs analytics and navigates to the
 * updated screen. The observer handles a single terminal result, since it detaches from the upload
 * LiveData as soon as a state other than Loading arrives.
 */
package com.velvinor.partner.shop

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

/**
 * Observer class which detects result state for uploading shop image
 */
class UploadImageObserver(
    private val uploadImageResult: LiveData<*>,
    private val fragment: ConfirmImageFragment
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        val loading = resource is Loading
        // Detaching first means later emissions reach no observer tied to the view lifecycle,
        // while Loading keeps the observer attached until the result comes.
        if (!loading) {
            uploadImageResult
                .removeObservers(fragment.viewLifecycleOwner)
        }
        if (resource is Failure) {
            val failureType = resource.failureType
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.changePhotoButton.visibility = View.GONE
            fragment.binding.confirmImageButton.visibility = View.GONE
            val errorLayout = fragment.binding.errorStub.getErrorLayout()
            // FATAL shows the fatal error texts, RETRY a connection message with a retry button,
            // and FORBIDDEN a sign-in prompt; each gets its own handler for its button.
            when (failureType) {
                FailureType.FATAL -> {
                    errorLayout.showForFatalError(
                        icon = R.drawable.ic_error,
                        title = R.string.error_fatal_title,
                        message = R.string.error_fatal_message,
                        onButtonClicked = ConfirmImagePopBackOnError(fragment)
                    )
                }
                FailureType.RETRY -> {
                    errorLayout.showForRetry(
                        title = R.string.check_your_internet_connection_error_text,
                        message = null,
                        buttonText = R.string.action_retry,
                        onButtonClicked = ConfirmImageRetryUploadOnError(fragment)
                    )
                }
                FailureType.FORBIDDEN -> {
                    errorLayout.showForSignIn(
                        onButtonClicked = ConfirmImageSignOutOnError(fragment)
                    )
                }
            }
        }
        else if (loading) {
            fragment.binding.progressBar.visibility = View.VISIBLE
            // Buttons are made visible again here because a failure hides them; disabling them
            // keeps a second upload or photo change from starting while this one runs.
            fragment.binding.changePhotoButton.visibility = View.VISIBLE
            fragment.binding.confirmImageButton.visibility = View.VISIBLE
            fragment.binding.changePhotoButton.isEnabled = false
            fragment.binding.confirmImageButton.isEnabled = false
        }
        else if (resource is Success<*>) {
            fragment.apply {
                analyticsService.firebaseAnalytics.logEvent("pd_upload_shop_photo_confirm", null)
                val moEngageAnalytics: MoEngageAnalytics = analyticsService.moEngageAnalytics
                moEngageAnalytics.moEHelper.trackEvent("pd_upload_shop_photo_confirm", Properties())
                navigation.navigateToPPDukaanUpdated(NavHostFragment.findNavController(this))
            }
        }
    }
}
