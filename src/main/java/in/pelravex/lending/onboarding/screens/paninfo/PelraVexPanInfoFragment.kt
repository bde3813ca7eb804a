/*
 * Runs the PAN details step of onboarding. It loads the module title and the prefilled PAN
 * details, collects PAN, gender and birth date, and submits them for verification. Meanwhile it
 * asks for location permission and streams location updates to the view model. The observer
 * classes in this package write back into its views and into fullName and fullNameRequired, so
 * that form state is shared with them. init must run before any location call, because it creates
 * the client and request that requestLocationUpdates uses.
 */
package `in`.pelravex.lending.onboarding.screens.paninfo

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.allPermissionGranted
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.onboarding.screens.paninfo.viewmodel.PanInfoViewModel
import kotlinx.android.synthetic.main.finbox_fragment_pan_info.*
import java.util.Calendar

class PelraVexPanInfoFragment : PelraVexBaseFragment<PanInfoViewModel>() {

    override val layoutId: Int
        get() = R.layout.finbox_fragment_pan_info

    override val viewModelClass: Class<PanInfoViewModel>
        get() = PanInfoViewModel::class.java

    /**
     * Both are created in init. locationCallback stays null until updates are first requested, and
     * onDestroyView relies on that.
     */
    private lateinit var locationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private var locationCallback: LocationCallback? = null

    /**
     * PanVerifyObserver sets this after a name mismatch. From then on the full name field must be
     * filled, and its text is sent in place of fullName.
     */
    var fullNameRequired: Boolean = false
    /**
     * The name from the device match response, sent with the verification when no full name is
     * required.
     */
    var fullName: String? = null

    companion object {
        private val locationPermissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // Reusing one callback instance means a repeat request replaces the earlier one instead of
        // adding a second. The single removal in onDestroyView then covers it.
        locationCallback = locationCallback ?: LocationUpdateCallback(fragment = this)
        locationClient.requestLocationUpdates(locationRequest, locationCallback!!, Looper.getMainLooper())
    }

    override fun init() {
        trackEvent("Pan Info start", requireContext())

        viewModel.fetchModuleInfo().observe(viewLifecycleOwner, ModuleInfoObserver(fragment = this, panFragment = this))

        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        locationRequest = LocationRequest.create()
        // The values are in milliseconds: a fix about every 10 seconds, accepted as often as every
        // 5 seconds, at high accuracy.
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // If permission is already held, updates start at once. Otherwise a Snackbar or a toast
        // explains the need, and the system dialog is raised with request code 102, which
        // onRequestPermissionsResult handles.
        if (locationPermissions.allPermissionGranted(requireContext())) {
            requestLocationUpdates()
        } else {
            // The rationale check is true after an earlier denial, so the Snackbar shows then. On
            // a first request it is false, and a toast is used instead.
            if (shouldShowRequestPermissionRationale(locationPermissions.first())) {
                Snackbar.make(requireView(), "Please provide Location permission to proceed", Snackbar.LENGTH_LONG).show()
            } else {
                showToast("Please provide Location permission to proceed")
            }
            requestPermissions(locationPermissions, 102)
        }

        viewModel.fetchPanDetails().observe(viewLifecycleOwner, PanDetailsObserver(fragment = this, panFragment = this))
    }

    override fun onDestroyView() {
        // locationCallback is non-null only after requestLocationUpdates has run, and that needs
        // locationClient, so the lateinit client is always set whenever it is read here.
        locationCallback?.let { locationClient.removeLocationUpdates(it) }
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (locationPermissions.allPermissionGranted(requireContext())) {
                requestLocationUpdates()
            } else {
                if (shouldShowRequestPermissionRationale(locationPermissions.first())) {
                    Snackbar.make(requireView(), "Please provide Location permission to proceed", Snackbar.LENGTH_LONG).show()
                } else {
                    showToast("Please provide Location permission to proceed")

                    // Permission permanently denied: send the user to the app's settings page
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    // NEW_TASK opens the settings screen in its own task, and NO_HISTORY keeps it
                    // out of the back stack once the user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    ContextCompat.startActivity(requireContext(), intent, null)
                }
            }
        }
    }

    override fun setListeners() {
        btnNext.setOnClickListener {
            val pan = edtPan.text
            // The && short-circuits, so an empty PAN skips isValidPan and keeps any old error.
            // Whenever isValidPan runs, the also block clears the error, and the next check sets
            // it again if the result is false.
            val isPanValid = pan != null && pan.isNotEmpty() && viewModel.isValidPan(edtPan.text.toString()).also { edtPan.error = null }
            if (!isPanValid) {
                edtPan.error = "Please enter a valid PAN"
            }

            // Maps the checked button to the code sent to verifyPan: 0 for female, 1 for male, 2
            // for other. If none is checked, it shows a toast and gives -1.
            val genderPosition = if (rtFemale.isChecked) {
                0
            } else if (rtMale.isChecked) {
                1
            } else if (rtOther.isChecked) {
                2
            } else {
                showToast("Select Gender")
                -1
            }

            var dob = ""
            // Validity rests on each field being fully typed and on the errors the key listeners
            // below set on each field.
            val isDateValid = edtDate.text.toString().length == 2 && edtMonth.text.toString().length == 2 && edtYear.text.toString().length == 4 &&
                edtDate.error.isNullOrEmpty() && edtMonth.error.isNullOrEmpty() && edtYear.error.isNullOrEmpty()
            if (isDateValid) {
                // Digits typed as dd, MM and yyyy in the three fields are joined as yyyy-MM-dd.
                dob = "${edtYear.text}-${edtMonth.text}-${edtDate.text}"
            } else {
                showToast("Please enter a valid DOB")
            }

            // Every check has already run, so all field errors and toasts appear together. This
            // value only decides whether the request is sent. When fullNameRequired is set, the
            // name field also gains or loses its error here.
            val isFullNameValid = if (fullNameRequired) {
                val isNameEmpty = edtFullName.text.isNullOrEmpty().also {
                    if (it) {
                        edtFullName.error = "Please enter a name"
                    } else {
                        edtFullName.error = null
                    }
                }
                isPanValid && genderPosition != -1 && dob.isNotEmpty() && !isNameEmpty
            } else {
                isPanValid && genderPosition != -1 && dob.isNotEmpty()
            }

            if (isFullNameValid) {
                progressBar.visibility = View.VISIBLE
                // Each click observes a new LiveData with a new PanVerifyObserver, which hides the
                // progress bar again when a result arrives.
                viewModel.verifyPan(edtPan.text.toString(), dob, genderPosition, if (fullNameRequired) edtFullName.text.toString() else fullName).observe(viewLifecycleOwner, PanVerifyObserver(fragment = this, panFragment = this))
            } else {
                progressBar.visibility = View.GONE
            }
        }

        edtDate.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
                var handled = false
                // Validation runs only on the key-up of a digit key once exactly two characters
                // are present. The error set or cleared here is what the DOB check in the click
                // handler reads.
                if (viewModel.isNumberKey(keyCode)) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (edtDate.text.toString().length == 2) {
                            val date = edtDate.text.toString().toInt()

                            if (date in 1..31) {
                                edtDate.error = null
                                // A valid day moves focus to the month field, while an invalid one
                                // keeps focus here and shows the error.
                                edtMonth.requestFocus()
                            } else {
                                edtDate.error = "Not a valid date"
                            }

                            handled = true
                        }
                    }
                }

                // A delete key-up is consumed without moving focus, since the day field is the
                // first of the three and has no field before it.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        handled = true
                    }
                }
                return handled
            }
        })

        edtMonth.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
                var handled = false
                if (viewModel.isNumberKey(keyCode)) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (edtMonth.text.toString().length == 2) {
                            val date = edtMonth.text.toString().toInt()

                            if (date in 1..12) {
                                edtMonth.error = null
                                edtYear.requestFocus()
                            } else {
                                edtMonth.error = "Not a valid month"
                            }

                            handled = true
                        }
                    }
                }

                // Deleting past an empty field moves focus back to the previous one
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (edtMonth.text.toString().isEmpty()) {
                            edtDate.requestFocus()
                            handled = true
                        }
                    }
                }
                return handled
            }
        })

        edtYear.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
                var handled = false
                if (viewModel.isNumberKey(keyCode)) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (edtYear.text.toString().length == 4) {
                            val year = edtYear.text.toString().toInt()

                            // The range follows the current calendar year Y: Y-100 through Y-19
                            // inclusive. A year of Y-18 or later, or Y-101 or earlier, gets the
                            // error.
                            val startYear = Calendar.getInstance().get(Calendar.YEAR) - 100
                            val endYear = Calendar.getInstance().get(Calendar.YEAR) - 19

                            if (year in startYear..endYear) {
                                edtYear.error = null
                            } else {
                                edtYear.error = "Please enter a valid date of birth"
                            }

                            handled = true
                        }
                    }
                }

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (edtYear.text.toString().isEmpty()) {
                            edtMonth.requestFocus()
                            handled = true
                        }
                    }
                }
                return handled
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2002 restarts location updates whatever the resultCode, reusing the same
        // callback.
        if (requestCode == 2002) {
            requestLocationUpdates()
        }
    }
}
