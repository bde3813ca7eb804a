/*
 * Shows a repayment summary built from the first tenure of a credit line and lets the user
 * continue only after ticking an agreement, granting location permission and having device
 * location settings switched on. init starts observing tenure details, and TenureDataObserver
 * fills the views before observing module info through AutoPayStatusObserver, which can reveal an
 * auto-pay error card. Tapping pay runs the permission check, then ensureLocationEnabled, which
 * either navigates with the view model's templateId or shows a dialog. That dialog opens system
 * location settings, and onActivityResult re-runs the check on return. init must run before any
 * pay tap because it sets locationRequest.
 */
package `in`.pelravex.lending.creditline.screens.tenure

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.creditline.remote.TenureResponse
import `in`.pelravex.lending.creditline.screens.tenure.viewmodel.TenureViewModel

class PelraVexCreditLineTenureFragment : PelraVexBaseFragment<TenureViewModel>() {

    override val layoutId = R.layout.pelravex_fragment_repay_tenure_list

    override val viewModelClass = TenureViewModel::class.java

    /**
     * Used as the request code when LocationSettingsOpener opens system settings; onActivityResult
     * re-checks location only when it sees this value.
     */
    private val settingsRequestCode = 2002
    /**
     * onRequestPermissionsResult ignores any result whose request code is not this one.
     */
    private val permissionRequestCode = 101
    /**
     * allPermissionGranted tests the whole array, but the rationale checks below look only at the
     * first entry, fine location.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Assigned in init; calling ensureLocationEnabled before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationRequest: LocationRequest

    override fun setListeners() {

        // The pay button's enabled state follows the checkbox; until the first toggle, whatever
        // state the layout gives the button applies.
        requireView().findViewById<MaterialCheckBox>(R.id.chkAgreement)
            .setOnCheckedChangeListener { _, isChecked ->
                requireView().findViewById<MaterialButton>(R.id.btnPayNow).isEnabled = isChecked
            }

        requireView().findViewById<MaterialButton>(R.id.btnPayNow).setOnClickListener {
            // With both permissions already held, the flow goes straight to the device location
            // settings check.
            if (locationPermissions.allPermissionGranted(requireContext())) {
                ensureLocationEnabled()
            } else {
                // Both branches request the same permissions and differ only in how the prompt
                // text is shown, as a snackbar or as a toast.
                if (shouldShowRequestPermissionRationale(locationPermissions.first())) {
                    Snackbar.make(
                        requireView(),
                        "Please provide Location permission to proceed",
                        Snackbar.LENGTH_LONG
                    ).show()
                    requestPermissions(
                        locationPermissions,
                        permissionRequestCode
                    )
                } else {
                    showToast("Please provide Location permission to proceed")
                    requestPermissions(
                        locationPermissions,
                        permissionRequestCode
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // Permissions are read again here rather than from grantResults, so a grant from any
            // source moves the flow forward.
            if (locationPermissions.allPermissionGranted(requireContext())) {
                ensureLocationEnabled()
            } else {
                if (shouldShowRequestPermissionRationale(locationPermissions.first())) {
                    Snackbar.make(
                        requireView(),
                        "Please provide Location permission to proceed",
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    // No rationale after a denial, as after a permanent denial, leaves the system
                    // dialog unusable, so the user is sent to this app's details page in system
                    // settings.
                    showToast("Please provide Location permission to proceed")
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireActivity().packageName, null)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // With no-history the settings screen is not kept in the back stack once the
                    // user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    ContextCompat.startActivity(requireContext(), intent, null)
                }
            }
        }
    }

    override fun init() {
        trackEvent("Creditline transaction intro", requireContext())
        // This request only describes the requirement given to the settings client: 10000 ms
        // interval, 5000 ms fastest, high accuracy. The shown code never subscribes to location
        // updates with it.
        locationRequest = LocationRequest.create()
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Observing with viewLifecycleOwner removes the observer when the fragment's view is
        // destroyed.
        viewModel.tenureDetails()
            .observe(viewLifecycleOwner, TenureDataObserver(this, this))
    }

    // Checks the device location settings before starting the transaction
    private fun ensureLocationEnabled() {
        // The builder takes a collection, so the single request is wrapped in a list.
        val locationRequests = ArrayList<LocationRequest>()
        locationRequests.add(locationRequest)
        val task: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(
                    LocationSettingsRequest.Builder()
                        .addAllLocationRequests(locationRequests)
                        .build()
                )
        // Success means current device settings already satisfy locationRequest.
        task.addOnSuccessListener {
            // A null templateId gives no navigation; it logs a fail event and shows a generic
            // toast instead.
            viewModel.templateId?.let { templateId ->
                trackEvent("Creditline transaction start", requireContext())
                navigateTo(
                    PelraVexCreditLineTenureFragmentDirections(
                        templateID = templateId,
                        mobile = ""
                    )
                )
            } ?: run {
                trackEvent("Creditline transaction fail", requireContext())
                showToast("Something went wrong. Please try again")
            }
        }.addOnFailureListener {
            // Any failure of the settings check leads here. The Allow button opens the system
            // location screen, whose return is handled by onActivityResult.
            MaterialAlertDialogBuilder(requireContext())
                .apply {
                    setTitle("Allow Access to location")
                    setMessage("Please enable GPS and provide us access to location permission for verification purposes")
                    setIcon(R.drawable.ic_pelravex_logo_svg)
                    setPositiveButton("Allow", LocationSettingsOpener(this@PelraVexCreditLineTenureFragment))
                    setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                }.show()
        }
    }

    /**
     * Reveals the auto-pay error card for the listed setup states and never hides it again.
     * Failures show only a non-empty message.
     */
    private class AutoPayStatusObserver(
        private val fragment: Fragment,
        private val tenureFragment: PelraVexCreditLineTenureFragment
    ) : Observer<DataResult<CurrentModuleInfo>> {
        override fun onChanged(result: DataResult<CurrentModuleInfo>?) {
            when (result) {
                is DataResult.Success -> {
                    // For example, a state of "PENDING" makes the card visible, while any other
                    // value, such as "SUCCESS", leaves the card as it was.
                    if (result.data.setupAutoPayState == "APPLY" ||
                        result.data.setupAutoPayState == "FAILURE" ||
                        result.data.setupAutoPayState == "PENDING"
                    ) {
                        tenureFragment.requireView().findViewById<CardView>(R.id.cardAutoPayError).run {
                            visibility = View.VISIBLE
                        }
                    }
                }
                is DataResult.Failure -> {
                    val message = result.error.message
                    // Null or empty error messages are dropped without any feedback to the user.
                    if (!message.isNullOrEmpty()) {
                        fragment.showToast(message)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * On success it copies the first tenure into the views and the view model, then starts the
     * auto-pay status observation.
     */
    private class TenureDataObserver(
        private val fragment: Fragment,
        private val tenureFragment: PelraVexCreditLineTenureFragment
    ) : Observer<DataResult<TenureResponse>> {
        override fun onChanged(result: DataResult<TenureResponse>?) {
            when (result) {
                is DataResult.Success -> {
                    // Precondition: tenures must be non-empty, because an empty list makes this
                    // index throw.
                    val model = result.data.tenures[0]
                    // payAmount is kept on the view model so the amount outlives this callback;
                    // the label below is formatted from that stored value.
                    tenureFragment.viewModel.payAmount = model.payAmount
                    val item = result.data.tenures[0]
                    tenureFragment.requireView().findViewById<TextView>(R.id.txtPayAmount).run {
                        // The prefix, a single space and the formatted amount are joined; for a
                        // prefix of "Pay", the text becomes "Pay " followed by toAmountString's
                        // output.
                        text = StringBuilder().append(result.data.payAmountPrefix).append(' ')
                            .append(tenureFragment.viewModel.payAmount.toAmountString()).toString()
                    }
                    tenureFragment.requireView().findViewById<TextView>(R.id.txtTenureDate).run {
                        text = item.dueDate
                    }
                    tenureFragment.requireView().findViewById<TextView>(R.id.txtTenureAmount).run {
                        text = item.tenureAmount.toAmountString()
                    }
                    tenureFragment.requireView().findViewById<MaterialCheckBox>(R.id.chkAgreement)
                        .run {
                            text = item.agreementText
                        }

                    // The interest label is only written when interest is positive. With zero or a
                    // negative value it keeps its layout text.
                    if (item.interest > 0) {
                        tenureFragment.requireView().findViewById<TextView>(R.id.lblInterest).run {
                            text = StringBuilder().append(item.interest.toAmountString())
                                .append(" charges").toString()
                        }
                    }
                    tenureFragment.requireView().findViewById<TextView>(R.id.lblLateFee).run {
                        text = item.lateFeeText
                    }
                    // Auto-pay status is requested only after tenure data succeeds. Each Success
                    // emission registers one more AutoPayStatusObserver.
                    tenureFragment.viewModel.currentModuleInfo()
                        .observe(
                            tenureFragment.viewLifecycleOwner,
                            AutoPayStatusObserver(tenureFragment, tenureFragment)
                        )
                }
                is DataResult.Failure -> {
                    val message = result.error.message
                    if (!message.isNullOrEmpty()) {
                        fragment.showToast(message)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Click handler for the dialog's Allow button; it needs the fragment to reach its request code
     * and start the settings screen.
     */
    private class LocationSettingsOpener(private val fragment: PelraVexCreditLineTenureFragment) :
        DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            // Started for a result so that returning from settings triggers onActivityResult and
            // the location check runs again.
            fragment.startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                fragment.settingsRequestCode
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored. Returning from settings always repeats the check, so the
        // dialog reappears if location is still off.
        if (requestCode == settingsRequestCode) {
            ensureLocationEnabled()
        }
    }
}
