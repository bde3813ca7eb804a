/*
 * Reacts to the pending deep link held by the activity's view model. A null value hides the
 * banner. A link whose lowercased text contains screen is parsed by hand, logged to Firebase
 * Analytics and MoEngage, then dispatched to navigation, a further LiveData observer or the rating
 * dialog. Any other link goes through the navigation graph, either at once or behind the banner,
 * whose click is handled by DeactivatedAccountClickListener. All state touched is the activity's
 * binding, view models, nav controller and analytics service.
 */
package com.velvinor.partner.home

import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.moengage.core.Properties
import com.ocd.salesbee.R
import timber.log.Timber

class PendingDeepLinkObserver(private val activity: MainActivity) :
    Observer<MainViewModel.PendingDeepLinkData?> {

    override fun onChanged(deepLinkData: MainViewModel.PendingDeepLinkData?) {
        if (deepLinkData == null) {
            activity.binding.bannerDeeplink.rootView.isVisible = false
        } else {
            val link = deepLinkData.link.toUri()
            if (deepLinkData.link.lowercase().contains("screen")) {
                var screen: String = ""
                var source = ""
                var campaign = ""
                var categoryId: String? = null
                var id: Int? = null
                var productId: String? = null
                // Only urlParts[1], the text after the first .com/, is read: pairs split on & and
                // then on =. A tail of screen=sale&source=push gives screen sale and source push.
                // A link without .com/ leaves every field at its default.
                deepLinkData.link.split(".com/").let { urlParts ->
                    if (urlParts.size > 1) {
                        urlParts[1].split("&").forEach { queryPart ->
                            val keyValuePair = queryPart.split("=")
                            // A part without = yields null and matches nothing. Keys match
                            // case-sensitively. For a=b=c only b is kept, and a non-numeric id
                            // becomes null.
                            when (keyValuePair.takeIf { it.size > 1 }?.first()) {
                                "screen" -> screen = keyValuePair[1]
                                "source" -> source = keyValuePair[1]
                                "campaign" -> campaign = keyValuePair[1]
                                "categoryid" -> categoryId = keyValuePair[1]
                                "id" -> id = keyValuePair[1].toIntOrNull()
                                "productid" -> productId = keyValuePair[1]
                            }
                        }
                    }
                }
                val args = MainActivity.DeeplinkArgs(
                    screen = screen,
                    campaign = campaign,
                    source = source,
                    categoryId = categoryId,
                    id = id,
                    productId = productId
                )
                // A numeric categoryid wins over id: categoryid=12&id=5 gives 12, while
                // categoryid=abc&id=5 gives 5.
                val deeplinkItemId = args.categoryId?.toIntOrNull() ?: args.id
                val destination = args.screen
                // Both analytics services receive the same event name and keys; item_list_id and
                // item_id are added only when present.
                activity.analyticsService.apply {
                    // Action "Opened app via Generic Deeplink".
                    val bundle = Bundle().apply {
                        putString("source", args.source)
                        putString("campaign", args.campaign)
                        putString("screen", destination)
                        deeplinkItemId?.let { putString("item_list_id", it.toString()) }
                        args.productId?.let { putString("item_id", it) }
                    }
                    firebaseAnalytics.logEvent("view_generic_deeplink", bundle)
                    val properties = Properties().apply {
                        addAttribute("source", args.source)
                        addAttribute("campaign", args.campaign)
                        addAttribute("screen", destination)
                        deeplinkItemId?.let { addAttribute("item_list_id", it.toString()) }
                        args.productId?.let { addAttribute("item_id", it) }
                    }
                    moEngageAnalytics.moEHelper.trackEvent("view_generic_deeplink", properties)
                }

                // Screen names compare lowercased. Category uses -1 when no item id was parsed.
                // The partner screens wait on the partner status LiveData. Sale forces a flash
                // sale reload and observes the result.
                when (args.screen.lowercase()) {
                    "category" -> activity.homeNavigation.navigateToCatalogueProductCategory(
                        activity.navController,
                        deeplinkItemId ?: -1,
                        "",
                        "",
                        emptyList(),
                        false
                    )
                    "partner_dukaan",
                    "manage_partner_dukaan_inventory",
                    "update_partner_dukaan_info",
                    "add_partner_dukaan_inventory" -> activity.homeViewModel
                        .partnerDukanStatusLiveData
                        .observe(activity, OpenDeepLinkObserver(
                            activity.homeViewModel.partnerDukanStatusLiveData,
                            activity,
                            args
                        )
                    )
                    "add_payment" -> activity.homeNavigation.navigateToAddPayment(activity.navController)
                    "sale" -> activity.homeViewModel.loadFlashSaleItem(
                        forceRefresh = true
                    ).observe(activity, FlashSaleObserver(activity))
                    "app-rating" -> activity.showRatingDialog()
                    else -> {
                        // Unlisted screens fall back to the graph's own deep link matching on the
                        // full URI; unmatched links are only logged.
                        if (activity.navController.graph.hasDeepLink(link)) {
                            activity.navController.navigate(link)
                        } else {
                            Timber.e("Unsupported deepLink: $deepLinkData.link")
                        }
                    }
                }
                // Reached after every screen branch, including when nothing was navigated to.
                activity.viewModel.onDeepLinkOpened()
            } else {
                val homeActivity = activity
                // Only links the navigation graph can match are opened or offered.
                if (homeActivity.navController.graph.hasDeepLink(link)) {
                    val onOpen = OpenDeepLinkOnOpen(deepLinkData, activity, link)
                    // When the user must confirm, the banner is shown and opening is deferred to
                    // its click.
                    if (deepLinkData.askUserToOpen) {
                        // The label depends only on whether the raw link contains uuid.
                        val labelRes = if (deepLinkData.link.contains("uuid")) {
                            R.string.home_on_pending_deep_link_message
                        } else {
                            R.string.pending_product_deep_link_message
                        }
                        activity.binding.bannerDeeplink.labelName.text =
                            activity.getString(labelRes)
                        activity.binding.bannerDeeplink.rootView.isVisible = true
                        activity.binding.bannerDeeplink.openDeeplink.setOnClickListener(
                            DeactivatedAccountClickListener(activity, onOpen)
                        )
                    } else {
                        // Without confirmation, the link opens immediately.
                        onOpen()
                    }
                } else {
                    Timber.e("Unsupported deepLink: $deepLinkData.link")
                }
            }
        }
    }
}
