/*
 * Runs the screen where a partner reviews shop details before creating or updating the shop.
 * Clicks go to helper callbacks, and the shop data is shown through an observer of the view
 * model's retailer. The view model is scoped to the partner dukan navigation graph, so it is
 * shared with the graph's other screens. Create and update results are LiveData observed with
 * viewLifecycleOwner, so observation stops when the view is destroyed. showLoading and showError
 * both disable the create button.
 */
package com.velvinor.partner.shop

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.shop.databinding.FragmentInformationReviewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InformationReviewFragment : Hilt_InformationReviewFragment(R.layout.fragment_information_review) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: PartnerDukanNavigation

    val binding: FragmentInformationReviewBinding by viewBinding(FragmentInformationReviewBinding::bind)

    // Shared with the other screens of the partner dukan navigation graph
    val viewModel: PartnerDukanViewModel by navGraphViewModels(R.id.partner_dukan_navigation) {
        defaultViewModelProviderFactory
    }

    /**
     * getViewLifecycleOwner throws if there is no view, so call this only between onViewCreated
     * and onDestroyView.
     */
    fun updatePartnerShop() {
        viewModel.updateRetailerData()
            .observe(viewLifecycleOwner, InformationReviewProgressObserver(this))
    }

    fun createPartnerShop() {
        // The same LiveData instance goes to both observe and the observer, so the observer holds
        // the exact source it is registered on.
        val createPartnerShopResultLiveData = viewModel.createPartnerShop()
        createPartnerShopResultLiveData.observe(viewLifecycleOwner, CreateShopObserver(
            this,
            createPartnerShopResultLiveData
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The claim check runs in a coroutine, so the click returns before the choice between
        // update and create is made.
        binding.createShopButton.setOnClickListener { ShopClaimCheck(this).invoke() }
        binding.editBusinessDetail.setOnClickListener(EditBusinessDetailClickListener(this))
        binding.editShopAddress.setOnClickListener(EditShopAddressClickListener(this))
        viewModel.retailer.observe(viewLifecycleOwner, InformationReviewDetailsObserver(this))
    }

    /**
     * The progress bar is hidden and the create button disabled before any layout is chosen, so
     * types outside the three handled ones change only those two views.
     */
    fun showError(type: FailureType, onRetry: (() -> Unit)): Unit = with(binding) {
        progressBar.isGone = true
        createShopButton.isEnabled = false
        val errorLayout = errorStub.getErrorLayout()
        when (type) {
            FailureType.FORBIDDEN -> {
                // On FORBIDDEN, the sign-in action signs out through navigation with the host
                // activity and the main nav controller.
                errorLayout.showForSignIn {
                    navigation.signOut(requireActivity(), findMainNavController())
                }
            }
            FailureType.RETRY -> {
                // On RETRY, the error layout is dismissed before onRetry runs, so a retry starts
                // with the error cleared.
                errorLayout.showForRetry(
                    title = R.string.check_your_internet_connection_error_text,
                    message = null,
                    buttonText = R.string.action_retry,
                    onButtonClicked = { errorLayout ->
                        errorLayout.dismiss()
                        onRetry()
                    }
                )
            }
            FailureType.FATAL -> {
                // On FATAL, the button pops the main back stack and leaves this screen.
                errorLayout.showForFatalError {
                    findMainNavController().popBackStack()
                }
            }
            else -> Unit
        }
    }

    fun showLoading() = with(binding) {
        progressBar.isVisible = true
        createShopButton.isEnabled = false
    }
}
