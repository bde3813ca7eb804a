/*
 * Keeps the more menu's my shop item in step with a user-type resource. Loading disables the item,
 * shows a spinner and clears its click handler; Failure re-enables it with a handler built from
 * the failed resource; Success re-enables it and picks a click handler and label by whether the
 * user is new or returning.
 */
package com.velvinor.partner.home

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.IsNewUser
import com.velvinor.partner.domain.IsReturningUser
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.UserType

class ShopStatusObserver(private val activity: MainActivity): Observer<Resource<*>>
{
    override fun onChanged(resource: Resource<*>?) {
        val moreMenu = activity.binding.moreMenu
        when (resource) {
            is Failure -> {
                moreMenu.enableItem(R.id.more_menu_my_shop, true)
                moreMenu.showLoading(R.id.more_menu_my_shop, false)
                // No label is set on failure; only the click handler changes, and it receives the
                // failed resource itself.
                moreMenu.onMyShopItemClicked = BindShopStatusInMoreMenuListener(resource, activity)
            }
            is Loading -> {
                // Clearing the handler means a tap while loading runs no listener, even if the
                // item still receives the tap.
                moreMenu.onMyShopItemClicked = null
                moreMenu.enableItem(R.id.more_menu_my_shop, false)
                moreMenu.showLoading(R.id.more_menu_my_shop, true)
            }
            is Success -> {
                moreMenu.enableItem(R.id.more_menu_my_shop, true)
                moreMenu.showLoading(R.id.more_menu_my_shop, false)
                // The data cast throws if a Success carries something other than a UserType; only
                // IsNewUser and IsReturningUser are handled.
                when (resource.data as UserType) {
                    // New users get the know more label and BindShopStatusListener.
                    IsNewUser -> {
                        moreMenu.onMyShopItemClicked = BindShopStatusListener(activity)
                        moreMenu.showLabel(
                            R.id.more_menu_my_shop,
                            activity.getString(R.string.action_know_more)
                        )
                    }
                    // Returning users get the view details label and their own listener.
                    IsReturningUser -> {
                        moreMenu.onMyShopItemClicked = BindShopStatusReturningListener(activity)
                        moreMenu.showLabel(
                            R.id.more_menu_my_shop,
                            activity.getString(R.string.more_view_details_label)
                        )
                    }
                }
            }
            // A null emission leaves the item exactly as it was.
            null -> Unit
        }
    }
}
