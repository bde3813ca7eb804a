/*
 * Supplies the banner delegate with a LayoutInflater taken from the parent view's context.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object BannerItemsDelegateInflater: (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
