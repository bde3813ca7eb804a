/*
 * Tracks the create-request result on the confirm screen. Loading blocks going back and shows the
 * loader. Success hides the loader and, when the returned number is 0, runs a two-second animation
 * from 0 to 1. Failure allows going back again and shows the error layout. After a success or
 * failure it removes the observers on the watched LiveData, so one final result is handled.
 */
package com.velvinor.partner.product

import android.animation.ValueAnimator
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.error.ErrorLayout

internal class RequestCreatedObserver(
    private val fragment: RequestConfirmFragment,
    private val data: LiveData<*>
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val resource = t as Resource<Int>?
        if (resource is Success) {
            fragment.showLoading(false)
            val version: Int = (resource as Success).data as Int
            // Only a result of 0 starts the animation; any other value just hides the loader and
            // detaches.
            if (version == 0) {
                (ValueAnimator.ofFloat(*floatArrayOf(0.0f, 1.0f)).apply {
                    // RequestConfirmCreateRequest1 receives the animator's lifecycle events, while
                    // the update listener receives every frame.
                    addListener(RequestConfirmCreateRequest1(fragment))
                    addUpdateListener(RequestConfirmAnimationUpdateListener(fragment))
                    duration = 2000L
                }).start()
            }
            // removeObservers drops every observer tied to viewLifecycleOwner on this LiveData,
            // not only this one, so any other observer registered with that owner stops too.
            data.removeObservers(fragment.viewLifecycleOwner)
        } else if (resource is Failure) {
            // Going back is allowed again before the error is shown, undoing the block set by the
            // loading branch.
            fragment.viewModel.isGoingBackAllowed = true
            fragment.showLoading(false)
            val failureType: FailureType = resource.failureType
            val errorLayout: ErrorLayout = fragment.binding.errorStub.errorLayout
            // failure type order: fatal, retry, sign in
            when (failureType.ordinal) {
                0 -> errorLayout.showForFatalError(
                    errorImage = R.drawable.ic_error,
                    errorMessage = R.string.error_fatal_message,
                    retryListener = RequestConfirmShowError1(
                        fragment
                    )
                )

                1 -> errorLayout.showForRetry(
                    retryListener = RequestConfirmShowError2(
                        fragment
                    )
                )

                2 -> errorLayout.showForSignIn(listener = RequestConfirmShowError3(
                    fragment
                ))
            }
            data.removeObservers(fragment.viewLifecycleOwner)
        } else if (resource is Loading) {
            // On loading the observer stays attached, so the final result still arrives.
            fragment.viewModel.isGoingBackAllowed = false
            fragment.showLoading(true)
        }
    }
}
