/*
 * Forwards each notifications LiveData value to the fragment, cast as a nullable Boolean resource.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Resource

class NotificationsObserver(private val fragment: NotificationsFragment) : Observer<Any> {

    override fun onChanged(o: Any) {
        fragment.bindNotifications(o as Resource<Boolean>?)
    }

}
