/*
 * Collects a borrower's full name and email during onboarding, prefilled from a personal-info
 * fetch, and shows module title and description from a second fetch. Nested observer classes take
 * each result and write it straight into the host fragment's views and view model.
 * PersonalDataObserver sets viewModel.mobile, and both form validation and navigation depend on
 * it. When Next passes validation, the form is submitted. SubmitObserver then stores user data and
 * calls setConsent on an activity-scoped ConsentViewModel, whose connectionStatus, observed in
 * setListeners, finally decides whether to navigate onward or to track and report the failure.
 */
package `in`.pelravex.lending.onboarding.screens.personalinfo

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.AccountPicker
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.setUserData
import `in`.pelravex.lending.core.utils.showFailureSnackbar
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.onboarding.network.DeviceMatchResponse
import `in`.pelravex.lending.onboarding.screens.personalinfo.viewmodel.PersonalInfoUiViewModel
import `in`.pelravex.lending.onboarding.shared.consent.viewmodel.ConsentViewModel
import kotlinx.android.synthetic.main.pelravex_fragment_personal_info.*
import org.json.JSONObject

class PelraVexPersonalInfoFragment : PelraVexBaseFragment<PersonalInfoUiViewModel>() {

    /**
     * Scoped to the activity, so the same ConsentViewModel instance is shared with the activity's
     * other fragments and outlives this one. Being lazy, requireActivity is only called on first
     * access, which happens after attachment.
     */
    val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ConsentViewModel::class.java)
    }

    override val layoutId: Int = R.layout.pelravex_fragment_personal_info

    override val viewModelClass: Class<PersonalInfoUiViewModel> = PersonalInfoUiViewModel::class.java

    override fun init() {

        val context = requireContext()
        trackEvent("Personal Info start", context)

        // Shown until the personal info fetch answers or a user-creation status comes in.
        progressBar.visibility = View.VISIBLE
        // Both results are observed with viewLifecycleOwner, so their callbacks stop once this
        // fragment's view is destroyed.
        viewModel.fetchPersonalInfo().observe(
            viewLifecycleOwner,
            PersonalDataObserver(
                this,
                this
            )
        )

        viewModel.fetchModuleInfo().observe(
            viewLifecycleOwner,
            ModuleInfoObserver(
                this,
                this
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Account picked from the Google account chooser
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            edtEmail.setText(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME))
        }
    }

    override fun setListeners() {

        edtEmail.setOnClickListener {
            // Tapping the email field opens a chooser limited to accounts of type "com.google"
            // instead of relying only on typing.
            val accountPicker = AccountPicker.newChooseAccountIntent(
                AccountPicker.AccountChooserOptions.Builder()
                    .setAllowableAccountsTypes(listOf("com.google"))
                    .build()
            )
            startActivityForResult(accountPicker, 101)
        }

        btnNext.setOnClickListener {

            // Every check runs even after one fails, so all field errors are shown in a single
            // tap.
            var formValid = true
            // mobile stays null until PersonalDataObserver receives a successful fetch. Until then
            // Next can never submit, and no message is shown for this case.
            if (viewModel.mobile.isNullOrBlank()) {
                formValid = false
            }

            edtFullName.apply {
                // The length counts spaces because the text is not trimmed. For example, "abcde"
                // (5 characters) is rejected, while "abcdef" is accepted.
                if (text.isNullOrEmpty() || text.toString().length < 6) {
                    formValid = false
                    error = "Please enter full name"
                } else {
                    error = null
                }
            }

            edtEmail.apply {
                if (text.isNullOrEmpty() || !viewModel.isValidEmail(text.toString())) {
                    formValid = false
                    error = "Please enter a valid email"
                } else {
                    error = null
                }
            }

            // Consent
            if (!txtConsent.isChecked) {
                formValid = false
                showToast("Please provide consent to proceed")
            }

            if (formValid) {
                // The device's ANDROID_ID is sent as the third argument of the submission together
                // with the name and email.
                val android_id = Settings.Secure.getString(
                    requireContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // A successful submit does not navigate. SubmitObserver then starts setConsent,
                // and navigation waits for connectionStatus.
                viewModel.submitPersonalInfo(edtFullName.text.toString(), edtEmail.text.toString(), android_id)
                    .observe(
                        viewLifecycleOwner, SubmitObserver(this, this)
                    )
            }
        }

        val connectionData = sharedViewModel.connectionStatus
        connectionData.observe(viewLifecycleOwner, { connectionStatus ->
            connectionStatus?.let { status ->
                progressBar.visibility = View.GONE
                // Navigation needs both a successful status and a non-null mobile. If mobile is
                // null, nothing happens and the status is not cleared.
                if (status.success) {
                    viewModel.mobile?.let { deviceKey ->
                        val context = requireContext()
                        trackEvent("Personal Info success", context)
                        navigateTo(
                            PelraVexPersonalInfoFragmentDirections(
                                deviceKey,
                                txtConsent.text.toString()
                            )
                        )
                        // The user-creation status is cleared only after navigation has been
                        // requested, and only on this success path.
                        sharedViewModel.clearUserCreationStatus()
                    }
                } else {
                    status.error?.let {
                        // Every failure with a non-null error is tracked with its code. Only code
                        // 7671 also shows an indefinite snackbar, and all other codes are only
                        // tracked.
                        val errorCode: Int = it.toInt()
                        val context = requireContext()
                        val tracker = JSONObject()
                        tracker.put("reason", "Create user failed " + errorCode)
                        trackEvent("Personal Info fail", context, tracker)
                        when (errorCode) {
                            7671 -> {
                                // The snackbar needs a live view, so it is skipped if the
                                // fragment's view no longer exists.
                                view?.let { view ->
                                    Snackbar.make(
                                        view,
                                        "Please check your internet connection.",
                                        Snackbar.LENGTH_INDEFINITE
                                    ).show()
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }
        })
    }

    /**
     * init passes the same fragment as both fragment and host. fragment is used for failure
     * snackbars, and host gives access to the title and description labels.
     */
    class ModuleInfoObserver(
        private val fragment: Fragment,
        private val host: PelraVexPersonalInfoFragment
    ) : Observer<DataResult<CurrentModuleInfo>> {

        override fun onChanged(result: DataResult<CurrentModuleInfo>) {

            when (result) {
                is DataResult.Success -> {
                    val data = result.data

                    host.lblInfo.text = data.currentModule.title
                    host.lblDesc.text = data.currentModule.description
                }
                is DataResult.Failure -> {
                    // A failure with a null or empty message is ignored without any feedback, as
                    // are results that are neither success nor failure.
                    if (!result.error.message.isNullOrEmpty()) {
                        result showFailureSnackbar fragment
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * On success, this observer fills the form and sets viewModel.mobile, which unlocks Next and
     * later navigation. Success and failure both hide the progress bar.
     */
    class PersonalDataObserver(
        private val fragment: Fragment,
        private val host: PelraVexPersonalInfoFragment
    ) : Observer<DataResult<DeviceMatchResponse>> {

        override fun onChanged(result: DataResult<DeviceMatchResponse>) {

            when (result) {
                is DataResult.Success -> {
                    val data = result.data

                    host.progressBar.visibility =
                        View.GONE
                    host.viewModel.mobile = data.mobile
                    host.edtFullName.setText(data.fullName)
                    host.edtEmail.setText(data.email)
                    host.txtConsent.text = data.consentText
                    // The consent checkbox stays hidden until its text has arrived from the fetch.
                    host.txtConsent.visibility = View.VISIBLE
                }
                is DataResult.Failure -> {
                    host.progressBar.visibility = View.GONE
                    if (!result.error.message.isNullOrEmpty()) {
                        result showFailureSnackbar fragment
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Handles the result of submitPersonalInfo. Only a successful submission moves on to
     * setConsent, which in turn drives connectionStatus.
     */
    class SubmitObserver(
        private val fragment: Fragment,
        private val host: PelraVexPersonalInfoFragment
    ) :
        Observer<DataResult<Message>> {
        override fun onChanged(it: DataResult<Message>) {
            when (it) {
                is DataResult.Success -> {
                    val jsonObject = JSONObject()
                    // The customer id comes from viewModel.customerData(), not from the form.
                    jsonObject.put("customerId", host.viewModel.customerData().lendingCustomerId)
                    jsonObject.put("name", host.edtFullName.text.toString())
                    jsonObject.put("email", host.edtEmail.text.toString())
                    // User data is stored before setConsent, using the field values as they are at
                    // that moment.
                    jsonObject.setUserData(host.requireContext())

                    host.sharedViewModel.setConsent(
                        host.edtEmail.text.toString(),
                        host.edtFullName.text.toString(),
                        host.viewModel.mobile ?: ""
                    )
                }
                is DataResult.Failure -> {
                    if (!it.error.message.isNullOrEmpty()) {
                        it showFailureSnackbar fragment
                    }
                    // The failure is always tracked, even when no snackbar was shown. If the
                    // message is null, JSONObject.put removes the "reason" key instead of storing
                    // null.
                    it.error.let { error ->

                        val context = host.requireContext()
                        val tracker = JSONObject()
                        tracker.put("reason", error.message)
                        trackEvent("Personal Info fail", context, tracker)
                    }
                }
                else -> Unit
            }
        }
    }
}
