/*
 * Hosts a nested navigation graph under its own toolbar, which becomes the activity's support
 * action bar. The home button pops the child back stack, and once that stack is empty it pops the
 * main navigation controller instead. The up icon is a close sign on the shop details screen and a
 * back arrow everywhere else. Optional arguments can ask the fragment to open a child screen
 * straight away.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.ShopNavigation
import com.velvinor.partner.shop.databinding.FragmentShopBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment(R.layout.fragment_shop) {

    private val binding by viewBinding(FragmentShopBinding::bind)
    private val args by lazy { arguments?.let { ShopNavigationArgs.fromBundle(it) } }
    /**
     * This is assigned in onViewCreated, and onOptionsItemSelected relies on that having already
     * run.
     */
    lateinit var childNavController: NavController

    @Inject
    lateinit var navigation: ShopNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is needed so that onOptionsItemSelected receives the toolbar's home button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // popBackStack returns false when nothing is left to pop in the child graph, so
                // the whole shop screen is then closed on the main controller.
                if (!childNavController.popBackStack()) {
                    findMainNavController().popBackStack()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)

        val navHost = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        childNavController = navHost.navController
        childNavController.addOnDestinationChangedListener { _, destination, _ ->
            activity.supportActionBar?.apply {
                setHomeAsUpIndicator(
                    when (destination.id) {
                        R.id.shopDetailsFragment -> R.drawable.ic_actionbar_close
                        else -> R.drawable.ic_actionbar_back

                    }
                )
            }
        }

        args?.let { args ->
            if (args.openChildFragmentId != -1) {
                when (args.openChildFragmentId) {
                    R.id.editShopFragment -> navigation.navigateToEditShop(childNavController)
                    else -> throw IllegalStateException("Unknown fragment id: ${resources.getResourceName(args.openChildFragmentId)}")
                }
            }
        }
    }
}
