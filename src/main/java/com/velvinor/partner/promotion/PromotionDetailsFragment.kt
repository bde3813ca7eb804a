/*
 * Shows a promotion's details as a RecyclerView list fed by the view model's promotion items,
 * which are observed only while the view exists. Row callbacks from the adapter record feedback
 * through the view model and navigate via the injected PromotionNavigation on the main nav
 * controller. The toolbar's up arrow instead pops this fragment's own nav controller.
 */
package com.velvinor.partner.promotion

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.navigation.PromotionNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.promotion.adapter.PromotionDetailsItemsAdapter
import com.velvinor.partner.promotion.databinding.FragmentPromotionDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PromotionDetailsFragment : Hilt_PromotionDetailsFragment(R.layout.fragment_promotion_details) {

    val viewModel: PromotionDetailsViewModel by viewModels()
    private val binding: FragmentPromotionDetailsBinding by viewBinding(FragmentPromotionDetailsBinding::bind)
    @Inject
    lateinit var navigation: PromotionNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment is not offered menu events, so the up arrow would never reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // Returns popBackStack's result as the handled flag; unlike the error callback's go-back
        // case, this uses the fragment's own nav controller rather than the main one.
        android.R.id.home -> findNavController().popBackStack()
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity, and installing the toolbar as
        // the action bar is what makes the up arrow dispatch android.R.id.home.
        with(requireActivity() as AppCompatActivity) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.recyclerView.attachAdapter(adapter)
        viewModel._promotionItems.observe(viewLifecycleOwner, PromotionDetailsItemsObserver(adapter))
        with(viewModel) {
            // Runs on every view creation, so coming back to this fragment from the back stack
            // reports the opening again.
            promotionRepository.sendUserOpenedPromotion(promotionDetails.id)
        }
    }

    /**
     * Built at construction, before Hilt injects navigation; this works because the lambdas only
     * read navigation when a row is clicked, after the view exists.
     */
    private val adapter = PromotionDetailsItemsAdapter(
        onStartShoppingClicked = {
            navigation.navigateToCatalogue(findMainNavController())
        },
        onProductClickListener = { product ->
            sendFeedbackResponse(product.promoId, true)
            navigation.navigateToProductDetails(findMainNavController(), product.productId)
        },
        onProductCategoryClickListener = { category ->
            sendFeedbackResponse(category.promoId, true)
            navigation.navigateToCatalogueProductCategory(
                findMainNavController(),
                category.categoryId,
                category.name
            )
        },
        onErrorButtonClicked = { failureType ->
            // Failure types in declaration order: go back, retry loading, sign out
            when (failureType.ordinal) {
                0 -> findMainNavController().popBackStack()
                1 -> viewModel.loadPromotionDetails()
                2 -> navigation.signOut(requireActivity(), findMainNavController())
            }
        },
        onFeedbackResponse = { promotionId, isFeedbackPositive ->
            sendFeedbackResponse(promotionId, isFeedbackPositive)
            showToast(
                if (isFeedbackPositive) R.string.feedback_promo_positive_reaction else R.string.feedback_promo_negative_reaction,
                Toast.LENGTH_LONG
            )
        }

    )

    private fun sendFeedbackResponse(promotionId: Int, isFeedbackPositive: Boolean) {
        viewModel.sendFeedbackResponse(promotionId, isFeedbackPositive)
    }
}
