package com.velvinor.partner.notifications.model

import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback

/**
 * Supertype for notification list rows, requiring identity and content comparison plus
 * change-payload generation.
 */
interface NotificationItem : SimpleDiffCallback.DiffComparable<NotificationItem>,
    PayloadDiffCallback.PayloadGenerator<NotificationItem, Any>
