/*
 * Turns the update-check resource into a call to the activity's Google update check.
 */
package com.velvinor.partner.home

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ResourceUpdateObserver(private val activity: MainActivity) :
    Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        when (resource) {
            is Success -> {
                // The data must be a Boolean or null, or the cast throws. Failure passes false,
                // and null or other states are ignored.
                activity.callGoogleAPIForUpdate((resource.data as Boolean?))
            }
            is Failure -> activity.callGoogleAPIForUpdate(false)
            else -> {}
        }
    }
}
