/*
 * Each reaction's key is looked up through map, and its requestCode becomes the PendingIntent
 * request code.
 */
package com.velvinor.partner.notification

enum class NotificationUserReaction(val requestCode: Int, val key: String) {
    CLICK(0, "click"),
    DISMISS(1, "dismiss"),
    ACTION(2, "action_click");

    companion object {
        val map = values().associateBy { it.key }
    }
}
