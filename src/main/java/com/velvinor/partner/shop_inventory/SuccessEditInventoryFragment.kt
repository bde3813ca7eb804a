/*
 * Runs the success screen shown after the inventory is edited. It sets the layout's toolbar as the
 * activity's action bar and sends its Up button to a back-stack pop. It wires the share and
 * preview-shop buttons to listener objects that receive this fragment. startShare asks
 * SuccessViewModel for the shop URL and user ID and passes the result to a
 * SuccessEditInventoryObserver.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.ShopInventoryNavigation
import com.velvinor.partner.shop_inventory.databinding.FragmentSuccessEditInventoryBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SuccessEditInventoryFragment :
    Hilt_SuccessEditInventoryFragment(R.layout.fragment_success_edit_inventory) {

    val binding: FragmentSuccessEditInventoryBinding by viewBinding(FragmentSuccessEditInventoryBinding::bind)

    private val viewModel: SuccessViewModel by viewModels()

    /**
     * Public so that helpers holding this fragment, such as SuccessEditInventoryShowErrorAction,
     * can call signOut on it.
     */
    @Inject
    lateinit var navigation: ShopInventoryNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the toolbar's Up item never reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the Up arrow, and the result is popBackStack's, which is true only if an
        // entry was popped.
        return if (item.itemId == android.R.id.home) {
            this.findMainNavController().popBackStack()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity

        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.shareButton.setOnClickListener(
            SuccessEditInventoryShareClickListener(this)
        )

        binding.previewShopButton.setOnClickListener(
            SuccessEditInventoryShopViewClickListener(this)
        )
    }

    fun startShare() {
        // Needs the view to exist because viewLifecycleOwner is used, and the observer is dropped
        // when the view is destroyed. Each call registers one more observer.
        viewModel.loadShopUrlAndUserId().observe(
            viewLifecycleOwner,
            SuccessEditInventoryObserver(this)
        )
    }

    fun enableButtons(isEnable: Boolean) {
        binding.shareButton.isEnabled = isEnable
        binding.previewShopButton.isEnabled = isEnable
        // Disabled buttons are drawn at 60% opacity.
        val alpha = if (isEnable) 1f else 0.6f
        binding.shareButton.alpha = alpha
        binding.previewShopButton.alpha = alpha
    }
}
