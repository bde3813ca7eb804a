/*
 * Turns a deep link into a Partner Dukaan screen once the shop status arrives, choosing first by
 * user type and then by the link's screen name.
 */
package com.velvinor.partner.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.IsNewUser
import com.velvinor.partner.domain.IsReturningUser
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.UserType

/**
 * Waits for the Partner Dukaan status, then opens the web-shop screen that a deep link names:
 * onboarding for a dealer without a shop, else the named screen. Observes only once.
 */
class OpenDeepLinkObserver(
    private val liveData: LiveData<Resource<UserType>>,
    private val activity: MainActivity,
    private val args: MainActivity.DeeplinkArgs
) : Observer<Resource<UserType>> {
    override fun onChanged(resource: Resource<UserType>?) {
        // Null and Loading keep the observer attached. The first other value detaches it, so a
        // failed status drops the link and later reloads do not reopen it.
        if (resource == null || resource is Loading) return
        liveData.removeObserver(this)
        if (resource !is Success) return
        val navigation = activity.homeNavigation
        val navController = activity.navController
        when (resource.data) {
            IsNewUser -> navigation.navigateToPartnerDukaanOnBoarding(navController)
            // Matching ignores case, so "Update_Partner_Dukaan_Info" opens the edit shop screen.
            // An unknown name opens the details screen, and missing product or category ids are
            // passed on as empty strings.
            IsReturningUser -> when (args.screen.lowercase()) {
                "manage_partner_dukaan_inventory" -> navigation.navigateToPartnerDukaanInventory(navController)
                "update_partner_dukaan_info" -> navigation.navigateToPartnerDukaanEditShop(navController)
                "add_partner_dukaan_inventory" -> navigation.navigateToPartnerDukaanInventoryAddProduct(
                    navController,
                    args.productId ?: "",
                    args.categoryId ?: ""
                )
                else -> navigation.navigateToPartnerDukaanDetails(navController)
            }
        }
    }
}
