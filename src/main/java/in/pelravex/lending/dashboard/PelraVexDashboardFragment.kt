/*
 * Shows the dashboard screen and its toolbar menu. onCreateView turns on the options menu and logs
 * a start event. onCreateOptionsMenu inflates the menu and shows the FAQ item only when
 * preferences allow it. onOptionsItemSelected maps the support, profile and FAQ items to generated
 * navigation actions.
 */
package `in`.pelravex.lending.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ocd.salesbee.R

import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.core.utils.trackEvent

class PelraVexDashboardFragment : Fragment() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_support -> {
                // view is null outside the view's lifetime, in which case the tap is ignored.
                view?.let {
                    val navDirection =
                        PelraVexDashboardFragmentDirections.actionDashboardFragmentToSupportFragment()
                    it.navigateTo(navDirection)
                }
            }
            R.id.menu_profile -> {
                view?.let {
                    val navDirection =
                        PelraVexDashboardFragmentDirections.actionDashboardFragmentToProfileFragment()
                    it.navigateTo(navDirection)
                }
            }
            R.id.menu_faq -> {
                view?.let {
                    val navDirection =
                        PelraVexDashboardFragmentDirections.actionDashboardFragmentToPelraVexFaqFragment()
                    it.navigateTo(navDirection)
                }
            }
        }
        // The super result is returned even for items handled above; Fragment's default is false,
        // so the click is not reported as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.pelravex_menu_dashboard, menu)
        val faqMenuItem = menu.findItem(R.id.menu_faq)
        // isAdded guards requireContext, which throws when the fragment is detached; when not
        // added, the FAQ item keeps its inflated visibility.
        if (isAdded) {
            val corePref = LendingCorePref(requireContext())
            faqMenuItem?.isVisible = corePref.getShowHelpOnDashboard()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        // Logged each time the view is created, not once per fragment instance.
        trackEvent("Dashboard start", requireContext())
        return inflater.inflate(R.layout.pelravex_fragment_dashboard, container, false)
    }
}
