/*
 * Shows the onboarding permission screen: a two-column list of four permission explanations, a
 * privacy-policy sentence with tappable links, and a button that asks for runtime permissions.
 * Once the mandatory permissions are held, startLocationUpdates registers fused location updates
 * and then either sends consent through ConsentViewModel or starts observing the view model's
 * response at once. The location callback passes each fix to the view model. A successful consent
 * status also leads to observeResults, whose DataResultObserver picks the next screen from the
 * module name in the navigation arguments. The location callback is kept in a field so that
 * onDestroyView stops the same updates it started.
 */
package `in`.pelravex.lending.onboarding.screens.permissions.list

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.constants.ConstantKt.getALL_PERMISSIONS
import `in`.pelravex.lending.core.constants.ConstantKt.getMANDATORY_PERMISSIONS
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.models.PermissionRationale
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.makeLinks
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.onboarding.shared.consent.viewmodel.ConsentViewModel
import `in`.pelravex.lending.onboarding.screens.permissions.adapter.PermissionAdapter
import `in`.pelravex.lending.onboarding.screens.permissions.viewmodel.PermissionViewModel

import kotlinx.android.synthetic.main.finbox_permission_fragment.*

class PelraVexPermissionFragment : PelraVexBaseFragment<PermissionViewModel>() {

    override val layoutId: Int = R.layout.finbox_permission_fragment
    // Scoped to this fragment through viewModels, and separate from viewModel, whose class is
    // given by viewModelClass.
    private val consentViewModel by viewModels<ConsentViewModel>()
    override val viewModelClass: Class<PermissionViewModel> = PermissionViewModel::class.java

    // Holds partnerName, moduleName and userInfo. moduleName must match a ModuleNames constant,
    // since valueOf throws on any other string.
    private val navArgs: PermissionArgs by navArgs()

    // Assigned in init, so it must not be touched before init runs.
    private lateinit var mFusedLocationClient: FusedLocationProviderClient

    // Written by the location callback. While it is non-null, startLocationUpdates does not
    // register for updates again.
    private var lastLocation: Location? = null

    private lateinit var locationRequest: LocationRequest
    // Created on first use and then reused, so repeated calls register the same object and
    // onDestroyView removes exactly that one.
    private var locationCallback: LocationUpdateCallback? = null

    // Sets up the location client and request, fills the rationale list and builds the policy text
    // according to whether a partner name is present. If the mandatory permissions are already
    // granted, it starts location updates at once.
    override fun init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Asks for a fix about every 10 seconds and accepts one as often as every 5 seconds (both
        // in milliseconds), at high accuracy.
        locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // Two columns, so the four rationale cards form a 2 by 2 grid.
        permissionRecyclerView.layoutManager = GridLayoutManager(context, 2)

        // The list is built only while the fragment has a context; without one, the adapter stays
        // unset.
        context?.let { context ->

            val modelList: ArrayList<PermissionRationale> = arrayListOf(
                PermissionRationale(
                    context.getDrawable(R.drawable.ic_sms_perm),
                    getString(R.string.text_title_sms_permission),
                    getString(R.string.text_permission_sms_description)
                ),
                PermissionRationale(
                    context.getDrawable(R.drawable.ic_location_perm),
                    getString(R.string.text_title_location_permission),
                    getString(R.string.text_permission_location_description)
                ),
                PermissionRationale(
                    context.getDrawable(R.drawable.ic_phone_perm),
                    getString(R.string.text_title_phone_state_permission),
                    getString(R.string.text_permission_phone_state_description)
                ),
                PermissionRationale(
                    context.getDrawable(R.drawable.ic_apps_perm),
                    getString(R.string.text_title_apps_permission),
                    getString(R.string.text_permission_apps_description)
                )
            )
            permissionRecyclerView.adapter = PermissionAdapter(modelList)
        }

        // LinkMovementMethod is what lets the ClickableSpans added by makeLinks respond to taps.
        privacyPolicyTextView.isClickable = true
        privacyPolicyTextView.movementMethod = LinkMovementMethod.getInstance()

        val partnerName = navArgs.partnerName

        // A null name and an empty name both get the generic text, with one linked phrase.
        if (partnerName.isNullOrEmpty()) {
            //empty condition
            viewModel.setLoanPurpose(getString(R.string.text_user_agreement_and_policy))
            privacyPolicyTextView.setText(R.string.text_user_agreement_and_policy)
            makeLinks(
                privacyPolicyTextView,
                getString(R.string.text_user_agreement_and_policy),
                arrayOf("Privacy Policy"),
                arrayOf(aboutPolicySpan)
            )

        } else {
            // The two link phrases differ only in the case of one letter. They are passed in the
            // same order as the spans: privacyUrlSpan for the first and aboutPolicySpan for the
            // second.
            val loanPurpose =
                "By continuing, you agree to Privacy Policy of ${navArgs.partnerName} and Privacy policy of Lendora."
            // The sentence stored in the view model is the same one shown on screen.
            viewModel.setLoanPurpose(loanPurpose)
            privacyPolicyTextView.text = Html.fromHtml(loanPurpose)
            makeLinks(
                privacyPolicyTextView,
                loanPurpose,
                arrayOf("Privacy Policy", "Privacy policy"),
                arrayOf(privacyUrlSpan, aboutPolicySpan)
            )
        }

        // If the user has already granted everything, the button is not needed, and location and
        // consent start straight away.
        if (getMANDATORY_PERMISSIONS().allPermissionGranted(requireContext())) {
            startLocationUpdates()
        }

    }

    // Wires up the consent status observer, the logo link and the grant button.
    override fun setListeners() {
        consentViewModel.connectionStatus.observe(
            viewLifecycleOwner,
            {
                // A null status is ignored. Any non-null status hides the spinner that
                // startLocationUpdates showed.
                it?.let { connectionStatus ->
                    progressBar.visibility = View.GONE
                    // Only a successful consent starts observing the permission result. Errors
                    // other than the one checked below show no message.
                    if (connectionStatus.success) {
                        observeResults()
                    } else {
                        // 7671: no internet connection
                        if (connectionStatus.error == 7671) {
                            view?.let { view ->
                                Snackbar.make(
                                    view,
                                    "Please check your internet connection.",
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }
        )

        // Opens the landing page address from a string resource in whatever app handles
        // ACTION_VIEW.
        ivLogo.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW).setData(
                    Uri.parse(
                        resources.getString(
                            R.string.pelravex_lending_landing_page
                        )
                    )
                )
            )
        }

        grantAccessButton.setOnClickListener { requestAllPermissions() }
    }

    // If the mandatory permissions are held, goes on to location updates. Otherwise it requests
    // the full list with code 7318, which onRequestPermissionsResult matches. It shows a snackbar
    // when the system would show a rationale for any permission, and a toast otherwise.
    private fun requestAllPermissions() {
        if (getMANDATORY_PERMISSIONS().allPermissionGranted(requireContext())) {
            startLocationUpdates()
        } else {
            // Checks every permission in the full list, not only the mandatory ones.
            val result = getALL_PERMISSIONS().any {
                shouldShowRequestPermissionRationale(it)
            }
            if (result) {
                Snackbar.make(requireView(), "Please grant permissions to proceed", Snackbar.LENGTH_LONG).show()
                requestPermissions(
                    getALL_PERMISSIONS(), 7318
                )
            } else {
                showToast("Please provide permissions required for the loan journey")
                requestPermissions(
                    getALL_PERMISSIONS(), 7318
                )
            }
        }
    }

    // Lint's permission check is suppressed here. Every caller reaches this method only after
    // allPermissionGranted has reported the mandatory set as held.
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Hidden again by any consent status or by a successful result in DataResultObserver.
        progressBar.visibility = View.VISIBLE
        if (locationCallback == null)
            locationCallback = LocationUpdateCallback()
        // Once a fix has arrived, later calls skip registering for updates.
        if (lastLocation == null) {
            mFusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback!!, Looper.getMainLooper()
            )
        }

        // For the personal-info module, no consent is sent and the result is observed at once. Any
        // other module first sends the user's email, name and phone, and observation waits for the
        // status observer. For example, moduleName "PAN_INFO" takes the setConsent branch.
        if (ModuleNames.valueOf(navArgs.moduleName) != ModuleNames.PERSONAL_INFO) {
            consentViewModel.setConsent(
                navArgs.userInfo.email,
                navArgs.userInfo.name,
                navArgs.userInfo.phone
            )
        } else {
            observeResults()
        }
    }

    private fun observeResults() {
        // The observer from an earlier tap or status is replaced, so one result navigates or
        // shows its message once.
        viewModel.response.removeObservers(viewLifecycleOwner)
        // DataResultObserver is given this fragment twice: as a plain Fragment for toasts, and
        // typed so it can reach the spinner and nav arguments.
        viewModel.response
            .observe(viewLifecycleOwner, DataResultObserver(this, this@PelraVexPermissionFragment))
    }

    override fun onDestroyView() {
        // Location updates started on this screen end with its view.
        locationCallback?.let { mFusedLocationClient.removeLocationUpdates(it) }
        super.onDestroyView()
    }

    // An inner class, so it can write lastLocation and reach the view model.
    inner class LocationUpdateCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Each location in the batch is passed on in order, so the last one becomes
            // lastLocation.
            for (it in locationResult.locations) {
                lastLocation = it
                viewModel.setLocationData(it)
            }
        }
    }

    // Navigates on to the next module once the permission step has been saved
    class DataResultObserver<T>(
        private val fragment: Fragment,
        private val permissionFragment: PelraVexPermissionFragment
    ) : Observer<T> {
        /**
         * A null value fails both type checks below and does nothing.
         */
        override fun onChanged(value: T) {
            val result = value as DataResult<*>?
            if (result is DataResult.Success) {
                permissionFragment.progressBar.visibility = View.GONE
                // For example, "WAIT" opens the common wait screen. "KYC" or any other module in
                // the grouped branch leaves this navigation graph by launching the dashboard
                // intent.
                when (ModuleNames.valueOf(permissionFragment.navArgs.moduleName)) {
                    ModuleNames.PERSONAL_INFO -> permissionFragment.navigateTo(
                        ActionOnlyNavDirections(R.id.action_permissionFragment_to_pelraVexPersonalInfoFragment2)
                    )
                    ModuleNames.PAN_INFO -> permissionFragment.navigateTo(
                        ActionOnlyNavDirections(R.id.action_permissionFragment_to_pelraVexPanInfoFragment)
                    )
                    ModuleNames.COMPLETED -> permissionFragment.navigateTo(
                        ActionOnlyNavDirections(R.id.action_permissionFragment_to_fragmentCompleted)
                    )
                    ModuleNames.WAIT -> permissionFragment.navigateTo(
                        ActionOnlyNavDirections(R.id.action_permissionFragment_to_pelraVexCommonWaitFragment)
                    )
                    ModuleNames.BANK_CONNECT,
                    ModuleNames.KYC,
                    ModuleNames.LOAN_OFFER,
                    ModuleNames.BANK_DETAILS,
                    ModuleNames.MANDATE,
                    ModuleNames.ESIGN,
                    ModuleNames.DISBURSAL,
                    ModuleNames.DASHBOARD,
                    ModuleNames.LOAN_REJECTED -> {
                        permissionFragment.startSafeActivity(
                            Actions.openDashboardIntent(permissionFragment.requireContext()),
                            "Launcher"
                        )
                    }
                    else -> permissionFragment.handleModuleNavigation(
                        ModuleNames.valueOf(permissionFragment.navArgs.moduleName)
                    )
                }
            } else if (result is DataResult.Failure) {
                // A failure with a null or empty message shows nothing, and the spinner keeps its
                // current state.
                val message = result.error.message
                if (!message.isNullOrEmpty()) {
                    fragment.showToast(message)
                }
            }
        }
    }

    // Acts only on code 7318; any other request code is passed to super and otherwise ignored.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // request code used by requestAllPermissions
            7318 -> when {
                // all mandatory permissions are granted
                getMANDATORY_PERMISSIONS().allPermissionGranted(requireContext()) -> {
                    startLocationUpdates()
                }

                else -> {
                    // The request checks the full list for a rationale, but this checks only the
                    // mandatory set.
                    val result = getMANDATORY_PERMISSIONS().any {
                        shouldShowRequestPermissionRationale(it)
                    }
                    // When the system would show no rationale for any mandatory permission, the
                    // user is sent to this app's details page in system settings to grant them
                    // there.
                    if (result) {
                        Snackbar.make(requireView(), "Please grant permissions to proceed", Snackbar.LENGTH_LONG).show()
                    } else {
                        showToast("Please provide permissions required for the loan journey")
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireActivity().packageName, null)
                        )
                        // NEW_TASK lets the intent start from a plain context. NO_HISTORY keeps
                        // the settings screen off the back stack once the user leaves it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        ContextCompat.startActivity(requireContext(), intent, null)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // returning from the permission settings screen
        if (requestCode == 3245) {
            // Re-runs the same check-and-request flow, so granted permissions lead on to location
            // updates.
            requestAllPermissions()
        }

    }


    // Draws its phrase without underline and in blue. This span is used in both texts, for the
    // generic privacy-policy phrase.
    private val aboutPolicySpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://lendora.example/about/privacy-policy")
                )
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = Color.parseColor("#318FFF")
        }
    }

    // Looks the same as aboutPolicySpan but opens the address from a string resource. It is used
    // only in the partner sentence.
    private val privacyUrlSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(resources.getString(R.string.pelravex_lending_privacy_policy_url))
                )
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = Color.parseColor("#318FFF")
        }
    }
}
