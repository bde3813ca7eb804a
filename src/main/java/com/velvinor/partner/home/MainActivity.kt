/*
 * Runs the app's shell activity. It inflates the layout, takes the NavController of
 * main_nav_host_fragment, and wires the More menu, notification intent extras, view model
 * observers, and the in-app update and review flows to it. The helper objects it creates receive
 * the activity itself and read its public fields, such as binding, navController, homeNavigation
 * and the view models. Those lateinit fields therefore have to be set in onCreate before any
 * observer or listener fires. Hilt fills the injected fields during super.onCreate, which is why
 * that call comes first.
 */
package com.velvinor.partner.home

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.review.ReviewManagerFactory
import com.ocd.salesbee.R
import com.velvinor.partner.PreventScreenshotsOnFragmentListener
import com.velvinor.partner.analytics.AnalyticsFragmentLifecycleCallback
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.databinding.ActivityMainBinding
import com.velvinor.partner.home.ui.MainNavigation
import com.velvinor.partner.inappreview.InAppReviewWindow
import com.velvinor.partner.navigation.HomeNavigation
import com.velvinor.partner.navigation.MainNavigationPresenter
import com.velvinor.partner.navigation.MoreMenuNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The shell: hosts the main graph in main_nav_host_fragment with the bottom navigation, the More
 * sheet, the pending deep-link banner, the order-feedback banner and the in-app update flow.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MainNavigationPresenter {

    /**
     * BindShopStatusListener, BindShopStatusReturningListener and OpenDeepLinkObserver reach the
     * Partner Dukaan screens through this field via the activity reference.
     */
    @Inject
    lateinit var homeNavigation: HomeNavigation

    @Inject
    lateinit var moreMenuNavigation: MoreMenuNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * It is assigned first in onCreate. OpenDeepLinkOnOpen hides bannerDeeplink through it, so
     * reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    /**
     * It is assigned late in onCreate, which is why onDestroy checks isInitialized before using
     * it.
     */
    lateinit var appUpdateManager: AppUpdateManager
    val viewModel: MainViewModel by viewModels()
    /**
     * BindShopStatusInMoreMenuListener calls loadPartnerDukanStatus on it to load the status again
     * after a failure.
     */
    val homeViewModel: HomeViewModel by viewModels()
    var updateType: Int = AppUpdateType.FLEXIBLE
    /**
     * It is held as a field so that completeUpdate and onDestroy can unregister the same instance,
     * because unregistering only works with the instance that was registered.
     */
    val installStateUpdatedListener: InstallStateUpdatedListener = InstallStateListener(this)
    /**
     * It is cancelled at the start of both hide and show, so a running bar animation does not keep
     * moving the bar after the opposite request.
     */
    var mainNavigationAnimator: ObjectAnimator? = null

    /**
     * OpenDeepLinkObserver matches screen without regard to case and passes a null productId or
     * categoryId on as an empty string.
     */
    data class DeeplinkArgs(
        val screen: String,
        val campaign: String,
        val source: String,
        val categoryId: String?,
        val id: Int?,
        val productId: String?
    )

    /**
     * Order matters here: setContentView must run before the nav host lookup, and navController
     * must be set before the More menu handlers, the intent navigation and the observers that read
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, StatusBarInsetsListener(this))

        /**
         * The cast throws ClassCastException if main_nav_host_fragment is not a NavHostFragment.
         * The fragment is found only because setContentView has already created it.
         */
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(PreventScreenshotsOnFragmentListener(window))
        /**
         * The true flag makes the callback also see fragments nested inside other fragments, such
         * as the destinations within the nav host.
         */
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            AnalyticsFragmentLifecycleCallback(analyticsService), true
        )

        MainNavigation(this, navController, binding.bottomNavView, binding.moreMenu) {}
        binding.moreMenu.onOrdersItemClicked = { moreMenuNavigation.navigateToOrders(navController) }
        binding.moreMenu.onProfileItemClicked = { moreMenuNavigation.navigateToProfile(navController) }
        binding.moreMenu.onSettingsItemClicked = { moreMenuNavigation.navigateToLanguageAbout(navController) }
        // Rate opens the rating window; its submit window leads on to the written feedback.
        binding.moreMenu.onRateItemClicked = { InAppReviewWindow().show(supportFragmentManager, "InAppReviewWindow") }

        // A notification click names the tab to open.
        intent.getIntExtra("target_fragment", 0).takeIf { it != 0 }?.let { navController.navigate(it) }
        // A product-request notification tap opens the availability check for that request.
        intent.getStringExtra("availability_check.product_id")?.let {
            // getStringExtra returns null when the request id is missing, and the bundle then
            // carries request_id as null.
            val requestId = intent.getStringExtra("availability_check.request_id")
            navController.navigate(
                R.id.productAvailabilityCheckBottomSheet,
                bundleOf("product_id" to it, "request_id" to requestId)
            )
        }

        appUpdateManager = AppUpdateManagerFactory.create(this)
        viewModel.appVersion.observe(this, ResourceUpdateObserver(this))
        viewModel.pendingDeepLinkLiveData.observe(this, PendingDeepLinkObserver(this))
        viewModel.notificationsCountLiveData.observe(this, NotificationBadgeObserver(this))
        viewModel.moreMenuBadgeLiveData.observe(this, MoreMenuBadgeObserver(this))
        viewModel.fcmToken.observe(this, FcmTokenObserver(this))
        homeViewModel.partnerDukanStatusLiveData.observe(this, ShopStatusObserver(this))
        /**
         * asLiveData collects the repository flow only while the LiveData has an active observer,
         * here while the activity is at least started.
         */
        val orderFeedback = homeViewModel.orderRepository.getOrderFeedbackVisibility().asLiveData()
        val orderFeedbackObserver = OrderFeedbackVisibilityObserver(this)
        orderFeedback.observe(this, orderFeedbackObserver)
        /**
         * The same observer runs again with the last value on each destination change, so the
         * banner is decided again for each screen even when the flow has not emitted. Before the
         * first emission it receives null.
         */
        navController.addOnDestinationChangedListener { _, _, _ -> orderFeedbackObserver.onChanged(orderFeedback.value) }
        // The nav host's padding makes room for the bar alone; while a banner shows above the bar,
        // the content ends above the banner too.
        (binding.bottomNavView.parent as View).addOnLayoutChangeListener { bottomArea, _, _, _, _, _, _, _, _ ->
            val host = binding.mainNavHostFragment
            // For example, a bottom area 180 px tall holding a 56 px bar gives a 124 px margin,
            // and with no banner the margin is 0.
            val banners = bottomArea.height - binding.bottomNavView.height
            // The check stops a layout loop, since setting the margin causes another layout and
            // another callback. Posting moves the change out of the layout pass in progress.
            if (host.marginBottom != banners) host.post { host.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = banners } }
        }
        /**
         * This runs on every onCreate, including recreation after a configuration change.
         */
        viewModel.logUserActivity()
    }

    override fun onResume() {
        super.onResume()
        // A flexible update downloaded while the app was away is offered again; an immediate one
        // resumes.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(ImmediateUpdateListener(this))
    }

    override fun onDestroy() {
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }
        super.onDestroy()
    }

    /**
     * Starts the update flow: immediate when the backend says this version must update, flexible
     * otherwise; null (unknown) asks nothing.
     */
    fun callGoogleAPIForUpdate(isImmediate: Boolean?) {
        if (isImmediate == null) return
        // A failed request for update info only reaches MainActivityFailureLogger, so no flow
        // starts and nothing retries until the next call.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(UpdateFlowListener(this, isImmediate))
            .addOnFailureListener(MainActivityFailureLogger)
    }

    /**
     * Installs a downloaded update; Play restarts the app to do it.
     */
    fun completeUpdate() {
        // It is unregistered first so no more install-state callbacks reach this activity while
        // Play restarts the app.
        appUpdateManager.unregisterListener(installStateUpdatedListener)
        appUpdateManager.completeUpdate()
    }

    fun showRatingDialog() {
        val manager = ReviewManagerFactory.create(this)
        // Only success is handled, so a failed request shows nothing. The Play review result does
        // not say whether the user left a review.
        manager.requestReviewFlow().addOnSuccessListener { reviewInfo ->
            manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(ReviewResultIgnoredListener)
        }
    }

    override fun hideBottomNavigation(showFlashSaleFlashing: Boolean, isAnimated: Boolean) {
        mainNavigationAnimator?.cancel()
        // Posting to the bar's queue runs the change after pending layout. The last argument is
        // false to hide and true to show.
        binding.bottomNavView.post(BottomNavVisibilityRunnable(isAnimated, this, false))
    }

    override fun showBottomNavigation(isAnimated: Boolean) {
        mainNavigationAnimator?.cancel()
        binding.bottomNavView.post(BottomNavVisibilityRunnable(isAnimated, this, true))
    }
}
