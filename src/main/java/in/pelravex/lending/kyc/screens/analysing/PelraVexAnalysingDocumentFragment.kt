/*
 * Shows a KYC processing screen whose header and description come from the current module, and
 * sends the user to the dashboard. The showHomeButton navigation argument picks one of two modes.
 * When it is false, the screen swaps the spinner for a static wait image and fills its text from
 * moduleInfo without ever leaving on its own. When it is true, the home button is hidden and
 * moduleState is observed instead, leaving for the dashboard once the module is not waiting or the
 * request fails. Every exit goes through openDashboard.
 */
package `in`.pelravex.lending.kyc.screens.analysing

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.kyc.screens.analysing.viewmodel.AnalysingViewModel

class PelraVexAnalysingDocumentFragment :
    PelraVexBaseFragment<AnalysingViewModel>() {

    /**
     * Read lazily from the navigation arguments; only showHomeButton is used, and it decides which
     * observer setListeners registers.
     */
    private val args: PelraVexAnalysingDocumentFragmentArgs by navArgs()

    override val layoutId: Int
        get() = R.layout.pelravex_fragment_analysing

    override val viewModelClass: Class<AnalysingViewModel>
        get() = AnalysingViewModel::class.java

    override fun init() {
        // The spinner is the default state; the branch where showHomeButton is false hides it
        // again and shows the wait image instead.
        requireView().findViewById<ProgressBar>(R.id.analysingProgress).visibility = View.VISIBLE
    }

    override fun setListeners() {
        trackEvent("KYC processing", requireContext())
        // In this mode nothing navigates automatically, so the home button stays as laid out and
        // is the only way out.
        if (!args.showHomeButton) {
            requireView().findViewById<ImageView>(R.id.ivLoading).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.analysingProgress).visibility = View.GONE
            getViewModel().moduleInfo().observe(viewLifecycleOwner, Observer { response ->
                when (response) {
                    is DataResult.Success -> {
                        // The cast assumes the success payload is CurrentModuleInfo; any other
                        // payload type throws ClassCastException.
                        val res = response.data as CurrentModuleInfo
                        // Fall back to a generic review message when the module has no text
                        if (res.currentModule.title.isEmpty() && res.currentModule.description.isEmpty()){
                            requireView().findViewById<TextView>(R.id.lblHeader).text = "Application under review"
                            requireView().findViewById<TextView>(R.id.lblDescription).text = "Your application is under review. Please check back in sometime to proceed with the journey."
                        } else {
                            requireView().findViewById<TextView>(R.id.lblHeader).text = res.currentModule.title
                            requireView().findViewById<TextView>(R.id.lblDescription).text = res.currentModule.description
                        }
                    }
                    is DataResult.Failure -> {
                        // A failure with a null or empty message shows nothing and leaves the
                        // current text in place.
                        if (response.error.message.isNullOrEmpty().not()) {
                            Toast.makeText(requireContext(), response.error.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    is DataResult.Progress -> Unit
                }
            })
            requireView().findViewById<ImageView>(R.id.ivLoading)
                .setImageResource(R.drawable.ic_wait_state_after_kyc)
        } else {
            // Hiding the button means leaving this mode depends entirely on the moduleState
            // observer below.
            requireView().findViewById<MaterialButton>(R.id.btnHome).visibility = View.GONE
            getViewModel().moduleState().observe(viewLifecycleOwner, Observer { response ->
                when (response) {
                    is DataResult.Success -> {
                        val res = response.data as CurrentModuleInfo
                        requireView().findViewById<TextView>(R.id.lblHeader).text = res.currentModule.title
                        requireView().findViewById<TextView>(R.id.lblDescription).text = res.currentModule.description
                        // Stay on this screen only while the module is still waiting
                        if (res.currentModule.state != "WAIT") {
                            openDashboard()
                        }
                    }
                    is DataResult.Failure -> {
                        if (response.error.message.isNullOrEmpty().not()) {
                            Toast.makeText(requireContext(), response.error.message, Toast.LENGTH_SHORT).show()
                        }
                        // Unlike the other mode, every failure here leaves for the dashboard,
                        // whether or not a toast was shown.
                        openDashboard()
                    }
                    is DataResult.Progress -> Unit
                }
            })
        }
        // Registered in both modes, but in the showHomeButton mode the button is already GONE, so
        // taps only come in the other mode.
        requireView().findViewById<MaterialButton>(R.id.btnHome).setOnClickListener {
            openDashboard()
        }
    }

    private fun openDashboard() {
        val intent = Actions.openDashboardIntent(requireContext())
        // The intent comes from Actions and is started with a label naming this screen, so all
        // three exits share one target.
        startSafeActivity(intent, "KYC Analysis")
    }
}
