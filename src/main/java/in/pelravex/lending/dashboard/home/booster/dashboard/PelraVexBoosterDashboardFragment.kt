/*
 * Drives the booster dashboard from the view model's dashboard data. A result whose module state
 * is "WAIT" sends the user to the wait screen. Any other successful result hides the spinner,
 * stores the module info in the view model and fills the banner, description, Apply button label
 * and timeline. A failure shows its message as a toast and hides the spinner. The Apply button
 * reads the stored module info back, so it only acts after a non-WAIT success has been stored, and
 * it opens the e-sign or bank-connect screen depending on the module name.
 */
package `in`.pelravex.lending.dashboard.home.booster.dashboard

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.Actions
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.startSafeActivity
import `in`.pelravex.lending.dashboard.home.booster.dashboard.adapter.StepperAdapter
import `in`.pelravex.lending.dashboard.home.booster.dashboard.viewmodel.DashboardViewModel

internal class PelraVexBoosterDashboardFragment : PelraVexBaseFragment<DashboardViewModel>() {

    override val viewModelClass = DashboardViewModel::class.java

    override val layoutId = R.layout.pelravex_fragment_booster_dashboard

    override fun init() {
        // The fragment is passed twice: once as a plain Fragment for its context, and once with
        // its concrete type so the observer can reach its views and view model.
        viewModel.dashboardData().observe(viewLifecycleOwner, DashboardDataObserver(this, this))
    }

    override fun setListeners() {
        with(requireView().findViewById<View>(R.id.clBoosterStepper)) {
            // Apply
            findViewById<MaterialButton>(R.id.btnApply).setOnClickListener {
                // When no module info is available the click does nothing, and module names other
                // than "ESIGN" and "BANKCONNECT" also fall through without action.
                viewModel.currentModuleInfo()?.let { info ->
                    when (info.currentModule.moduleName) {
                        "ESIGN" -> {
                            this@PelraVexBoosterDashboardFragment.startSafeActivity(
                                Actions.openEsignIntent(requireContext(), this@PelraVexBoosterDashboardFragment.arguments?.getString("state").toString()),
                                "Booster"
                            )
                        }
                        "BANKCONNECT" -> {
                            this@PelraVexBoosterDashboardFragment.startSafeActivity(
                                Actions.openBankConnectIntent(requireContext(), this@PelraVexBoosterDashboardFragment.arguments?.getString("state").toString()),
                                "Booster"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * It is typed as Observer<Any>, so each emission is cast inside onChanged instead of being
     * checked by the compiler.
     */
    class DashboardDataObserver(
            private val fragment: Fragment,
            private val dashboardFragment: PelraVexBoosterDashboardFragment
    ) : Observer<Any> {
        override fun onChanged(t: Any?) {
            // This cast throws ClassCastException if the LiveData ever emits something that is not
            // a DataResult.
            t as DataResult<*>
            when (t) {
                is DataResult.Success<*> -> {
                    // A Success payload is assumed to be a CurrentModuleInfo; any other payload
                    // type throws here.
                    val data = t.data as CurrentModuleInfo
                    when (data.currentModule.state) {
                        "WAIT" -> {
                            // In the WAIT state the fragment navigates away without hiding the
                            // spinner or filling any views.
                            dashboardFragment.navigateTo(ActionOnlyNavDirections(R.id.action_pelraVexBoosterDashboardFragment_to_pelraVexBoosterWaitFragment))
                        }
                        else -> {
                            dashboardFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            // The info is stored before the button label is set, so the Apply
                            // handler sees the same module whose action text is shown.
                            dashboardFragment.viewModel.updateModuleInfo(data)
                            dashboardFragment.requireView().findViewById<View>(R.id.clBoosterStepper).visibility = View.VISIBLE
                            with(dashboardFragment.requireView()) {
                                findViewById<TextView>(R.id.lblBoosterBanner).text = data.currentModule.title
                                findViewById<TextView>(R.id.lblBoosterDesc).text = data.currentModule.description
                                findViewById<View>(R.id.clBoosterStepper).findViewById<MaterialButton>(R.id.btnApply).text = data.currentModule.actionText
                                // A new StepperAdapter is built for every emission, replacing the
                                // previous timeline contents.
                                findViewById<View>(R.id.clBoosterStepper).findViewById<RecyclerView>(R.id.rvTimeline).adapter = StepperAdapter(data.stepper)
                            }
                        } }
                }
                is DataResult.Failure<*> -> {
                    // The toast appears only for a non-empty message, but the spinner is hidden on
                    // every failure.
                    if (t.error.message.isNullOrEmpty().not()) {
                        Toast.makeText(fragment.requireContext(), t.error.message, Toast.LENGTH_SHORT).show()
                    }
                    dashboardFragment.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
                else -> Unit
            }
        }
    }
}
