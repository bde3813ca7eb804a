/*
 * Shows the user's bureau scores and moves onboarding on to the next module. init logs an
 * analytics event and observes the user-details fetch with ResultObserver. That observer fills the
 * list or, when there are no scores, clicks Proceed itself so the screen is skipped. Proceed
 * fetches the current module, and NavigationObserver maps its name onto a ModuleNames entry to
 * navigate. On failure it reports an error result and closes the activity. Both observers are tied
 * to viewLifecycleOwner, so results are delivered only while the fragment's view is active.
 */
package `in`.pelravex.lending.onboarding.screens.bureauscore

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.models.ModuleNames
import `in`.pelravex.lending.core.models.UserDetails
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.core.utils.handleModuleNavigation
import `in`.pelravex.lending.core.utils.setCallbackResult
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.dashboard.profile.adapter.BureauScoreAdapter
import `in`.pelravex.lending.onboarding.screens.bureauscore.viewmodel.BureauScoreViewModel

class PelraVexBureauScoreFragment :
    PelraVexBaseFragment<BureauScoreViewModel>() {

    override val layoutId: Int = R.layout.pelravex_fragment_bureau_score

    override val viewModelClass = BureauScoreViewModel::class.java

    override fun init() {
        trackEvent("Bureau Report", requireContext(), null)
        viewModel.fetchUserDetails().observe(viewLifecycleOwner, ResultObserver(this, this))
    }

    override fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.btnProceed)
            .setOnClickListener(ProceedClickListener(this))
    }

    class ProceedClickListener(private val fragment: PelraVexBureauScoreFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Each tap starts a new fetch and attaches another NavigationObserver to its result.
            fragment.viewModel.fetchCurrentModule().observe(
                fragment.viewLifecycleOwner,
                NavigationObserver(fragment, this)
            )
        }

        class NavigationObserver(
            private val fragment: Fragment,
            private val listener: ProceedClickListener
        ) : Observer<Any?> {
            override fun onChanged(t: Any?) {
                // The cast throws for a null or non-DataResult value. Any DataResult other than
                // Success or Failure goes to else and is ignored.
                when (val result = t as DataResult<*>) {
                    is DataResult.Success -> {
                        val data = result.data as CurrentModuleInfo
                        // The match is exact and case-sensitive. A module name with no matching
                        // constant returns here, with no navigation and no message shown.
                        val module = ModuleNames.values().find {
                            it.name == data.currentModule.moduleName
                        } ?: return
                        handleModuleNavigation(listener.fragment, module)
                    }
                    is DataResult.Failure -> {
                        if (result.error.message != null && result.error.message!!.isNotEmpty()) {
                            Toast.makeText(
                                fragment.requireContext(),
                                result.error.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // This runs even when the message is null or empty and no toast appeared.
                        // The activity is finished right after, which ends this flow.
                        setCallbackResult(
                            listener.fragment.requireActivity(),
                            "MW400",
                            "BUREAU POLL",
                            result.error.message
                        )
                        listener.fragment.requireActivity().finish()
                    }
                    else -> Unit
                }
            }
        }
    }

    class ResultObserver(
        private val fragment: Fragment,
        private val owner: PelraVexBureauScoreFragment
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            when (val result = t as DataResult<*>) {
                is DataResult.Success -> {
                    val data = result.data as UserDetails
                    // With no scores there is nothing to list, so the screen triggers Proceed
                    // itself. This depends on setListeners having already attached
                    // ProceedClickListener, because performClick on a button with no listener does
                    // nothing.
                    if (data.bureauScores.isEmpty()) {
                        owner.requireView().findViewById<MaterialButton>(R.id.btnProceed)
                            .performClick()
                    } else {
                        owner.requireView().findViewById<RecyclerView>(R.id.rvBureauScores)
                            .apply {
                                // A new adapter is built for every result rather than updating an
                                // existing one.
                                adapter = BureauScoreAdapter().apply {
                                    nullableItems = data.bureauScores
                                    notifyDataSetChanged()
                                }
                            }
                    }
                }
                is DataResult.Failure -> {
                    // Unlike a navigation failure, a failed details fetch only shows a toast and
                    // leaves the user on this screen.
                    if (result.error.message != null && result.error.message!!.isNotEmpty()) {
                        Toast.makeText(
                            fragment.requireContext(),
                            result.error.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else -> Unit
            }
        }
    }
}
