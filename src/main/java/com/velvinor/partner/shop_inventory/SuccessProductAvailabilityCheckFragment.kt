/*
 * Shows the success screen after an inventory availability check, with a toolbar back arrow, a
 * share button and a shop-preview button. Clicks go to listener objects that receive this
 * fragment. Sharing runs through startShare, which binds ShowShareResultObserver to a new
 * view-model load of the shop URL and user ID. enableButtons toggles both buttons together.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.navigation.ShopInventoryNavigation
import com.velvinor.partner.shop_inventory.databinding.FragmentSuccessEditInventoryBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SuccessProductAvailabilityCheckFragment :
    Hilt_SuccessProductAvailabilityCheckFragment(R.layout.fragment_success_edit_inventory) {

    val binding by viewBinding(FragmentSuccessEditInventoryBinding::bind)
    private val viewModel: SuccessViewModel by viewModels()
    @Inject
    lateinit var navigation: ShopInventoryNavigation
    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returns popBackStack's result, so the item counts as handled only if an entry
                // was actually popped.
                findMainNavController().popBackStack()
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).also { cAct ->
            cAct.setSupportActionBar(binding.toolbar)
            // The fragment's toolbar becomes the activity's action bar, with its title hidden.
            cAct.supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        binding.shareButton.setOnClickListener(ShareProductAvailabilityClickListener(this))

        binding.previewShopButton.setOnClickListener(NavigateToShopDetailsClickListener(this))
    }

    fun startShare() {
        // Each call builds a new LiveData, so every call adds another observer and starts another
        // load. Observers end with the view lifecycle.
        viewModel.loadShopUrlAndUserId().observe(viewLifecycleOwner, ShowShareResultObserver(this))
    }

    fun enableButtons(enable: Boolean) {
        binding.shareButton.isEnabled = enable
        binding.previewShopButton.isEnabled = enable
        // Disabled buttons stay visible but are dimmed to 60% opacity.
        val alpha = if(enable) 1f else 0.6f
        binding.shareButton.alpha = alpha
        binding.previewShopButton.alpha = alpha
    }
}
