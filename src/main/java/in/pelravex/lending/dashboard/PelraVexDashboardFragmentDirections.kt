/*
 * Builds argument-free navigation actions from the dashboard to its support, profile and FAQ
 * screens, each one an ActionOnlyNavDirections over a single action ID.
 */
package `in`.pelravex.lending.dashboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The dashboard's menu actions (pelravex_dashboard_nav_graph), as Safe-Args writes them.
 */
class PelraVexDashboardFragmentDirections private constructor() {
    /**
     * The private constructor leaves these companion factories as the only way to get the actions;
     * the class is never instantiated.
     */
    companion object {
        fun actionDashboardFragmentToSupportFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_supportFragment)

        fun actionDashboardFragmentToProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_profileFragment)

        fun actionDashboardFragmentToPelraVexFaqFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardFragment_to_pelraVexFaqFragment)
    }
}
