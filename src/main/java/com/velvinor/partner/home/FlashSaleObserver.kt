/*
 * Opens the flash sale screen through the activity's home navigation when the observed resource
 * arrives as Success; any other state or null is ignored.
 */
package com.velvinor.partner.home

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class FlashSaleObserver(private val activity: MainActivity): Observer<Resource<*>>
{
    override fun onChanged(resource: Resource<*>?) {
       when(resource){
           is Success -> activity.homeNavigation.navigateToFlashSale(activity.navController)
           else -> Unit
       }
    }
}
