/*
 * Runs a KYC document screen that starts high-accuracy location updates when location permissions
 * are granted. Unless the view model reports an earlier submission, it observes KYC data, and
 * KycDataObserver fills the header, consent box, selfie row, address row and the document list
 * from it. On first load the observer seeds a per-document status JSON in LendingCorePref and then
 * reads statuses from that stored copy. An uploaded address proof starts a verification whose
 * observer sets addressUpdateRequired, which the address-row click handler and isContinueEnabled
 * both read. Continue submits through the view model, and SubmitResultObserver opens the result
 * screen or the dashboard.
 */
package `in`.pelravex.lending.kyc.screens.dynamic

import android.Manifest
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.DynamicKycData
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.pluralize
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.kyc.screens.dynamic.adapter.DynamicKycDocsAdapter
import `in`.pelravex.lending.kyc.screens.dynamic.viewmodel.DynamicKycViewModel
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.preloan.network.KycAddressVerificationRequest
import org.json.JSONObject

/**
 * The nested observer and callback classes are not inner classes, so they reach this fragment's
 * private fields through the instance handed to their constructors.
 */
class PelraVexDynamicKycFragment :
	PelraVexBaseFragment<DynamicKycViewModel>() {
	
	override val layoutId = R.layout.pelravex_fragment_dynamic_kyc
	override val viewModelClass = DynamicKycViewModel::class.java
	/**
	 * Copied from the loaded data's disableAddressPhoto flag and passed along when the address
	 * proof screen is opened.
	 */
	private var addressPhotoDisabled: Boolean = false
	/**
	 * Stays false until AddressVerificationObserver finds missing fields. While true, tapping the
	 * address row opens address verification and isContinueEnabled returns false for any non-empty
	 * status JSON.
	 */
	private var addressUpdateRequired = false
	private lateinit var fusedLocationClient: FusedLocationProviderClient
	private lateinit var locationRequest: LocationRequest
	/**
	 * Set by LocationUpdateCallback. A non-null value makes init skip requesting updates, and
	 * onDestroyView clears it so the next view requests them again.
	 */
	private var lastLocation: Location? = null
	/**
	 * Created at most once per fragment instance and reused across view recreations, so
	 * removeLocationUpdates in onDestroyView gets the same object that was registered.
	 */
	private var locationCallback: LocationCallback? = null
	
	override fun init() {
		fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
		locationRequest = LocationRequest.create()
		// 1000 * 10 gives 10 000 ms, so the fastest interval below works out to 5 000 ms.
		locationRequest.interval = 1000 * 10 // preferred interval in milliseconds
		locationRequest.fastestInterval = locationRequest.interval / 2
		locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
		// Without the permissions, no updates are requested here and lastLocation stays null.
		if (locationPermissions.allPermissionGranted(requireContext())) {
			if (locationCallback == null) {
				locationCallback = LocationUpdateCallback(this)
			}
			if (lastLocation == null) {
				fusedLocationClient.requestLocationUpdates(
					locationRequest,
					locationCallback!!,
					Looper.getMainLooper()
				)
			}
		}
		// An already submitted KYC skips the list setup and data observer and goes straight to the
		// result screen with false.
		if (viewModel.isSubmitted()) {
			navigateTo(DynamicKycResultDirections(false))
		} else {
			requireView().findViewById<RecyclerView>(R.id.rvDocumentAction).apply {
				adapter = documentsAdapter
			}
			// Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and a
			// recreated view registers a fresh observer.
			viewModel.kycData().observe(viewLifecycleOwner, KycDataObserver(this))
		}
	}
	
	/**
	 * Property initializers run when the fragment is constructed, so the adapter already exists
	 * when init assigns it to the RecyclerView.
	 */
	private val documentsAdapter = DynamicKycDocsAdapter()
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Stops the updates started in init; the null-safe call covers the case where permission
		// was never granted and no callback exists.
		locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
		lastLocation = null
	}
	
	override fun setListeners() {
		// Acts only when isCheckedOrSelected is true. Two or more entries open the list screen.
		// Exactly one entry is routed by bothSides first, then allowUpload, and otherwise to
		// capture. An empty list does nothing.
		documentsAdapter.onDocumentClick = { _, document, isCheckedOrSelected ->
			if (isCheckedOrSelected) {
				if (document.documentData.size > 1) {
					navigateTo(DocumentListDirections(document, false))
				} else if (document.documentData.isNotEmpty()) {
					val documentData = document.documentData[0]
					val documentType = document.documentType
					if (documentData.bothSides) {
						navigateTo(
							BothSidesCaptureDirections(
								documentData,
								documentType
							)
						)
					} else if (documentData.allowUpload) {
						navigateTo(
							DocumentUploadDirections(
								3,
								documentData,
								documentType
							)
						)
					} else {
						navigateTo(
							DocumentCaptureDirections(
								3,
								documentData,
								documentType
							)
						)
					}
				}
			}
		}
		requireView().findViewById<View>(R.id.clSelfie).setOnClickListener {
			// When the view model holds no selfie document data, the tap does nothing.
			viewModel.selfieDocData()?.apply {
				navigateTo(
					SelfieDirections(this)
				)
			}
		}
		requireView().findViewById<Button>(R.id.btnManualUploadReview).setOnClickListener {
			navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexDynamicKycFragment_to_pelraVexManualReviewBottomSheetFragment))
		}
		
		requireView().findViewById<View>(R.id.llAddressProof).setOnClickListener {
			// An address flagged as needing an update takes priority over the normal proof flow.
			if (addressUpdateRequired) {
				navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexDynamicKycFragment_to_pelraVexAddressVerificationFragment))
			} else {
				// A null address document ignores the tap. A document with an empty documentData
				// list goes to the e-KYC screen instead of the proof screen.
				viewModel.addressDocument()?.also {
					if (it.documentData.isNotEmpty()) {
						navigateTo(AddressProofDirections(it, addressPhotoDisabled))
					} else {
						navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexDynamicKycFragment_to_kycEkycFragment))
					}
				}
			}
			
		}
		// Each toggle re-parses the status JSON from the KYC state and recomputes the button,
		// which also refreshes the step label. The stored status must be a JSON object, or
		// asJsonObject throws.
		requireView().findViewById<CheckBox>(R.id.chkConsent)
			.setOnCheckedChangeListener { _, _ ->
				val json = JsonParser().parse(viewModel.kycState().getDynamicDocumentStatus())
				val jsonObject = json.asJsonObject
				requireView().findViewById<Button>(R.id.btnContinue).isEnabled =
					isContinueEnabled(jsonObject)
			}
		// The button is disabled and the spinner shown before submitting, so repeated taps cannot
		// start parallel submissions; SubmitResultObserver turns both back.
		requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener {
			"KYC submit start".trackEvent(requireContext())
			requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
			requireView().findViewById<Button>(R.id.btnContinue).isEnabled = false
			viewModel.submitKyc().observe(viewLifecycleOwner, SubmitResultObserver(this))
		}
	}
	
	// Counts uploaded documents, shows the progress label and tells whether submitting is allowed
	fun isContinueEnabled(jsonObject: JsonObject):Boolean {
		// Example: statuses Photo=UPLOADED, Address_Proof=REJECTED, PAN=UPLOADED, consent checked,
		// not re-upload. That gives count 2, the label "2/3 … done", and false, because one status
		// is not UPLOADED. With an empty object the loop never runs, so the result stays true.
		var isEnabled = false
		var count = 0
		// The two branches differ only in whether the consent checkbox counts; in re-upload mode
		// its state is ignored.
		if (!viewModel.kycState().getReUploadKyc()) {
			isEnabled = true
			for (key in jsonObject.keySet()) {
				if (jsonObject.get(key).asString == "UPLOADED") {
					count++
				}
				isEnabled =
					isEnabled and requireView().findViewById<CheckBox>(R.id.chkConsent).isChecked and (jsonObject.get(key).asString == "UPLOADED") and !addressUpdateRequired
			}
		} else {
			isEnabled = true
			for (key in jsonObject.keySet()) {
				isEnabled =
					isEnabled and (jsonObject.get(key).asString == "UPLOADED") and !addressUpdateRequired
				if (jsonObject.get(key).asString == "UPLOADED") {
					count++
				}
			}
		}
		// The word comes from pluralize given the uploaded count, so the label reads count/total
		// with that word and "done".
		val remStep = "step".pluralize(count)
		requireView().findViewById<TextView>(R.id.lblStepRemaining).text =
			"$count/${jsonObject.keySet().size} $remStep done"
		return isEnabled
	}
	
	/**
	 * Success and Failure both re-enable Continue and hide the spinner before acting. Progress
	 * emissions leave the UI unchanged.
	 */
	class SubmitResultObserver(
		private val fragment: PelraVexDynamicKycFragment
	) : Observer<DataResult<*>> {
		override fun onChanged(result: DataResult<*>) {
			when (result) {
				is DataResult.Success -> {
					"KYC submit success".trackEvent(fragment.requireContext())
					fragment.requireView().findViewById<Button>(R.id.btnContinue).isEnabled =
						true
					fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
						View.GONE
					fragment.viewModel.resetSubmit()
					fragment.navigateTo(DynamicKycResultDirections(true))
				}
				is DataResult.Failure -> {
					"KYC submit failed".trackEvent(fragment.requireContext(), JSONObject().put("reason",result.error.message))
					fragment.requireView().findViewById<Button>(R.id.btnContinue).isEnabled =
						true
					fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
						View.GONE
					// A toast appears only for a non-null message. The dashboard is then opened in
					// every failure case.
					result.error.message?.also(fragment::showToast)
					fragment.startSafeActivity(
						Actions.openDashboardIntent(fragment.requireContext()),
						"KYC"
					)
				}
				is DataResult.Progress -> Unit
			}
		}
	}
	
	/**
	 * Fills the whole screen from one Success emission. A Failure only toasts its message when one
	 * is present.
	 */
	class KycDataObserver(
		private val fragment: PelraVexDynamicKycFragment
	) : Observer<DataResult<DynamicKycData>> {
		override fun onChanged(result: DataResult<DynamicKycData>) {
			when (result) {
				is DataResult.Success -> {
					val data = result.data
					// Each document with a non-empty rejection reason adds one bullet line to the
					// error panel, and the panel is only made visible when at least one exists.
					val errorDocList = data.documents.filter { it.rejectedReason.isNotEmpty() }
					if (errorDocList.isNotEmpty()) {
						fragment.requireView().findViewById<LinearLayout>(R.id.clErrorInfo).let {
							it.visibility = View.VISIBLE
							errorDocList.forEach { dKycDoc->
								addBulletText(dKycDoc.rejectedReason, it)
							}
						}
					}
					fragment.viewModel.setConsentText(data.consentText)
					fragment.addressPhotoDisabled = data.disableAddressPhoto
					fragment.requireView().findViewById<TextView>(R.id.lblHeader).text = data.title
					fragment.requireView().findViewById<TextView>(R.id.lblDesc).text =
						data.description
					val addressProof =
						data.documents.find { it.documentType == "Address_Proof" }
					
					// The consent checkbox is shown only outside re-upload mode, matching
					// isContinueEnabled, which checks it only there.
					if (!fragment.viewModel.kycState().getReUploadKyc()) {
						fragment.requireView().findViewById<CheckBox>(R.id.chkConsent).apply {
							visibility = View.VISIBLE
							text = Html.fromHtml(data.consentText)
						}
					}
					// Maps documentType to status. If two documents share a type, the later
					// addProperty overwrites the earlier one.
					val jsonObject = JsonObject()
					data.documents.forEach {
						jsonObject.addProperty(it.documentType, it.status)
					}
					val pref = LendingCorePref(fragment.requireContext())
					// Seeds the stored statuses only when none exist, so later loads keep reading
					// the stored JSON rather than this freshly built one.
					if (pref.getDynamicDocumentStatus().isNullOrEmpty()) {
						pref.setDynamicDocumentStatus(Gson().toJson(jsonObject))
					}
					val jsonObj =
						JsonParser().parse(pref.getDynamicDocumentStatus())
					val statusJsonObject = jsonObj.asJsonObject
					fragment.requireView().findViewById<Button>(R.id.btnContinue).isEnabled =
						fragment.isContinueEnabled(statusJsonObject)
					// Requires the status JSON to contain a Photo key; if it is absent, get
					// returns null and asString throws.
					val selfieStatus = statusJsonObject.get("Photo").asString
					if (selfieStatus == "REJECTED") {
						fragment.requireView().findViewById<View>(R.id.clSelfie)
							.findViewById<ImageView>(R.id.ivArrowDocument)
							.setImageResource(R.drawable.ic_warning)
					} else if (selfieStatus == "UPLOADED") {
						fragment.requireView().findViewById<View>(R.id.clSelfie)
							.findViewById<ImageView>(R.id.ivArrowDocument)
							.setImageResource(R.drawable.ic_check_circle)
						// An uploaded selfie can no longer be reopened from its row.
						fragment.requireView().findViewById<View>(R.id.clSelfie).isClickable =
							false
						fragment.requireView().findViewById<View>(R.id.clSelfie)
							.findViewById<TextView>(
								R.id.txtError
							).visibility = View.GONE
					} else {
						fragment.requireView().findViewById<View>(R.id.clSelfie)
							.findViewById<ImageView>(R.id.ivArrowDocument)
							.setImageResource(R.drawable.ic_arrow_right)
					}
					val addrStatus = statusJsonObject.get("Address_Proof").asString
					// Reset to clickable on every load; a successful address verification may
					// switch it off again.
					fragment.requireView().findViewById<View>(R.id.llAddressProof).isClickable =
						true
					if (addrStatus == "REJECTED") {
						fragment.viewModel.kycState().setCurrentAddressStatus(false)
						fragment.requireView().findViewById<View>(R.id.llAddressProof)
							.findViewById<ImageView>(R.id.ivArrowDocument)
							.setImageResource(R.drawable.ic_warning)
					} else if (addrStatus == "UPLOADED") {
						// Verification runs asynchronously, so the Continue state set above can
						// later be overridden by AddressVerificationObserver.
						fragment.viewModel.addressVerification()
							.observe(
								fragment.viewLifecycleOwner,
								AddressVerificationObserver(
									fragment,
									fragment
								)
							)
					} else {
						fragment.viewModel.kycState().setCurrentAddressStatus(false)
						fragment.requireView().findViewById<View>(R.id.llAddressProof)
							.findViewById<ImageView>(R.id.ivArrowDocument)
							.setImageResource(R.drawable.ic_arrow_right)
					}
					fragment.requireView().findViewById<View>(R.id.llAddressProof)
						.findViewById<TextView>(
							R.id.lblDocument
						).text = addressProof?.documentTitle
					fragment.requireView().findViewById<View>(R.id.llAddressProof)
						.findViewById<TextView>(
							R.id.txtDescPan
						).text = addressProof?.hint
					addressProof?.iconSrc?.also {
						Glide.with(fragment.requireContext()).load(Uri.parse(it))
							.into(fragment.requireView().findViewById<View>(R.id.llAddressProof)
								.findViewById<ImageView>(R.id.ivIconPan))
					}
					
					// Precedence for the address error text: the server rejection reason first,
					// then the pending-update message, else hidden.
					if (!addressProof?.rejectedReason.isNullOrEmpty()) {
						fragment.requireView().findViewById<TextView>(R.id.txtAddressError)
							.visibility = View.VISIBLE
						fragment.requireView().findViewById<TextView>(R.id.txtAddressError)
							.text = addressProof?.rejectedReason
					} else if (!fragment.addressUpdateRequired) {
						fragment.requireView().findViewById<TextView>(R.id.txtAddressError)
							.visibility = View.GONE
					} else {
						fragment.requireView().findViewById<TextView>(R.id.txtAddressError)
							.visibility = View.VISIBLE
						fragment.requireView().findViewById<TextView>(R.id.txtAddressError).text =
							"Please update your current address."
					}
					
					// Stored for the address-row click handler, and may be null when no
					// Address_Proof document exists.
					fragment.viewModel.setAddressDocument(addressProof)
					val selfie = data.documents.find { it.documentType == "Photo" }
					fragment.requireView().findViewById<View>(R.id.clSelfie)
						.findViewById<TextView>(
							R.id.lblDocument
						).text = selfie?.documentTitle
					fragment.requireView().findViewById<View>(R.id.clSelfie)
						.findViewById<TextView>(
							R.id.txtDescPan
						).text = selfie?.hint
					selfie?.iconSrc?.also {
						Glide.with(fragment.requireContext()).load(Uri.parse(it))
							.into(
								fragment.requireView().findViewById<View>(R.id.clSelfie)
									.findViewById<ImageView>(
										R.id.ivIconPan
									)
							)
					}
					if (!selfie?.rejectedReason.isNullOrEmpty()) {
						fragment.requireView().findViewById<View>(R.id.clSelfie)
							.findViewById<TextView>(R.id.txtError).visibility = View.VISIBLE
						fragment.requireView().findViewById<View>(R.id.clSelfie)
							.findViewById<TextView>(R.id.txtError).text =
							selfie?.rejectedReason
					} else {
						fragment.requireView().findViewById<View>(R.id.clSelfie)
							.findViewById<TextView>(R.id.txtError).visibility = View.GONE
					}
					
					// Takes the first selfie document entry, which assumes a present selfie
					// document has a non-empty documentData list; a missing selfie stores null.
					fragment.viewModel.setSelfieDocData(selfie?.documentData?.get(0))
					fragment.requireView().findViewById<Button>(R.id.btnManualUploadReview).visibility =
						if (data.showManualReview) View.VISIBLE else View.GONE
					// Photo and Address_Proof have their own rows, so the list shows only the
					// remaining documents, rebound in full.
					fragment.documentsAdapter.items =
						data.documents.filter { it.documentType != "Photo" && it.documentType != "Address_Proof" }
					fragment.documentsAdapter.notifyDataSetChanged()
					
					
				}
				
				is DataResult.Failure -> {
					result.error.message?.also {
						fragment.showToast(it)
					}
				}
				is DataResult.Progress -> Unit
			}
			
		}
		
		/**
		 * Adds a bullet-prefixed warning-coloured line at 14sp. setPadding uses pixels, so the 8
		 * is not density-scaled.
		 */
		private fun addBulletText(msg: String,layout: LinearLayout) {
			val tv = TextView(fragment.requireContext())
			tv.text = "\u25CF $msg"
			tv.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.warningTextColor))
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
			tv.setPadding(0, 8, 0, 8)
			layout.addView(tv)
		}
		
		
	}
	
	/**
	 * Every location in a batch is forwarded to the view model in order, leaving lastLocation as
	 * the batch's final fix.
	 */
	class LocationUpdateCallback(private val fragment: PelraVexDynamicKycFragment) : LocationCallback() {
		override fun onLocationResult(locationResult: LocationResult) {
			for (location in locationResult.locations) {
				fragment.lastLocation = location
				fragment.viewModel.updateLocation(location)
			}
		}
	}
	
	/**
	 * Sets addressUpdateRequired from the verification result and restyles the address row to
	 * match.
	 */
	class AddressVerificationObserver(
		private val fragment: Fragment,
		private val kycFragment: PelraVexDynamicKycFragment
	) : Observer<DataResult<KycAddressVerificationRequest>> {
		override fun onChanged(result: DataResult<KycAddressVerificationRequest>) {
			when (result) {
				is DataResult.Success -> {
					// With the required fields present, the address row is marked done, made
					// non-clickable and its error hidden.
					if (result.data.hasRequiredFields()) {
						kycFragment.addressUpdateRequired = false
						kycFragment.requireView().findViewById<View>(R.id.llAddressProof)
							.findViewById<ImageView>(R.id.ivArrowDocument)
							.setImageResource(R.drawable.ic_check_circle)
						kycFragment.requireView().findViewById<View>(R.id.llAddressProof).isClickable =
							false
						kycFragment.requireView().findViewById<TextView>(
							R.id.txtAddressError
						).visibility = View.GONE
					} else {
						// Continue is disabled directly because isContinueEnabled is not re-run
						// here; the flag keeps it disabled on later recomputations while the JSON
						// has keys.
						kycFragment.addressUpdateRequired = true
						kycFragment.requireView().findViewById<Button>(R.id.btnContinue).isEnabled =
							false
						kycFragment.requireView().findViewById<TextView>(R.id.txtAddressError).text =
							"Please update your current address."
						kycFragment.requireView().findViewById<TextView>(R.id.txtAddressError).visibility =
							View.VISIBLE
						kycFragment.requireView().findViewById<View>(R.id.llAddressProof)
							.findViewById<ImageView>(R.id.ivArrowDocument)
							.setImageResource(R.drawable.ic_warning)
					}
				}
				
				is DataResult.Failure -> {
					// Empty or null messages produce no toast.
					if (result.error.message.isNullOrEmpty().not()) {
						result.error.message?.also(fragment::showToast)
					}
				}
				is DataResult.Progress -> Unit
			}
		}
	}
	
	/**
	 * Fine and coarse location are both checked together in init before any updates are requested.
	 */
	private val locationPermissions: Array<String> = arrayOf(
		Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION
	)
}
