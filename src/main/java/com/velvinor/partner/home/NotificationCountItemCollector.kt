/*
 * Turns a Resource holding a notification count into an optional HomeNotificationCountItem for the
 * wrapped unsafeFlow collector. Loading yields a loading item, and any failure emits null.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomeNotificationCountItem
import kotlinx.coroutines.flow.FlowCollector

class NotificationCountItemCollector<T>(private val unsafeFlow: FlowCollector<HomeNotificationCountItem?>) :
    FlowCollector<Resource<Int>> {
    override suspend fun emit(value: Resource<Int>) {
        unsafeFlow.emit(
            when (value) {
                is Failure -> null
                is Success -> {
                    val count = value.data
                    // A count of zero or below emits null, so no count item is produced; for
                    // example, a count of 3 becomes HomeNotificationCountItem(count = 3).
                    if (count > 0) HomeNotificationCountItem(
                        count = count
                    ) else null
                }

                is Loading -> HomeNotificationCountItem(
                    isLoading = true
                )
            }
        )
    }

}
