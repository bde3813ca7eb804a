/*
 * Hosts the profile section's own navigation graph inside this screen and makes the toolbar the
 * activity's action bar, with titles taken from each child destination. The Up button goes through
 * the child controller first and falls back to the main controller. Arguments can open the finance
 * page straight away. The child controller exists only once the view is created, so it must not be
 * used before onViewCreated.
 */
package com.velvinor.partner.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.ProfileNavigation
import dagger.hilt.android.AndroidEntryPoint
import com.velvinor.partner.profile.databinding.FragmentProfileBinding
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

    private val binding: FragmentProfileBinding by viewBinding(FragmentProfileBinding::bind)
    /**
     * This is null when the fragment has no arguments bundle, and an id of -1 inside it means no
     * child page was requested.
     */
    private val args: ProfileNavigationArgs? by lazy {
        arguments?.let { ProfileNavigationArgs.fromBundle(it) }
    }

    @Inject
    lateinit var navigation: ProfileNavigation
    /**
     * This is set in onViewCreated, so a menu click before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var childNavController: NavController
    /**
     * This is true only when arguments opened the finance page directly, so Up then leaves the
     * whole profile screen instead of stepping back inside the child graph.
     */
    private var fromHome = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The checks run in order: a direct entry goes up on the main controller, and the OTP step
        // returns to edit profile instead of popping. Otherwise the child stack pops, and when it
        // is already at its start the main controller pops. The click is reported as handled in
        // every case.
        if (item.itemId == android.R.id.home) {
            val currentDestinationId: Int? = childNavController.currentDestination?.id
            if (fromHome) {
                findMainNavController().navigateUp()
            } else if (currentDestinationId == R.id.otpFragment) {
                navigation.navigateToEditProfile(childNavController, true)
            } else if (!childNavController.popBackStack()) {
                findMainNavController().popBackStack()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        childNavController = navHostFragment.navController
        // Keeps the activity's action bar in step with the child destination
        // (the phone number and OTP steps hide the title, so each destination shows it again)
        childNavController.addOnDestinationChangedListener { _, destination, _ ->
            activity.supportActionBar?.title = destination.label
            activity.supportActionBar?.setDisplayShowTitleEnabled(true)
        }

        args?.let {
            // For example, the id R.id.profileFinanceFragment sets fromHome and opens finance,
            // while any other id except -1 throws with its resource name.
            if (it.openChildFragmentId != -1) {
                when (it.openChildFragmentId) {
                    R.id.profileFinanceFragment -> {
                        fromHome = true
                        navigation.navigateToFinance(childNavController, true)
                    }
                    else -> throw IllegalStateException("Unknown fragment id: ${resources.getResourceName(it.openChildFragmentId)}")
                }
            }
        }
    }

}
