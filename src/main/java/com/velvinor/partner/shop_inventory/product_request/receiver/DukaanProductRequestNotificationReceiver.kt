/*
 * Hilt builds this receiver's dependencies: the generated superclass fills in the analytics
 * service and the notification navigation, and the handling code reads them.
 */
package com.velvinor.partner.shop_inventory.product_request.receiver

import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.navigation.NotificationNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Receives the reactions to product-request notifications; NotificationReceiver handles them. */
@AndroidEntryPoint
class DukaanProductRequestNotificationReceiver : Hilt_DukaanProductRequestNotificationReceiver() {

    /**
     * Being lateinit, this throws if it is read before Hilt's injection, rather than giving null.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var notificationNavigation: NotificationNavigation
}
