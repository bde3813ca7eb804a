/*
 * Receives the broadcasts built by NotificationIntent and checks the identifier, the reaction key
 * and the extras bundle. A click, or the "see_details" button on a product request notification,
 * then becomes analytics calls and navigation to the availability check bottom sheet. A missing
 * identifier or an unknown reaction is logged through Timber and the broadcast is dropped. A wrong
 * identifier prefix, missing bundle fields or an unsupported reaction or button throw instead.
 */
package com.velvinor.partner.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import com.velvinor.partner.shop_inventory.product_request.receiver.DukaanProductRequestNotificationReceiver

import timber.log.Timber

abstract class NotificationReceiver : BroadcastReceiver() {

    lateinit var context: Context

    override fun onReceive(context: Context, intent: Intent) {
        // Stored first because the handlers below read receiver.context, which is this same field,
        // reassigned on every broadcast.
        this.context = context
        val identifier =
            intent.getStringExtra(EXTRA_IDENTIFIER).takeIf { !it.isNullOrEmpty() }
                ?: return Timber.e(IllegalArgumentException("Received notification reaction without identifier!"))

        val reactionKey = intent.getStringExtra(EXTRA_REACTION).orEmpty()
        // A missing or empty key matches no reaction, so it ends in the logged-and-return branch.
        val reaction =
            NotificationUserReaction.map.get(reactionKey)
                ?: return Timber.e(IllegalStateException("Received notification with unknown reaction '$reactionKey'"))

        val bundle = intent.getBundleExtra(EXTRA_BUNDLE)

        // The cast gives access to analyticsService and notificationNavigation through the
        // DukaanProductRequestNotificationReceiver type.
        val receiver = this as DukaanProductRequestNotificationReceiver
        require(identifier.startsWith("dukaan_product_request_")) {
            "Received notification reaction for wrong receiver: $identifier"
        }
        // require and requireNotNull throw IllegalArgumentException, so unlike the two checks
        // above these failures are not turned into log entries.
        val extras = requireNotNull(bundle) { "Missing extra bundle." }
        val productId = requireNotNull(extras.getString("product_id")) { "Missing product id." }
        val requestId = requireNotNull(extras.getString("request_id")) { "Missing request id." }
        val productName = requireNotNull(extras.getString("product_name")) { "Missing product name." }

        when (reaction) {
            NotificationUserReaction.CLICK -> {
                receiver.analyticsService.setF2RRetailer(true)
                receiver.analyticsService.onProductRequestNotificationClicked(productId, productName)
                receiver.notificationNavigation.navigateGlobalToAvailabilityCheckBottomSheet(receiver.context, productId, requestId)
            }
            // A dismissal needs no work beyond the checks already passed.
            NotificationUserReaction.DISMISS -> Unit
            NotificationUserReaction.ACTION -> {
                // The product request notification is posted with the product id as tag
                NotificationManagerCompat.from(receiver.context).cancel(productId, 106)
                // The pressed button is read from the "extra.button" entry of the same bundle, and
                // the notification is already cancelled before an unknown value throws.
                when (extras.getString("extra.button")) {
                    "see_details" -> {
                        receiver.analyticsService.setF2RRetailer(true)
                        receiver.analyticsService.onProductRequestNotificationClicked(productId, productName)
                        receiver.notificationNavigation.navigateGlobalToAvailabilityCheckBottomSheet(receiver.context, productId, requestId)
                    }
                    else -> throw IllegalArgumentException("Unsupported action in product request timeout notification: $reaction")
                }
            }
            else -> throw IllegalArgumentException("Unsupported reaction in product request notification: $reaction")
        }
    }

    companion object {
        const val EXTRA_IDENTIFIER = "extra.identifier"
        const val EXTRA_REACTION = "extra.reaction"
        const val EXTRA_BUNDLE = "extra.bundle"
    }
}
