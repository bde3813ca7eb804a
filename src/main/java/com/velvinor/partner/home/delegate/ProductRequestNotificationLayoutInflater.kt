/*
 * Supplies the LayoutInflater for notification count rows from the parent view's context, so
 * inflation picks up that context's theme.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ProductRequestNotificationLayoutInflater : (ViewGroup) -> LayoutInflater {
    override operator fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
