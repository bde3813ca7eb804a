package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object CartLoadingItemInflater : (ViewGroup /* (ViewGroup) parent  */) -> LayoutInflater /* The LayoutInflater for the view binding */ {

    /**
     * Takes the parent's context, so the parent's theme applies to the inflated row.
     */
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
