/*
 * Hosts a nested navigation graph for the partner shop screens and picks its start destination
 * from the fragment arguments. When the arguments are DukaanBoarding, a progress bar tracks the
 * current step out of three. The toolbar Up action pops the nested back stack first and falls back
 * to the main controller. childNavController is only assigned in onViewCreated, so the menu
 * handling depends on the view having been created first.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.databinding.FragmentPartnerDukanBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PartnerDukanFragment : Hilt_PartnerDukanFragment(R.layout.fragment_partner_dukan) {
    @Inject
    lateinit var navigation: PartnerDukanNavigation
    /**
     * With no arguments Bundle the screen defaults to DukaanBoarding; with a Bundle that lacks
     * "dukaan_arguments", fromBundle throws instead.
     */
    private val args: PartnerDukaanArguments by lazy {
        arguments?.let { bundle ->
            PartnerDukanNavigationArgs.fromBundle(bundle).dukaanArguments
        } ?: DukaanBoarding
    }
    private val binding by viewBinding(FragmentPartnerDukanBinding::bind)

    private val isBoarding: Boolean
        get() = args is DukaanBoarding

    private lateinit var childNavController: NavController
    private var boardingProgressListener: BoardingProgressListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // popBackStack returns false when the nested stack has nothing left to pop, and then
            // the main controller pops, leaving this screen.
            android.R.id.home -> if (!childNavController.popBackStack()) {
                findMainNavController().popBackStack()
            } else {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)

        binding.toolbar.title = ""

        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        childNavController = navHostFragment.navController
        // This listener is registered before setGraph, so it already runs for the start
        // destination and shows the bar only in boarding mode.
        childNavController.addOnDestinationChangedListener { _, _, _ ->
            binding.ppdukanProgress.isVisible = isBoarding
        }

        val arguments = args

        val navGraph = NavInflater(requireContext(), childNavController.navigatorProvider)
            .inflate(R.navigation.partner_dukan_navigation)
        // Each arguments type supplies its own start destination, so the same graph serves
        // boarding, details and editing.
        navGraph.setStartDestination(arguments.startDestination)
        childNavController.setGraph(navGraph, null)

        when (arguments) {
            is DukaanBoarding -> {
                // The maximum of 3 matches the highest step that BoardingProgressListener assigns.
                binding.ppdukanProgress.max = 3
                // Added after setGraph, so NavController immediately reports the current
                // destination and the progress is set without waiting for navigation.
                boardingProgressListener = BoardingProgressListener().also { listener ->
                    childNavController.addOnDestinationChangedListener(listener)
                }
            }

            is DukaanDetails -> { }
            is DukaanEditShop -> navigation.navigateToPPDukaanEditScreen(childNavController)
        }
    }

    private inner class BoardingProgressListener : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            // For example, reaching searchAddressFragment sets progress 2 of 3, and any unlisted
            // destination resets it to 0.
            binding.ppdukanProgress.progress = when (destination.id) {
                R.id.businessDetailFragment -> 1
                R.id.searchAddressFragment, R.id.mapBasedLocationFragment, R.id.detailedAddressFragment -> 2
                R.id.informationReviewFragment -> 3
                else -> 0
            }
        }
    }
}
