/*
 * Runs an SMS one-time-code screen for agreement signing: it loads the user's details, shows their
 * phone number, sends a code, reads the incoming SMS through the SMS User Consent flow and
 * verifies the code the user submits. Control is a chain of LiveData observers. A successful
 * details load attaches the listeners and clicks resend, which sends the code. A successful
 * verification submits the agreement. A successful submit stops LocationService and fetches the
 * current module to navigate to. The SMS receiver is registered in init and unregistered in
 * onDestroyView. Location updates start only once a REQUEST_CHECK_SETTINGS result arrives, and
 * each fix is forwarded to the view model.
 */
package `in`.pelravex.lending.esign.screens.otp

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import `in`.pelravex.lending.core.utils.getOtpFromMessage
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.esign.models.OtpResponse
import `in`.pelravex.lending.esign.screens.otp.viewmodel.PelraVexPhoneOtpViewModel
import `in`.pelravex.lending.esign.service.LocationService

import org.json.JSONObject

/**
 * The base fragment uses layoutId and viewModelClass to inflate this screen and build its view
 * model, which is then reachable as viewModel.
 */
internal class PelraVexPhoneOtpFragment :
    PelraVexBaseFragment<PelraVexPhoneOtpViewModel>() {

    /**
     * Assigned in init; used only after locationCallback exists, which needs startLocationUpdates
     * to have run.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Built in init and reused by every startLocationUpdates call.
     */
    private lateinit var locationRequest: LocationRequest
    /**
     * Once any fix has arrived, startLocationUpdates stops issuing new update requests.
     */
    private var lastLocation: Location? = null
    /**
     * Created at most once, so the same instance is passed to both requestLocationUpdates and
     * removeLocationUpdates.
     */
    private var locationCallback: LocationCallback? = null

    override val layoutId = R.layout.pelravex_fragment_otp_verification
    override val viewModelClass: Class<PelraVexPhoneOtpViewModel>
        get() = PelraVexPhoneOtpViewModel::class.java


    /**
     * Sets up the location request, registers the SMS receiver and loads the user details
     */
    @SuppressLint("MissingPermission")
    override fun init() {
        "Agreement OTP start".trackEvent(requireContext())
        // The location client must be created here, before any activity result can reach
        // startLocationUpdates.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Asks for high-accuracy fixes about every 10 seconds, and accepts them as often as every
        // 5 seconds.
        locationRequest = LocationRequest.create().apply {
            interval = 10000 // 10 seconds
            fastestInterval = 5000 // 5 seconds
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION limits delivery to senders holding that permission;
        // this registration is paired with the unregister call in onDestroyView.
        requireContext().registerReceiver(
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )

        // The same fragment is passed as both arguments; setListeners runs only from this
        // observer's success branch.
        viewModel.getUserDetails().observe(viewLifecycleOwner, UserDetailsObserver(this,this))

        viewModel.onViewInitialized()
        // The first successful details load starts consent again through the programmatic resend
        // click, so at least two starts can occur on open.
        startSmsRetriever()
    }

    /**
     * This method is used for activity results caught by this fragment.
     * It checks for required location permissions and reads the OTP from the
     * SMS consent result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The permission check runs whatever the resultCode of the settings request was.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            requestLocationPermission()
        } else if (requestCode == SMS_CONSENT_REQUEST) {
            // A cancelled or denied consent leaves the code field unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Get SMS message content
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Extract one-time code from the message
                val otp = message.toString().getOtpFromMessage()
                // Setting the text fires OtpChangeWatcher, so a six-character code enables the
                // verify button.
                requireView().findViewById<AppCompatEditText>(R.id.edtOtp).setText(otp)
            }
        }
    }

    /**
     * This method is used to unregister the broadcast receiver.
     */
    override fun onDestroyView() {
        // Must mirror the registration in init; the receiver is registered once per view.
        requireContext().unregisterReceiver(smsReceiver)
        // Removes updates only when startLocationUpdates has created a callback.
        locationCallback?.let { mFusedLocationClient.removeLocationUpdates(it) }
        super.onDestroyView()
    }

    /**
     * This method is used to add base listeners for UI components
     */
    override fun setListeners() {
        viewModel.getTimeRemaining().observe(viewLifecycleOwner, {
            // Shows whatever countdown text the view model publishes.
            requireView().findViewById<TextView>(R.id.txtTimeRemaining).text = it
        })
        // Each click starts a new verifyOtp call and attaches its own observer. The phone number
        // is read from the label set by the details or resend observer.
        requireView().findViewById<MaterialButton>(R.id.btnVerify).setOnClickListener {
            "Agreement OTP submit".trackEvent(requireContext())
            val otp =
                requireView().findViewById<AppCompatEditText>(R.id.edtOtp).text.toString()
            viewModel.verifyOtp(
                requireView().findViewById<TextView>(R.id.txtPhoneNumber).text.toString(),
                otp
            ).observe(viewLifecycleOwner, OtpVerificationObserver(this))
        }
        // Clearing the field disables verify through the watcher, so a stale code cannot be
        // submitted against the new send.
        requireView().findViewById<TextView>(R.id.txtResend).setOnClickListener {
            // Clear OTP field
            requireView().findViewById<AppCompatEditText>(R.id.edtOtp).text?.clear()
            viewModel.onResendOtp()
            viewModel.sendOtp().observe(viewLifecycleOwner, ResendOtpObserver(this))
            // Restarts consent so the SMS carrying the new code can be captured.
            startSmsRetriever()
        }
        viewModel.isResendEnabled().observe(viewLifecycleOwner, {
            // The view model decides when resend is allowed, typically alongside the countdown
            // above.
            requireView().findViewById<TextView>(R.id.txtResend).isEnabled = it
        })

        // Verify stays in whatever state the layout gives it until the first text change.
        requireView().findViewById<AppCompatEditText>(R.id.edtOtp)
            .addTextChangedListener(OtpChangeWatcher(this))
    }

    /**
     * Both constructor values are the same fragment at the call site. The value is cast unchecked
     * to DataResult<UserDetails>.
     */
    private class UserDetailsObserver(val fragment: Fragment, val otpFragment: PelraVexPhoneOtpFragment) :
        Observer<Any?> {
        override fun onChanged(value: Any?) {
            when (val result = value as DataResult<UserDetails>) {
                is DataResult.Success -> {
                    otpFragment.requireView().findViewById<TextView>(R.id.txtPhoneNumber).text = result.data.mobile
                    otpFragment.setListeners()
                    // Sends the first code through the same path as a manual resend.
                    otpFragment.requireView().findViewById<TextView>(R.id.txtResend).performClick()
                }
                is DataResult.Failure -> {
                    // Failures with a null or empty message show nothing.
                    if (!result.error.message.isNullOrEmpty()) {
                        fragment.showToast(result.error.message.toString())
                    }
                }
                is DataResult.Progress -> {

                }
            }
        }

    }

    /**
     * This method is used for location permissions
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationPermission() {
        // With both permissions granted, updates start at once. Otherwise the user sees a snackbar
        // or a toast, and permissions are requested in either case.
        if (REQUIRED_LOCATION_PERMISSIONS.allPermissionGranted(requireContext())) {
            startLocationUpdates()
        } else {
            // Only the fine-location permission decides which message is shown.
            if (shouldShowRequestPermissionRationale(REQUIRED_LOCATION_PERMISSIONS[0])) {
                Snackbar.make(
                    requireView(),
                    "Please provide Location permission to proceed",
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                showToast("Please provide Location permission to proceed")
            }
            // The outcome comes back in onRequestPermissionsResult under PERMISSION_REQ_CODE.
            requestPermissions(REQUIRED_LOCATION_PERMISSIONS, PERMISSION_REQ_CODE)
        }
    }

    /**
     * This method is used to start location updates
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Reusing one callback lets onDestroyView remove exactly what was registered.
        if (locationCallback == null) {
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Every location in a batch reaches the view model, and the last one is kept
                    // in lastLocation.
                    for (location in locationResult.locations) {
                        lastLocation = location
                        viewModel.updateLocation(location)
                    }
                }
            }
        }
        // While no fix has arrived, each call registers the same callback again on the main
        // looper.
        if (lastLocation == null) {
            mFusedLocationClient.requestLocationUpdates(
                locationRequest, locationCallback!!,
                Looper.getMainLooper()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Grant state is re-read from the context instead of from grantResults.
        if (requestCode == PERMISSION_REQ_CODE) {
            if (REQUIRED_LOCATION_PERMISSIONS.allPermissionGranted(requireContext())) {
                startLocationUpdates()
            } else {
                Toast.makeText(
                    activity,
                    "Location permission not granted",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Receiver for the SMS retriever broadcasts
     */
    private val smsReceiver = SmsRetrieverReceiver()

    /**
     * This method is used to start the SMS user consent flow to retrieve incoming SMS
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireContext())
        // A null sender makes consent listen for a matching SMS from any number.
        val task = client.startSmsUserConsent(null)
        // Neither listener acts, so whether the consent listener started does not change the UI.
        task.addOnSuccessListener(SmsConsentSuccessListener).addOnFailureListener(SmsConsentFailureListener)
    }

    /**
     * Empty success listener; a single shared object serves every start call.
     */
    private object SmsConsentSuccessListener : OnSuccessListener<Void> {
        override fun onSuccess(v: Void?) {

        }
    }

    /**
     * Empty failure listener; the exception is not used.
     */
    private object SmsConsentFailureListener : OnFailureListener {
        override fun onFailure(e: Exception) {

        }

    }

    /**
     * The receiver that shows the consent dialog for a retrieved SMS
     */
    inner class SmsRetrieverReceiver: BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Other broadcast actions are ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // Only CommonStatusCodes.SUCCESS is handled. Any other status code, or a missing
                // status, produces no reaction.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
                when (smsRetrieverStatus?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Start activity to show consent dialog to user
                            if (consentIntent != null) {
                                // The guard covers only startActivityForResult, so a detached
                                // fragment drops the consent intent. The result returns to
                                // onActivityResult as SMS_CONSENT_REQUEST.
                                if(isAdded())
                                startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                            } else {
                                showToast("Unable to show Consent Dialog")
                            }
                        } catch (e: ActivityNotFoundException) {
                            showToast("Something went wrong!")
                        }
                    }
                }
            }
        }
    }




    /**
     * The value is cast unchecked to DataResult<OtpResponse>. Progress and other states are
     * ignored.
     */
    private class ResendOtpObserver(val fragment: PelraVexPhoneOtpFragment) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            when (val result = value as DataResult<OtpResponse>) {
                is DataResult.Success -> {
                    // Replaces the shown number with the one in the send response, and verify
                    // later reads that number back.
                    fragment.requireView().findViewById<TextView>(R.id.txtPhoneNumber).text =
                        result.data.mobile
                    fragment.showToast("otp sent successfully")
                }
                is DataResult.Failure -> {
                    // The message is embedded in the toast as-is, so a null message still produces
                    // a toast.
                    fragment.showToast("otp -> ${result.error.message}")
                }
                else -> {
                }
            }
        }
    }

    /**
     * This observer is used to listen to OTP verification results obtained by API
     */
    private class OtpVerificationObserver(val fragment: PelraVexPhoneOtpFragment) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // The cast uses a star projection because only the success or failure state matters
            // here, not the payload.
            when (val result = value as DataResult<*>) {
                is DataResult.Success -> {
                    // Verification success alone does not finish the flow; it first submits the
                    // agreement and hands the result to OtpSuccessObserver.
                    fragment.viewModel.submitAgreement()
                        .observe(fragment.viewLifecycleOwner, OtpSuccessObserver(fragment, fragment))
                }
                is DataResult.Failure -> {
                    "Agreement OTP fail".trackEvent(
                        fragment.requireContext(),
                        JSONObject().put("reason", result.error.message)
                    )
                    result.error.message?.let {
                        fragment.showToast(it)
                    }
                    // Clearing the field after a failed attempt also disables verify until six
                    // characters are entered again.
                    PelraVexPhoneOtpFragment.clearOtpField(fragment)
                }
                else -> {
                }
            }
        }
    }

    /**
     * This observer is used to navigate to the current module
     */
    private class ModuleNavigationObserver(val fragment: PelraVexPhoneOtpFragment) :
        Observer<Any?> {
        override fun onChanged(value: Any?) {
            // The value is cast unchecked to DataResult<CurrentModuleInfo>.
            when (val result = value as DataResult<CurrentModuleInfo>) {
                is DataResult.Success -> {
                    // A server module name that matches no ModuleNames constant leads to no
                    // navigation.
                    val module = ModuleNames.values().find {
                        // Matching is by exact enum constant name, so the server string must equal
                        // a ModuleNames name, letter case included.
                        it.name == result.data.currentModule.moduleName
                    } ?: return
                    // DISBURSAL alone notifies the view model before navigation.
                    if (module == ModuleNames.DISBURSAL) {
                        fragment.viewModel.onDisbursalModule()
                    }
                    fragment.handleModuleNavigation(module,)
                }
                is DataResult.Failure -> {
                    result.error.message?.let {
                        fragment.showToast(it)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * This observer is used after a successful OTP attempt to stop the location service
     * and fetch the current module
     */
    private class OtpSuccessObserver(
        private val fragment: Fragment, private val otpFragment: PelraVexPhoneOtpFragment
    ) :
        Observer<Any?> {
        /**
         * Both fragment references are the same instance at the call site. The value is cast
         * unchecked to DataResult<Message>.
         */
        override fun onChanged(value: Any?) {
            when (val result = value as DataResult<Message>) {
                is DataResult.Success -> {
                    "Agreement OTP success".trackEvent(otpFragment.requireContext())
                    val context = otpFragment.requireContext()
                    // Stops LocationService once the agreement is accepted; the local location
                    // updates are removed separately in onDestroyView.
                    context
                        .stopService(
                            Intent(
                                context,
                                LocationService::class.java
                            )
                        )
                    // The module lookup starts only after a successful submit, so navigation never
                    // follows a failed one.
                    otpFragment.viewModel.getCurrentModuleInfo().observe(otpFragment.viewLifecycleOwner,
                        ModuleNavigationObserver(otpFragment)
                    )
                }
                is DataResult.Failure -> {
                    // The toast is skipped for an empty message, but the fail event is still
                    // tracked with that message as the reason.
                    if (!result.error.message.isNullOrEmpty()) {
                        fragment.showToast(result.error.message.toString())
                    }
                    "Agreement OTP fail".trackEvent(
                        otpFragment.requireContext(),
                        JSONObject().put("reason", result.error.message)
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * This class is a text watcher to listen to events related to entering OTP
     */
    private class OtpChangeWatcher(private val fragment: PelraVexPhoneOtpFragment) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * A null Editable leaves the button unchanged.
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                enableDisableSubmitOTPButton(s.toString())
            }
        }

        private fun enableDisableSubmitOTPButton(otp: String) {
            // Enabled only at exactly OTP_LEN characters: "12345" disables it, "123456" enables it
            // and "1234567" disables it again.
            if (otp.isEmpty() || otp.length != OTP_LEN) {
                fragment.requireView().findViewById<MaterialButton>(R.id.btnVerify).isEnabled = false
            } else {
                fragment.requireView().findViewById<MaterialButton>(R.id.btnVerify).isEnabled = true
            }
        }
    }

    companion object {
        private val TAG = PelraVexPhoneOtpFragment::class.java.simpleName

        /**
         * Static helper used by OtpVerificationObserver; clearing the field triggers the watcher
         * as well.
         */
        private fun clearOtpField(fragment: PelraVexPhoneOtpFragment) {
            // Clear OTP field
            fragment.requireView().findViewById<AppCompatEditText>(R.id.edtOtp).text?.clear()
        }

        /**
         * Code length that the verify button requires.
         */
        private const val OTP_LEN = 6
        /**
         * Kept distinct from REQUEST_CHECK_SETTINGS and PERMISSION_REQ_CODE, so onActivityResult
         * can tell the two results apart.
         */
        private const val SMS_CONSENT_REQUEST = 2

        // Location constants
        private const val REQUEST_CHECK_SETTINGS = 2002
        /**
         * Separates the location permission result in onRequestPermissionsResult.
         */
        private const val PERMISSION_REQ_CODE = 101
        /**
         * Both permissions are checked together through allPermissionGranted, and both are
         * requested in one call.
         */
        private val REQUIRED_LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    }
}
