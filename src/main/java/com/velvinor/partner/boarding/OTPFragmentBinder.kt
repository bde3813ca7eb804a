/*
 * Builds the typed view binding for the code-entry screen from an already inflated root view. It
 * is passed to viewBinding in OTPFragment, which calls it with the fragment's view. Each child is
 * found by ID in a fixed order, and the binding is built only when all six are present.
 */
package com.velvinor.partner.boarding

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ocd.salesbee.R
import com.velvinor.lib_ui.view.FadingEdgeNestedScrollView
import com.velvinor.partner.boarding.databinding.FragmentOtpBinding
import com.velvinor.partner.profile_ui.OtpInputView

object OTPFragmentBinder : (View) -> FragmentOtpBinding {
    override fun invoke(view: View): FragmentOtpBinding {
        val rootView: View = view
        val id: Int
        val buttonProgress = rootView.findViewById<CircularProgressIndicator>(R.id.button_progress)
        if (buttonProgress != null) {
            val nextButton = rootView.findViewById<MaterialButton>(R.id.next_button)
            if (nextButton != null) {
                val otpInput = rootView.findViewById<OtpInputView>(R.id.otp_input)
                if (otpInput != null) {
                    val passwordButton = rootView.findViewById<MaterialButton>(R.id.password_button)
                    if (passwordButton != null) {
                        val phoneNumber = rootView.findViewById<TextView>(R.id.phone_number)
                        if (phoneNumber != null) {
                            // This ID comes from another library's R class, not the app's.
                            val title = rootView.findViewById<TextView>(com.razorpay.R.id.title)
                            if (title != null) {
                                // The cast requires the layout root to be a
                                // FadingEdgeNestedScrollView; any other root type throws
                                // ClassCastException.
                                return FragmentOtpBinding(
                                    rootView as FadingEdgeNestedScrollView,
                                    buttonProgress,
                                    nextButton,
                                    otpInput,
                                    passwordButton,
                                    phoneNumber,
                                    title
                                )
                            } else id = com.razorpay.R.id.title
                        } else id = R.id.phone_number
                    } else id = R.id.password_button
                } else id = R.id.otp_input
            } else id = R.id.next_button
        } else id = R.id.button_progress

        // The else branches set id to the first lookup that returned null, and that ID's resource
        // name goes into the exception message.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
