package com.velvinor.partner.shop

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.error.ErrorLayout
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
     * Scoped to the partner_dukan_navigation graph, so every screen in that graph shares this
     * instance and its loaded retailer for as long as the graph stays on the back stack.
     */
    val viewModel: PartnerDukanViewModel by navGraphViewModels(R.id.partner_dukan_navigation) {
        defaultViewModelProviderFactory
    }
    val binding: FragmentPartnerDukanDetailBinding by viewBinding(FragmentPartnerDukanDetailBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backPressedDispatcher =
            requireActivity().onBackPressedDispatcher
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed. Back
        // pops the main nav controller rather than this fragment's own controller.
        backPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            findMainNavController().popBackStack()
        }
        viewModel.isExistingUser = true
        binding.partnerDukanButtons.updateInformation.setOnClickListener {
            analyticsService.onEvent(name = "update_partner_dukan_information")
            navigation.navigateToUpdateInformation(this)
        }
        binding.partnerDukanButtons.manageInventory.setOnClickListener {
            analyticsService.onInventoryOpen()
            navigation.navigateToShopInventory(navController = findMainNavController())
        }
        if (BuildConfig.BUILD_TYPE == "internal" || BuildConfig.BUILD_TYPE == "dev") {
            // Long press resets the inventory tooltips before opening the inventory
            binding.partnerDukanButtons.manageInventory.setOnLongClickListener {
                // The tooltip flags are reset before navigating, so the inventory screen opens
                // with all three tooltips pending again.
                lifecycleScope.launch {
                    appSettings.setInventoryAddProductsTooltipShown(value = false)
                    appSettings.setInventoryPriceInputTooltipShown(value = false)
                    appSettings.setInventoryFilterBrandsTooltipShown(value = false)
                    analyticsService.onInventoryOpen()
                    navigation.navigateToShopInventory(navController = findMainNavController())
                }
                // Returning true consumes the long press, so the normal click listener does not
                // also fire.
                true
            }
        }
        viewModel.retailer.observe(viewLifecycleOwner) { retailer ->
            val isLoading = retailer.isLoading
            val isWholeSale = retailer.isWholeSale
            val hasRetailer = retailer.data != null
            val isUser = retailer.getIsUser()
            // Data is only shown when a retailer is loaded and getIsUser() holds. Otherwise the
            // code checks for failure, then loading, and falls back to opening the information
            // form.
            if (hasRetailer && isUser) {
                val retailerEntity = retailer.data.requireNotNull()
                binding.progressBar.isVisible = isLoading
                binding.partnerDukanButtons.updateInformation.isVisible = true
                // Only a null value hides inventory and shop viewing. Both true and false show
                // them.
                if (retailerEntity.isInventoryRequestRequired == null) {
                    binding.partnerDukanButtons.run {
                        updateInformation.isVisible = true
                        manageInventory.isVisible = false
                        viewYourShop.isVisible = false
                    }
                } else {
                    binding.partnerDukanButtons.run {
                        updateInformation.isVisible = false
                        manageInventory.isVisible = true
                        viewYourShop.isVisible = true
                    }
                }
                PartnerDukanUrlViewBinder(retailer)
                    .setupToolbar(binding = binding)
                    .setCopyURL(binding = binding, analyticsService = analyticsService)
                    .setupShareURLs(binding = binding)
                // A non-wholesale retailer gets a blocking error built from server-provided texts.
                // requireNotNull throws IllegalArgumentException if any of them is missing.
                if (isWholeSale) {
                    binding.errorStub.dismiss()
                } else {
                    binding.errorStub.show(
                        ErrorLayout.Error(
                            title = requireNotNull(value = retailerEntity.nonWholesaleErrorTitle),
                            message = requireNotNull(value = retailerEntity.nonWholesaleErrorDescription),
                            type = ErrorLayout.Error.Type.Error,
                            primaryButtonText = requireNotNull(value = retailerEntity.nonWholesaleButtonTitle),
                            onPrimaryButtonCallback = {
                                navigation.signOut(
                                    activity = requireActivity(),
                                    currentController = findMainNavController()
                                )
                            },
                            onCloseCallback = { findMainNavController().popBackStack() }
                        )
                    )
                }
            } else {
                // Failure is checked before loading, so a failed state never shows the progress
                // bar.
                if (retailer.isFailed) {
                    binding.errorStub.show(
                        ErrorLayout.Error(
                            title = getString(R.string.partner_dukan_error_title),
                            description = getString(R.string.partner_dukan_error_description),
                            retryButtonText = getString(R.string.partner_dukan_error_retry_text),
                            type = ErrorLayout.Error.Type.Error,
                            onRetryButtonCallback = {
                                it.dismiss()
                                viewModel.loadDukaanRetailerData()
                            },
                            onPrimaryButtonCallback = {
                                navigation.signOut(
                                    activity = requireActivity(),
                                    currentController = findMainNavController()
                                )
                            },
                            onCloseCallback = { findMainNavController().popBackStack() }
                        )
                    )
                } else if (retailer.isLoading) {
                    binding.progressBar.isVisible = true
                    binding.errorStub.dismiss()
                } else {
                    // This runs each time the observer sees a settled state with no usable
                    // retailer, not just once.
                    navigation.navigateToUpdateInformation(this@PartnerDukanDetail)
                }
            }
        }
    }

    fun shareURL(url: String, type: ShareType) {
        val intentShare = Intent(Intent.ACTION_SEND)
        intentShare.setType("text/plain")
        intentShare.putExtra(Intent.EXTRA_TEXT, url)
        val shareSource = type.name
        // Both analytics events are logged before the share is attempted, so a share that fails is
        // still counted.
        analyticsService.firebaseAnalytics.logEvent("share_partner_dukan_url") {
            param("source", shareSource)
        }
        val moEngageAnalytics = analyticsService.moEngageAnalytics
        moEngageAnalytics.moEHelper.trackEvent(
            "share_partner_dukan_url",
            Properties().addAttribute("source", shareSource)
        )
        // With setPackage, startActivity throws if that app is not installed. The catch turns this
        // into a toast instead of a crash.
        try {
            when (type) {
                ShareType.Facebook -> {
                    intentShare.setPackage("com.facebook.katana")
                    startActivity(intentShare)
                }
                ShareType.WhatsApp -> {
                    intentShare.setPackage("com.whatsapp")
                    startActivity(intentShare)
                }
                ShareType.Other -> {
                    // Passing a null title gives the system default chooser heading.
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

    /**
     * The constant names are sent as the "source" analytics value, so renaming one changes the
     * reported data.
     */
    enum class ShareType {
        Facebook, WhatsApp, Other
    }
}
