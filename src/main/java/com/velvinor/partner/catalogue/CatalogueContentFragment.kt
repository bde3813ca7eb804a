/*
 * Shows one catalogue screen as a single RecyclerView whose ConcatAdapter joins a banner adapter,
 * a catalogue item adapter and a contact adapter, in that order. onViewCreated sets up the layout
 * manager, the item decorations and the adapter, then observes three view-model flows through
 * observer classes that receive this fragment and fill the internal adapters. The
 * "catalogue_argument" entry in the arguments decides the analytics source stored on the view
 * model and whether back presses are taken over. Item clicks either navigate, reload content, sign
 * out, or open a dial or mail app, and onPause saves the list's scroll state on the view model.
 */
package com.velvinor.partner.catalogue

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.doOnDetach
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvinor.lib_ui.recycler_view.GridDistanceItemDecoration
import com.velvinor.lib_ui.recycler_view.SimpleDividerItemDecoration
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.analytics.AnalyticsService.ItemSource
import com.velvinor.partner.catalogue.adapter.CatalogueItemsAdapter
import com.velvinor.partner.catalogue.databinding.FragmentCatalogueContentBinding
import com.velvinor.partner.catalogue_ui.AnchoredCatalogueBackgroundDecoration
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.CatalogueNavigation
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the fields below when the fragment attaches, so they can be used from view
 * callbacks and click handlers but not earlier.
 */
@AndroidEntryPoint
class CatalogueContentFragment : Hilt_CatalogueContentFragment(R.layout.fragment_catalogue_content) {

    @Inject
    lateinit var navigation: CatalogueNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Internal so the observer classes built in onViewCreated can read and update it.
     */
    internal val viewModel: CatalogueContentViewModel by viewModels()
    internal val binding: FragmentCatalogueContentBinding by viewBinding(FragmentCatalogueContentBinding::bind)

    /**
     * Built without click callbacks, so it only displays banners.
     */
    internal val bannerItemsAdapter = CatalogueItemsAdapter()

    internal val catalogueItemsAdapter = CatalogueItemsAdapter(
        productCategoryClicked = { model ->
            val breadcrumbItems: List<String> = mutableListOf<String>().apply {
                // Breadcrumbs are the parent path followed by the clicked category, e.g. parents
                // ["Drinks", "Soft"] and name "Cola" give three entries.
                addAll(model.parentPathNames)
                add(model.name)
            }
            val fromLoyaltyWidget = when (val catalogue = arguments?.get("catalogue_argument")) {
                is Category -> catalogue.fromLoyaltyWidget
                else -> false
            }
            navigation.navigateToCatalogueProductCategory(
                findNavController(),
                model.categoryId,
                model.image.orEmpty(),
                breadcrumbItems,
                model.name,
                false,
                fromLoyaltyWidget,
            )
        },
        productItemClicked = { product ->
            navigation.navigateToProductDetails(
                navController = findMainNavController(),
                productId = product.productId,
                origin = viewModel.source ?: ItemSource.CATALOGUE.name
            )
        },
        onCategoryHeaderClicked = {
            findNavController().popBackStack()
        },
        onErrorButtonClicked = { failure ->
            when (failure) {
                // A fatal failure leaves this screen rather than offering a retry.
                FailureType.FATAL -> {
                    findNavController().popBackStack()
                }

                // Retry asks the view model to load the content again, and the items observer
                // shows the new state.
                FailureType.RETRY -> viewModel.loadContent()
                FailureType.FORBIDDEN -> {
                    // Forbidden ends the session, using the activity and the main navigation
                    // controller rather than this fragment's own.
                    navigation.signOut(requireActivity(), findMainNavController())
                }
            }
        }
    )

    internal val contactItemsAdapter = CatalogueItemsAdapter(onPhoneContactClickedListener = { phoneNumber ->
        analyticsService.onContactUs(AnalyticsService.ContactType.PHONE)
        val context: Context = requireContext()
        try {
            // ACTION_DIAL only opens the dialler with the number filled in and places no call; if
            // no app handles it, a toast is shown.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNumber")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(R.string.error_no_application_found)
        }
    },
        onEmailContactClickedListener = { emailId ->
            analyticsService.onContactUs(AnalyticsService.ContactType.EMAIL)
            viewModel.getMailBody()
            viewModel.mailBody.observe(viewLifecycleOwner) { mailBody ->
                // Observers are removed on the first value, so the mail app opens once per tap.
                viewModel.mailBody.removeObservers(viewLifecycleOwner)
                try {
                    // SENDTO with a mailto URI limits the choice to mail apps, and the body comes
                    // from the view model's mailBody.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:$emailId")
                    intent.putExtra(Intent.EXTRA_TEXT, mailBody)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    showToast(R.string.error_no_application_found)
                }
            }
        })

    /**
     * With isolated view types off, all three adapters share one view type numbering, so the
     * decorations below can compare raw types 0, 1 and 3 across the whole list; the order given
     * here is the order on screen.
     */
    private val adapter: ConcatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS).build(),
        bannerItemsAdapter, catalogueItemsAdapter, contactItemsAdapter
    )

    override fun onPause() {
        super.onPause()
        // Kept on the view model so the scroll position outlives this view; it is null when no
        // layout manager is set.
        viewModel.listScrollState = binding.rootView.layoutManager?.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootView.layoutManager = LinearLayoutManager(requireContext())
        // Draws the catalogue background anchored between items of view type 0 and view type 1.
        val backgroundDecoration = AnchoredCatalogueBackgroundDecoration(binding.rootView, topAnchorViewType = 0, bottomAnchorViewType = 1)
        binding.rootView.addItemDecoration(backgroundDecoration)
        binding.rootView.addItemDecoration(
            GridDistanceItemDecoration(
                // Extra spacing above the first item only when it has view type 0
                topDistance = { childPosition ->
                    if (childPosition == 0) {
                        if (adapter.getItemViewType(childPosition) == 0) {
                            16.dp
                        } else {
                            0.dp
                        }
                    } else {
                        0
                    }
                }
            )
        )
        binding.rootView.addItemDecoration(
            SimpleDividerItemDecoration(
                dividerColor = ContextCompat.getColor(requireContext(), R.color.neutrals_grey_300),
                dividerPadding = 32.dp,
                // Divider only between two consecutive items of view type 3
                shouldDrawDivider = { childPosition ->
                    childPosition != RecyclerView.NO_POSITION && childPosition + 1 < adapter.itemCount && adapter.getItemViewType(
                        childPosition
                    ) == 3 && adapter.getItemViewType(childPosition + 1) == 3
                }
            )
        )
        // Removes the background decoration's draw listener when the list detaches, so the view
        // tree no longer calls into it.
        binding.rootView.doOnDetach {
            backgroundDecoration.recyclerView.viewTreeObserver.removeOnDrawListener(backgroundDecoration.drawListener)
        }
        binding.rootView.adapter = adapter
        // Each flow becomes LiveData tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed and start again with a new one.
        viewModel.discountBannerStateFlow.asLiveData(viewModel.viewModelScope.coroutineContext)
            .observe(viewLifecycleOwner, CatalogueContentFragmentBannerItemsObserver(this))
        viewModel.contactItemStateFlow.asLiveData(viewModel.viewModelScope.coroutineContext)
            .observe(viewLifecycleOwner, CatalogueContentFragmentContactItemsObserver(this))
        viewModel.productsStateFlow.asLiveData(viewModel.viewModelScope.coroutineContext)
            .observe(viewLifecycleOwner, CatalogueContentFragmentItemsObserver(this))
        // Only these argument types set a source; if there are no arguments, the source is left
        // unchanged.
        arguments?.let { args ->
            when (val catalogue = args.get("catalogue_argument")) {
                is TextSearchQuery -> {
                    with(catalogue) {
                        // A non-blank widget name is used as the source; otherwise the search
                        // result source is used.
                        if (widgetName.isNotBlank()) {
                            viewModel.source = widgetName
                        } else {
                            viewModel.source = ItemSource.SEARCH_RESULT.name
                        }
                        // Back handling is only taken over when the screen was opened from home.
                        if (fromHome) {
                            setupBackButton()
                        }
                    }
                }

                is Category -> {
                    with(catalogue) {
                        if (fromHome) {
                            setupBackButton()
                        }
                        // Category screens only get a source when opened from the loyalty widget.
                        viewModel.source = if (fromLoyaltyWidget) ItemSource.LOYALTY_CATEGORY_WIDGET.name else null
                    }
                }

                else -> {
                    // With no source, product clicks fall back to the catalogue source name.
                    viewModel.source = null
                }
            }
        }
    }

    /**
     * The callback is bound to this fragment's lifecycle and is enabled at once; it navigates up
     * on the main navigation controller, skipping this fragment's own controller.
     */
    private fun setupBackButton() {
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            findMainNavController().navigateUp()
        }
    }
}
