/*
 * A fragment shows a retailer's partner dukan details, wires its update-information and
 * manage-inventory buttons to click listeners, and observes the shared view model's retailer data.
 * The view model is scoped to the partner_dukan_navigation graph, so screens in that graph share
 * one instance. Back presses pop the main navigation controller. shareURL first logs a share event
 * to Firebase and MoEngage, then sends the URL as plain text to Facebook, WhatsApp or a system
 * chooser, and shows a toast if no app can take it.
 */
package com.velvinor.partner.shop

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.BuildConfig
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop.databinding.FragmentPartnerDukanDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PartnerDukanDetail : Hilt_PartnerDukanDetail(R.layout.fragment_partner_dukan_detail) {

    @Inject
    lateinit var navigation: PartnerDukanNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var appSettings: AppSettings

    /**
     * Bound to the navigation graph's back stack entry, so this instance outlives the fragment
     * while the graph stays on the back stack.
     */
    val viewModel: PartnerDukanViewModel by navGraphViewModels(R.id.partner_dukan_navigation) {
        defaultViewModelProviderFactory
    }
    val binding: FragmentPartnerDukanDetailBinding by viewBinding(FragmentPartnerDukanDetailBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backPressedDispatcher =
            requireActivity().onBackPressedDispatcher
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // recreated view does not stack callbacks.
        backPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            findMainNavController().popBackStack()
        }
        viewModel.isExistingUser = true
        binding.partnerDukanButtons.updateInformation.setOnClickListener(EditInformationClickListener(this))
        binding.partnerDukanButtons.manageInventory.setOnClickListener(InventoryClickListener(this))
        // Only internal and dev builds get this long press; other build types get just the normal
        // click.
        if (BuildConfig.BUILD_TYPE == "internal" || BuildConfig.BUILD_TYPE == "dev") {
            // Long press resets the inventory tooltips before opening the inventory
            binding.partnerDukanButtons.manageInventory.setOnLongClickListener {
                // Inside one coroutine the three settings writes run in order before the inventory
                // opens.
                lifecycleScope.launch {
                    appSettings.setInventoryAddProductsTooltipShown(false)
                    appSettings.setInventoryPriceInputTooltipShown(false)
                    appSettings.setInventoryFilterBrandsTooltipShown(false)
                    analyticsService.onInventoryOpen()
                    navigation.navigateToShopInventory(findMainNavController())
                }
                // Returning true consumes the long press, so the regular click listener does not
                // also fire.
                true
            }
        }
        viewModel.retailer.observe(viewLifecycleOwner, PartnerDukanDetailDataObserver(this))
    }

    fun shareURL(url: String, type: ShareType) {
        val intentShare = Intent(Intent.ACTION_SEND)
        intentShare.setType("text/plain")
        intentShare.putExtra(Intent.EXTRA_TEXT, url)
        // The enum constant name becomes the event source, e.g. "WhatsApp".
        val shareSource = type.name
        // Events are logged before any launch attempt, so they are recorded even when sharing then
        // fails.
        analyticsService.firebaseAnalytics.logEvent("share_partner_dukan_url") {
            param("source", shareSource)
        }
        val moEngageAnalytics = analyticsService.moEngageAnalytics
        moEngageAnalytics.moEHelper.trackEvent(
            "share_partner_dukan_url",
            Properties().addAttribute("source", shareSource)
        )
        try {
            when (type) {
                ShareType.Facebook -> {
                    // setPackage limits the intent to that one app; if it is not installed,
                    // startActivity throws and the catch below handles it.
                    intentShare.setPackage("com.facebook.katana")
                    startActivity(intentShare)
                }
                ShareType.WhatsApp -> {
                    intentShare.setPackage("com.whatsapp")
                    startActivity(intentShare)
                }
                ShareType.Other -> {
                    // A null title leaves the chooser with its default heading.
                    startActivity(
                        Intent.createChooser(intentShare, null)
                    )
                }
            }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.share_app_error, Toast.LENGTH_LONG).show()
            Timber.e("No Apps available to share URL for user")
        }
    }

    enum class ShareType {
        Facebook, WhatsApp, Other
    }
}
