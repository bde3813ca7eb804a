/*
 * Shows the booster wait screen and keeps polling until the module leaves the WAIT state. On
 * start, init shows the spinner, hides the loading image and observes content data. Each
 * successful content result updates the header and description. While the state is still "WAIT",
 * the result calls init again. Otherwise it starts observing navigation data, whose result is
 * matched to a ModuleNames constant and passed to handleModuleNavigation. A failure on either
 * stream shows its message as a toast and switches to the timeout view. The Home button opens the
 * credit-line screen.
 */
package `in`.pelravex.lending.dashboard.home.booster.wait

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.dashboard.home.booster.wait.viewmodel.WaitViewModel

internal class PelraVexBoosterWaitFragment : PelraVexBaseFragment<WaitViewModel>() {

    override val viewModelClass = WaitViewModel::class.java

    override val layoutId = R.layout.pelravex_fragment_booster_wait

    override fun init() {
        // This pair of visibility changes is the exact reverse of the one in showTimeout, so a
        // later init restores the loading state after a timeout.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivLoading).visibility = View.GONE
        viewModel.contentData().observe(viewLifecycleOwner, WaitContentObserver(this, this))
    }

    override fun setListeners() {
        with(requireView()) {
            findViewById<MaterialButton>(R.id.btnHome).setOnClickListener {
                this@PelraVexBoosterWaitFragment.startSafeActivity(Actions.openCreditLineIntent(requireContext()), "Booster Wait")
            }
        }
    }

    companion object {
        /**
         * It sits in the companion object so both nested observers can call it with the fragment
         * they hold. It hides the spinner, shows the image and replaces the description with the
         * timeout text.
         */
        fun showTimeout(fragment: PelraVexBoosterWaitFragment) {
            fragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            fragment.requireView().findViewById<ImageView>(R.id.ivLoading).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.lblDescription).text = fragment.getString(R.string.common_wait_timeout_text)
        }
    }

    class WaitContentObserver(
            private val fragment: Fragment,
            private val waitFragment: PelraVexBoosterWaitFragment
    ) : Observer<Any> {
        override fun onChanged(t: Any?) {
            t as DataResult<*>
            when (t) {
                is DataResult.Success<*> -> {
                    val data = t.data as CurrentModuleInfo
                    // Header and description are set before the state check, so the latest text
                    // shows whether the module is still waiting or about to navigate.
                    waitFragment.requireView().findViewById<TextView>(R.id.lblHeader).text = data.currentModule.title
                    waitFragment.requireView().findViewById<TextView>(R.id.lblDescription).text = data.currentModule.description
                    when (data.currentModule.state) {
                        "WAIT" -> {
                            // Re-running init resets the spinner and registers another
                            // WaitContentObserver on contentData.
                            waitFragment.init()
                        }
                        else -> {
                            // Navigation data is observed only once a content result reports a
                            // state other than "WAIT".
                            waitFragment.viewModel.navigationData().observe(waitFragment.viewLifecycleOwner, WaitNavigationObserver(waitFragment, waitFragment))
                        }
                    }
                }
                is DataResult.Failure<*> -> {
                    if (t.error.message.isNullOrEmpty().not()) {
                        Toast.makeText(fragment.requireContext(), t.error.message, Toast.LENGTH_SHORT).show()
                    }
                    showTimeout(waitFragment)
                }
                else -> Unit
            }
        }
    }

    class WaitNavigationObserver(
            private val fragment: Fragment,
            private val waitFragment: PelraVexBoosterWaitFragment
    ) : Observer<Any> {
        override fun onChanged(t: Any?) {
            t as DataResult<*>
            when (t) {
                is DataResult.Success<*> -> {
                    // A moduleName that matches no ModuleNames constant leads to no navigation.
                    val module = ModuleNames.values().find {
                        // The match is an exact, case-sensitive comparison between the enum
                        // constant's name and the module name.
                        it.name == (t.data as CurrentModuleInfo).currentModule.moduleName
                    } ?: return
                    waitFragment.handleModuleNavigation(module)
                }
                is DataResult.Failure<*> -> {
                    if (t.error.message.isNullOrEmpty().not()) {
                        Toast.makeText(fragment.requireContext(), t.error.message, Toast.LENGTH_SHORT).show()
                    }
                    // A navigation failure ends in the same timeout view as a content failure,
                    // leaving the user on this screen.
                    showTimeout(waitFragment)
                }
                else -> Unit
            }
        }
    }
}
