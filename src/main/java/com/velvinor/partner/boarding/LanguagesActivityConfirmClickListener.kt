/*
 * On confirm, sends the legal acceptance and saves the chosen locale in two separate coroutines in
 * the view model's scope. It starts boarding through LanguagesActivityStartBoardingCallback when
 * the save job completes, without waiting for the acceptance to finish.
 */
package com.velvinor.partner.boarding

import android.view.View
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.launch

class LanguagesActivityConfirmClickListener(
    private val activity: LanguagesActivity,
    private val locale: Locale
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.viewModel.apply {
            // Throws IllegalArgumentException if the policy version or terms version has not
            // loaded.
            require(privacyPolicyVersion != null) { "No privacyPolicyVersion loaded yet." }
            require(termsAndConditionsVersion != null) { "No termsAndConditionsVersion loaded yet." }

            viewModelScope.launch { sendLegalAcceptance() }
            val onStoreDone = LanguagesActivityStartBoardingCallback(
                activity,
                locale
            )
            // invokeOnCompletion also fires if the save fails or is cancelled.
            viewModelScope.launch { saveLanguage(locale) }
                .invokeOnCompletion { onStoreDone() }
        }
    }

}
