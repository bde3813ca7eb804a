/*
 * Watches the dealer profile and, once its account status is DEACTIVATED, sends the main
 * navigation controller to the account-deactivated screen; null or any other status does nothing.
 */
package com.velvinor.partner.home

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import androidx.lifecycle.Observer

import com.velvinor.partner.domain.DealerProfile

class DealerDeactivationObserver(private val fragment: HomeFragment) :
    Observer<DealerProfile?> {

    override fun onChanged(value: DealerProfile?) {
        if (value?.accountStatus == DealerProfile.AccountStatus.DEACTIVATED) {
            fragment.navigation.navigateToAccountDeactivated(fragment.findMainNavController())
        }
    }

}
