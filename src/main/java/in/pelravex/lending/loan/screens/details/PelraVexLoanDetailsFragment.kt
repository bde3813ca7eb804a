/*
 * Shows one approved loan offer, either received as a navigation argument or fetched through the
 * view model, and submits it when the user continues. onActivityCreated does the wiring: it starts
 * location updates that feed the view model, observes fetched offers and either forwards several
 * to a selection screen or binds a single one, and sets up the continue button and consent
 * checkbox. bindLoan fills the views from an ApprovedLoan and decides whether consent must be
 * ticked first. The approvedLoan field links the binding path to the submit click, and a
 * successful submit is followed by a module info request that picks the next screen. Location
 * updates are removed in onDestroy.
 */
package `in`.pelravex.lending.loan.screens.details

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.roundDecimal
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.loan.screens.details.module.LoanDetailsModule
import `in`.pelravex.lending.loan.screens.details.viewmodel.LoanDetailsViewModel
import org.json.JSONObject

class PelraVexLoanDetailsFragment : Fragment() {
    companion object {
        private val TAG = PelraVexLoanDetailsFragment::class.java.simpleName
    }

    /**
     * A non-null approvedLoan argument means the offer was passed in, so no fetch or observation
     * of fetched offers happens.
     */
    private val navArgs: LoanDetailsFragmentArgs by navArgs()
    /**
     * Deferred so the view model, scoped to this fragment, is only obtained on first use from a
     * lifecycle callback.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(LoanDetailsViewModel::class.java)
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    /**
     * Most recent fix; while it is non-null, onActivityCreated does not request location updates
     * again on this instance.
     */
    private var lastLocation: Location? = null
    /**
     * Created at most once and reused, so onDestroy can remove updates with the same object that
     * registered them.
     */
    private var locationCallback: LocationCallback? = null

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * The offer the continue button submits; while it is null, a click shows the progress bar but
     * submits nothing.
     */
    private var approvedLoan: ApprovedLoan? = null

    // Set once the offer list has been handed to the selection screen.
    private var offersForwarded = false

    init {
        // Constructs a LoanDetailsModule for each fragment instance without keeping a reference to
        // it.
        LoanDetailsModule()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Offers are fetched only when none was passed in.
        if (navArgs.approvedLoan == null) viewModel.fetchLoan()

        trackEvent("Loan offer start", requireContext())

        requireView().findViewById<TextView>(R.id.lblHeader).text = viewModel.getHeaderText()

        // Evaluated before bindLoan runs, so this reflects the consent layout's initial
        // visibility. Afterwards bindLoan enables it for an offer without consent text, and else
        // only the consent checkbox changes the button's state.
        requireView().findViewById<MaterialButton>(R.id.btnContinue).isEnabled =
            requireView().findViewById<LinearLayout>(R.id.llConsent).visibility != View.VISIBLE

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Asks for high-accuracy fixes about every 10 seconds, and never faster than every 5
        // seconds.
        locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // When the permission check fails, no updates are requested and the view model never
        // receives a location from here.
        if (locationPermissions.allPermissionGranted(requireContext())) {
            if (locationCallback == null)
                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        // Each location in a batch is forwarded in order, so lastLocation ends as
                        // the last entry of the batch.
                        for (location in locationResult.locations) {
                            lastLocation = location
                            viewModel.updateLocation(location)
                        }
                    }
                }
            if (lastLocation == null)
                fusedLocationClient.requestLocationUpdates(
                    locationRequest, locationCallback!!,
                    Looper.getMainLooper()
                )
        }

        if (navArgs.approvedLoan == null) {
            // Observed with the view lifecycle so the observer is dropped with the view.
            viewModel.approvedLoans.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is DataResult.Success<*> -> (it.data as Collection<*>?)?.run {
                        // A null or empty result binds nothing and leaves the screen unfilled.
                        if (isEmpty()) return@run
                        if (size > 1) {
                            // More than one offer: let the user pick one
                            if (offersForwarded) return@run
                            offersForwarded = true
                            navigateTo(
                                LoanDetailsFragmentDirections.LoanSelectionDestination(
                                    (it.data as List<ApprovedLoan>).toTypedArray()
                                )
                            )
                        } else {
                            // A single offer is stored for submit, bound to the views and its
                            // amount handed to the view model.
                            approvedLoan = (it.data as List<ApprovedLoan>)[0]
                            bindLoan(it.data[0])
                            viewModel.setAmount(it.data[0].amount)
                        }
                    }
                    is DataResult.Failure -> it.error.message?.run { showToast(this) }
                    is DataResult.Progress -> Unit
                }
            })
        } else navArgs.approvedLoan?.let {
            // Passed-in offer goes through the same three steps as a single fetched offer.
            approvedLoan = it
            bindLoan(it)
            viewModel.setAmount(it.amount)
        }

        requireView().findViewById<MaterialButton>(R.id.btnContinue).setOnClickListener {
            // Each click starts a new submit and a new observer of its result.
            trackEvent("Loan offer submit", requireContext())
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            approvedLoan?.run {
                viewModel.submitLoan(id).observe(viewLifecycleOwner, Observer {
                    when (it) {
                        is DataResult.Success<*> -> {
                            trackEvent("Loan offer success", requireContext())
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                View.GONE
                            // After a successful submit, the module info result decides which
                            // screen comes next.
                            viewModel.getModuleInfo().observe(viewLifecycleOwner, Observer {
                                when (it) {
                                    is DataResult.Success<*> -> {
                                        // A moduleName that matches no ModuleNames constant
                                        // leads to no navigation.
                                        ModuleNames.values().find { module ->
                                            module.name == (it.data as CurrentModuleInfo).currentModule.moduleName
                                        }?.let { module -> handleModuleNavigation(module) }
                                    }
                                    is DataResult.Failure ->
                                        it.error.message?.run { showToast(this) }
                                    is DataResult.Progress -> Unit
                                }
                            })
                        }
                        is DataResult.Failure -> {
                            // The error message, possibly null, is sent with the tracking event as
                            // the failure reason.
                            trackEvent(
                                "Loan offer fail",
                                requireContext(),
                                JSONObject().put("reason", it.error.message)
                            )
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                                View.GONE
                            it.error.message?.run { showToast(this) }
                        }
                        is DataResult.Progress -> Unit
                    }
                })
            }
        }

        // Ticking enables continue and unticking disables it again, overriding whatever bindLoan
        // or the initial check set.
        requireView().findViewById<MaterialCheckBox>(R.id.chkconsent)
            .setOnCheckedChangeListener { _, isChecked ->
                requireView().findViewById<MaterialButton>(R.id.btnContinue).isEnabled = isChecked
            }
    }

    /**
     * Called only from onActivityCreated, once the view exists, for whichever offer was chosen.
     */
    private fun bindLoan(approvedLoan: ApprovedLoan) {
        viewModel.setConsentText(approvedLoan.consentText)
        // Without consent text, the consent area is made invisible, keeping its space, and
        // continue is enabled at once. Otherwise the HTML consent text is shown with clickable
        // links and the checkbox controls the button.
        if (approvedLoan.consentText.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llConsent).visibility =
                View.INVISIBLE
            requireView().findViewById<MaterialButton>(R.id.btnContinue).isEnabled = true
        } else {
            requireView().findViewById<TextView>(R.id.txtConsent).apply {
                text = Html.fromHtml(approvedLoan.consentText.toString())
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // The principal appears twice, at the top and in the breakdown.
        requireView().findViewById<TextView>(R.id.txtPrincipalTop).text =
            approvedLoan.amountString

        requireView().findViewById<TextView>(R.id.tvLenderName).text = approvedLoan.lenderName
        requireView().findViewById<TextView>(R.id.tvInterestRate).text =
            "${approvedLoan.annualInterest.roundDecimal(2)}% p.a"
        requireView().findViewById<TextView>(R.id.tvEmiCharge).text =
            approvedLoan.emi.toAmountString()
        requireView().findViewById<TextView>(R.id.tvTenureRate).text =
            "${approvedLoan.tenure} months"
        requireView().findViewById<TextView>(R.id.txtPrincipal).text =
            approvedLoan.amountString
        // Processing fee plus the GST charged on it
        requireView().findViewById<TextView>(R.id.processingFeeGSTTextView).text =
            "-${(approvedLoan.processFee + (approvedLoan.gst * approvedLoan.processFee * .01)).toAmountString()}"

        requireView().findViewById<TextView>(R.id.advanceEMITextView).text =
            approvedLoan.advanceEMIAmountString

        // The advance EMI rows appear only for a positive amount; zero or negative hides them
        // without leaving space.
        requireView().findViewById<Group>(R.id.advanceEMIGroup).visibility =
            if (approvedLoan.advanceEMIAmount > 0) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.txtTotal).text =
            approvedLoan.totalString

        // Glide loads the lender logo asynchronously into the image view.
        Glide.with(requireContext()).load(approvedLoan.lenderLogoURL)
            .into(requireView().findViewById<ImageView>(R.id.ivLender))
    }

    override fun onDestroy() {
        // The callback exists only if the client was already set up, so the client is initialised
        // whenever updates are removed here.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.pelravex_fragment_loan_details, container, false)
    }
}
