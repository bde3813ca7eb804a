/*
 * Handles the reply to the answer submission. A failure shows any non-empty error message as a
 * toast and logs a fail event with that message as its reason; a success logs a success event and
 * navigates on, carrying the same bureau type the screen was opened with.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import org.json.JSONObject

class ValidationResultObserver(private val fragment: Fragment, private val callback: ValidationCallback) :
    Observer<DataResult<Message>> {
    override fun onChanged(value: DataResult<Message>) {
        when (value) {
            is DataResult.Failure -> {
                // The toast is skipped for a null or empty message, but the fail event below is
                // logged either way.
                value.error.message?.let {
                    if (it.isNotEmpty()) {
                        fragment.showToast(it)
                    }
                }
                "Bureau verification fail".trackEvent(callback.fragment.requireContext(), JSONObject().put("reason", value.error.message))
            }
            is DataResult.Success -> {
                "Bureau verification success".trackEvent(callback.fragment.requireContext())
                callback.fragment.navigateTo(PelraVexBureauVerificationFragmentDirections.BureauVerificationDestination(callback.fragment.navArgs.type))
            }
            else -> Unit
        }
    }

}
