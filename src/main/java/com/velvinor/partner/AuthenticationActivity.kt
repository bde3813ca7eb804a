/*
 * Sign-in screen that inflates its layout, sets its toolbar and hands itself to the next button's
 * click listener; its public input checks, loading toggle and setBoardingDone are how other code
 * drives the screen.
 */
package com.velvinor.partner

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ocd.salesbee.R
import com.velvinor.partner.databinding.ActivityAuthenticationBinding
import com.velvinor.partner.domain.AppSettings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Sign-in with the phone number and password. */
@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity() {

    @Inject
    lateinit var appSettings: AppSettings

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAuthenticationBinding

    val viewModel: AuthenticationActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.authenticationToolbar)
        binding.buttonNext.setOnClickListener(AuthenticationActivityLoginClickListener(this))
    }

    fun checkNumberInput(number: String) {
        // A blank number, spaces only included, shows the error; any other text clears it by
        // setting null, so "  " gives the error and "9" clears it.
        binding.inputNumberLayoutAuthentication.error =
            if (number.isBlank()) getString(R.string.boarding_phone_number_invalid) else null
    }

    fun checkPasswordInput(password: String) {
        binding.inputPasswordLayoutAuthentication.error =
            if (password.isBlank()) getString(R.string.profile_edit_error_empty_password) else null
    }

    fun showLoading(isLoading: Boolean) {
        // The button stays disabled while loading, so it cannot be tapped again until
        // showLoading(false).
        binding.progressCircular.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.buttonNext.isEnabled = !isLoading
    }

    /** The launcher opens the main screen once boarding is done, so this screen closes. */
    fun setBoardingDone() {
        // The setting is stored before finish runs; if the activity is destroyed first,
        // lifecycleScope cancels the coroutine and finish is never reached.
        lifecycleScope.launch {
            appSettings.setBoardingDone(true)
            finish()
        }
    }
}
