/*
 * Shows the home dashboard as a RecyclerView list fed by homeViewModel.homeItems.
 * HomeItemsAdapter's callbacks turn item taps into navigation, analytics events, dial or view
 * intents, or view-model reload calls. All three view models are activity-scoped, so their state
 * is shared with the host activity and survives this fragment being recreated. onCreate registers
 * observers tied to the fragment or activity and may start an in-app review request. onViewCreated
 * wires the toolbar, list, pull-to-refresh and scroll handling with observers tied to the view,
 * and every onResume refreshes the dashboard.
 */
package com.velvinor.partner.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewManagerFactory
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.fragment.OnConsumeSystemWindowInsetsListener
import com.velvinor.lib_ui.utils.dp
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.cart_ui.CartMenuIcon
import com.velvinor.partner.cart_ui.CartMenuIconViewModel
import com.velvinor.partner.domain.DialPhoneNumber
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.OpenLandingPage
import com.velvinor.partner.domain.OpenProduct
import com.velvinor.partner.domain.OpenWhatsApp
import com.velvinor.partner.pelravex.PelraVexBoardingStatusConfiguration
import com.velvinor.partner.pelravex.PelraVexViewModel
import com.velvinor.partner.pelravex.core.OnBoardingContract
import com.velvinor.partner.pelravex.model.HideBanner
import com.velvinor.partner.pelravex.model.LaunchSDK
import com.velvinor.partner.pelravex.model.OpenInfoScreen
import com.velvinor.partner.pelravex.model.Retry
import com.velvinor.partner.home.adapter.HomeItemsAdapter
import com.velvinor.partner.home.databinding.FragmentHomeBinding
import com.velvinor.partner.legal.BusinessPolicyDialog
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.HomeNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects analyticsService and navigation when the fragment attaches, so the adapter lambdas
 * that read them run safely only once the user clicks, long after construction.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home), OnConsumeSystemWindowInsetsListener {

    /**
     * activityViewModels returns the instance owned by the host activity, so other fragments in
     * the same activity see the same dashboard state and pending loads.
     */
    internal val homeViewModel by activityViewModels<HomeViewModel>()
    private val pelravexViewModel by activityViewModels<PelraVexViewModel>()
    private val cartIconViewModel by activityViewModels<CartMenuIconViewModel>()

    internal val binding by viewBinding(FragmentHomeBinding::bind)

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: HomeNavigation

    /**
     * One Rect is reused on every scroll frame, and getDecoratedBoundsWithMargins overwrites it in
     * place, so no object is allocated while scrolling.
     */
    internal val firstItemBounds = Rect()
    /**
     * Activity result launchers must be registered before the fragment is created, so this is done
     * in a property initializer. The result is ignored, and the PelraVex item is reloaded whatever
     * the onboarding outcome.
     */
    internal val pelraVexOnBoardingFlow = registerForActivityResult(OnBoardingContract()) {
        homeViewModel.loadPelraVexItem()
    }

    /**
     * The adapter is built when the fragment is constructed, but its lambdas call
     * findMainNavController, viewLifecycleOwner and requireActivity, which need an attached
     * fragment with a view; they work because clicks can only arrive from a bound, visible list.
     */
    internal val itemsAdapter = HomeItemsAdapter(
        onPhoneContactClickedListener = this::startCallPhoneNumber,
        onEmailContactClickedListener = { emailId ->
            analyticsService.onContactUs(AnalyticsService.ContactType.EMAIL)
            homeViewModel.getMailBody()
            homeViewModel.mailBody.observe(viewLifecycleOwner, HomeEmailChooserObserver(this, emailId))
        },
        onPromotedCategoryProductItemClicked = { productId, _, _, _, source ->
            navigation.navigateToProductDetails(
                navController = findMainNavController(),
                productId = productId,
                categoryName = source
            )
        },
        onProductsRetryClicked = { homeViewModel.loadPopularProductsItem(homeViewModel.productCountLimit) },
        onRecentlyBoughtProductItemClicked = { productId, _, _, _ ->
            navigation.navigateToProductDetails(
                navController = findMainNavController(),
                productId = productId,
                categoryName = AnalyticsService.ItemSource.RECENTLY_BOUGHT.name
            )
        },
        onRecentlyBoughtProductRetryClicked = { homeViewModel.loadRecentlyBoughtItem() },
        onPopularChemicalCategoryItemClicked = { name ->
            navigation.navigateToCatalogueTextSearch(
                navController = findMainNavController(),
                hintText = name,
                origin = AnalyticsService.ItemSource.POPULAR_CHEMICALS.name
            )
        },
        onPopularChemicalCategoryRetryClicked = { homeViewModel.loadPopularChemicalCategoriesItems() },
        onProductsItemClicked = { productId, _, _, _, source ->
            navigation.navigateToProductDetails(
                navController = findMainNavController(),
                productId = productId,
                categoryName = source
            )
        },
        onPelraVexButtonClicked = { action ->
            val activity = when (action) {
                is LaunchSDK -> {
                    // Each LaunchSDK click requests a token LiveData and observes it until the
                    // view is destroyed, handing this fragment to PelraVexOnBoardingObserver.
                    homeViewModel.getPelraVexToken().observe(viewLifecycleOwner, PelraVexOnBoardingObserver(this))
                    // The onboarding status is mapped to the analytics activity that is logged
                    // after the when; a status not listed here gives null, and then nothing is
                    // logged.
                    when(action.status) {
                        PelraVexBoardingStatusConfiguration.INCOMPLETE ->
                            AnalyticsService.PelraVexActivity.COMPLETE
                        PelraVexBoardingStatusConfiguration.DUE ->
                            AnalyticsService.PelraVexActivity.DUE
                        PelraVexBoardingStatusConfiguration.OVERDUE ->
                            AnalyticsService.PelraVexActivity.OVERDUE
                        PelraVexBoardingStatusConfiguration.APPROVED ->
                            AnalyticsService.PelraVexActivity.SIGN_AGREEMENT
                        else -> null
                    }
                }
                is OpenInfoScreen -> {
                    // Opening the info screen is the only branch that navigates, and it is logged
                    // as LEARN_MORE.
                    navigation.navigateToPelraVexDetails(
                        findMainNavController()
                    )
                    AnalyticsService.PelraVexActivity.LEARN_MORE
                }
                is Retry -> {
                    // Retry and HideBanner return null, so neither sends a credit-activity
                    // analytics event.
                    homeViewModel.loadPelraVexItem()
                    null
                }
                is HideBanner -> {
                    // hideBanner runs in the view model's scope rather than the fragment's, so it
                    // finishes even if the fragment is destroyed right after the click.
                    homeViewModel.viewModelScope.launch { homeViewModel.hideBanner(action.status) }
                    null
                }
                else -> null
            }
            activity?.let { analyticsService.onPelraVexCreditActivity(it) }
        },
        onPromotionItemClicked = { item ->
            homeViewModel.dashboardRepository
                .sendPromotionBannerLead(item.id, item.index.toString())
            when (val action = item.callToAction) {
                is OpenProduct -> {
                    // A promotion lead with the item id and its index as text is sent before the
                    // call to action runs, so the lead is recorded even if the action then fails.
                    navigation.navigateToProductDetails(
                        navController = findMainNavController(),
                        productId = action.productId,
                        categoryName = AnalyticsService.ItemSource.PROMOTION_BANNER.name
                    )
                }
                is OpenLandingPage -> {
                    navigation.navigateToPromotionLandingPage(
                        findMainNavController(),
                        action.promotionId
                    )
                }
                is DialPhoneNumber -> {
                    // Dialling reuses startCallPhoneNumber, so a promotion dial is also logged as
                    // a PHONE contact.
                    startCallPhoneNumber(action.phoneNumber)
                }
                is OpenWhatsApp -> {
                    try {
                        // The WhatsApp link is opened with a generic view intent; if no installed
                        // app can handle it, the exception becomes a toast instead of a crash.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.whatsAppLink))
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        showToast(R.string.error_no_application_found)
                    }
                }
                else -> {
                    // Every callToAction subtype must have a branch above, because any other one
                    // throws from the click handler.
                    throw IllegalStateException("Unable to execute action: $action")
                }
            }
        },
        onErrorButtonClicked = this::onErrorButtonClick,
        onFarmerRequestCountItemClicked = {
            analyticsService.firebaseAnalytics.logEvent(
                "home_open_farmer_requests", Bundle()
            )
            navigation.navigateToNotifications(findMainNavController())
        },
        onLegalItemClicked = {
            analyticsService.firebaseAnalytics.logEvent("home_open_business_policy", Bundle())
            BusinessPolicyDialog().show(
                requireActivity().supportFragmentManager, "BUSINESS_POLICY"
            )
            homeViewModel.profileRepository.updateShowBusinessPolicyBanner()
        },
        onLegalItemClosed = {
            homeViewModel.viewModelScope.launch { homeViewModel.hideLegalItem() }
        },
        onRecommendedProductsRetryClicked = {
            homeViewModel.loadRecommendedProducts(homeViewModel.recommendedProductLimit)
        },
        onNearByRetailerProductsItemClicked = { productId, _, _, _, source ->
            navigation.navigateToProductDetails(
                navController = findMainNavController(),
                productId = productId,
                categoryName = source
            )
        },
        onNearByRetailerProductsRetryClicked = {
            homeViewModel.loadNearbyRetailerProducts(limit = homeViewModel.nearbyRetailerProductLimit)
        },
        onPartnerDukanKnowMoreClicked = {
            analyticsService.firebaseAnalytics.logEvent("pd_know_more", Bundle())
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_know_more", Properties())
            navigation.navigateToPartnerDukaanOnBoarding(findMainNavController())
        },
        onPartnerDukanOpenClicked = {
            analyticsService.firebaseAnalytics.logEvent("pd_open_partner_dukaan", Bundle())
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("pd_open_partner_dukaan", Properties())
            analyticsService.setOpenDukaan(true)
            analyticsService.setPartnerDukaan(true)
            analyticsService.setF2RRetailer(true)
            navigation.navigateToPartnerDukaanDetails(findMainNavController())
        },
        onFlashSaleBannerClicked = {
            navigation.navigateToFlashSale(findMainNavController())
        },
        onBannerDiscountCategories = {
            navigation.navigateToCatalogue(findMainNavController(), isAllProductsDiscount = false)
            analyticsService.firebaseAnalytics.logEvent("loyalty_home_ribbon_click", Bundle())
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("loyalty_home_ribbon_click", Properties())
        },
        onSeeAllDiscountCategories = {
            navigation.navigateToCatalogue(findMainNavController(), isAllProductsDiscount = false)
        },
        onDiscountCategoryClicked = { item ->
            navigation.navigateToCatalogueProductCategory(
                navController = findMainNavController(),
                categoryId = item.categoryId,
                hintText = item.categoryImage,
                categoryName = item.categoryName,
                subCategory = arrayListOf(item.categoryName),
                isFromHome = true
            )
            val bundle = Bundle()
            bundle.putString("category_name", item.categoryName)
            bundle.putString("discount_percentage", item.discountPercent.toString())
            analyticsService.firebaseAnalytics.logEvent("loyalty_category_widget_click", bundle)
            val properties = Properties()
            properties.addAttribute("category_name", item.categoryName)
            properties.addAttribute("discount_percentage", item.discountPercent.toString())
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("loyalty_category_widget_click", properties)
        },
        onNotificationCountClick = {
            analyticsService.firebaseAnalytics.logEvent("request_confirmation_widget_click", Bundle())
            analyticsService.moEngageAnalytics.moEHelper.trackEvent("request_confirmation_widget_click", Properties())
            navigation.navigateToNotifications(findMainNavController())
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would never receive onCreateOptionsMenu or
        // onPrepareOptionsMenu, and the cart icon would not appear.
        setHasOptionsMenu(true)
        // profile is observed with the activity as owner, so this observer stays active for as
        // long as the activity does, not just while this fragment's view exists.
        homeViewModel.profile.observe(requireActivity(), DealerDeactivationObserver(this))

        // On failure the PelraVex models are reset with null rather than keeping earlier details.
        homeViewModel.creditDetails.observe(this, PelraVexCreditDetailsObserver(this))
        // A missing arguments bundle gives null, and the elvis turns it into false, so the review
        // request only starts when the caller sets the flag explicitly.
        val showInAppReview = arguments?.getBoolean("showInAppReview") ?: false
        if (showInAppReview) {
            // requestReviewFlow returns an asynchronous Task; the listener gets the manager and
            // this fragment so it can act once the request succeeds or fails.
            val reviewManager = ReviewManagerFactory.create(requireContext())
            val reviewInfoTask = reviewManager.requestReviewFlow()

            reviewInfoTask.addOnCompleteListener(ReviewFlowCompleteListener(reviewManager, this))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The cart item and its CartMenuIcon action view come from menu_home and are set up later
        // in onPrepareOptionsMenu.
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val cartItem = menu.findItem(R.id.action_shopping_cart)
        // The cast needs menu_home to declare a CartMenuIcon action view on action_shopping_cart;
        // any other view type makes this line throw.
        val cartIconLayout = cartItem.actionView as CartMenuIcon
        cartIconLayout.let { icon ->
            icon.setOnClickListener { navigation.navigateToCart(findMainNavController()) }
            icon.setBackgroundResource(R.drawable.actionbar_icon_background)
            // The count observer is tied to the view lifecycle, so the badge stops updating when
            // the view is destroyed; this method therefore relies on being called only while a
            // view exists.
            cartIconViewModel.observeCount(viewLifecycleOwner) { totalCount ->
                icon.updateCartCount(totalCount)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both refresh calls run in order inside one coroutine on the fragment's lifecycle scope,
        // which is cancelled when the fragment is destroyed; running it on every resume reloads
        // the data after returning from other screens.
        lifecycleScope.launch {
            homeViewModel.refreshDashboard()
            homeViewModel.updatePartnerDukanStatus()
        }
    }

    override fun onConsumeWindowInsets(insets: WindowInsetsCompat): Boolean {
        // Only the top system-bar inset is applied, as top padding on the app bar, so the toolbar
        // content sits below the status bar while the list itself keeps no inset padding.
        binding.appbarLayout.updatePadding(
            top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        )
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.homeList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itemsAdapter
        }

        // The refresh listener and the observers below receive the fragment itself, so they can
        // reach its binding, adapter and view model.
        binding.swipeToRefresh.setOnRefreshListener(HomeRefreshListener(this))
        homeViewModel.homeItems.observe(viewLifecycleOwner, HomeItemsDiffObserver(this))

        homeViewModel.isLoyaltyBannerLoaded.observe(viewLifecycleOwner, HomeScrollToTopObserver(this))

        pelravexViewModel._updateBanner.observe(viewLifecycleOwner) {
            // The PelraVex item is reloaded only when the update flag is true. False values are
            // ignored.
            viewLifecycleOwner.lifecycleScope.launch {
                if (it) homeViewModel.loadPelraVexItem()
            }
        }
        binding.catalogueSearch.setOnClickListener(HomeCatalogueClickListener(this))
        binding.homeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The isVisible check skips work while the fragment is hidden, and postOnAnimation
                // defers the measurement to the next frame so child positions reflect the scroll.
                if (isVisible) binding.homeList.postOnAnimation {
                    // Raise the app bar once the first item starts scrolling out of view
                    val firstItem = binding.homeList.getChildAt(0) ?: return@postOnAnimation
                    // getChildAt(0) is the topmost laid-out child, not necessarily adapter
                    // position 0; its bounds include decorations and margins, measured relative to
                    // the list.
                    binding.homeList.getDecoratedBoundsWithMargins(firstItem, firstItemBounds)
                    // For example, a top of -12 px after scrolling selects the app bar, while a
                    // top of 0 px, with the item fully in view, clears the selection.
                    binding.appbarLayout.isSelected = firstItemBounds.top < 0
                }
            }
        })
        // 8.dp converts eight density-independent pixels to pixels for the left inset; the other
        // three sides are set to zero here, which overrides any padding from the layout.
        binding.catalogueSearch.setPadding(8.dp, 0, 0, 0)
    }

    /**
     * Kept internal so helper classes outside this fragment can show the same "no application"
     * toast.
     */
    internal fun noApplicationFoundAction() {
        showToast(R.string.error_no_application_found)
    }

    /**
     * The contact is logged before the intent is tried, so it is counted even when no dialer
     * exists.
     */
    private fun startCallPhoneNumber(phoneNumber: String) {
        analyticsService.onContactUs(AnalyticsService.ContactType.PHONE)
        val context = requireContext()
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; for example, the phone number 12345 becomes the URI tel:12345.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phoneNumber")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(R.string.error_no_application_found)
        }
    }

    private fun onErrorButtonClick(failureType: FailureType) {
        when (failureType) {
            // FATAL finishes the whole host activity, not just this fragment.
            FailureType.FATAL -> requireActivity().finish()
            FailureType.RETRY -> {
                // The partner-shop status update runs in a coroutine while loadDashboard is called
                // at once, so the two are not ordered relative to each other.
                lifecycleScope.launch { homeViewModel.updatePartnerDukanStatus() }
                homeViewModel.loadDashboard()
            }
            FailureType.FORBIDDEN -> {
                // FORBIDDEN hands both the activity and the main nav controller to navigation so
                // it can sign the user out and leave the home screen.
                navigation.signOut(requireActivity(), findMainNavController())
            }
        }
    }

}
