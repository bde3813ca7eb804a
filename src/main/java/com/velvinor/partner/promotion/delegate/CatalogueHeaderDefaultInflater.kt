/*
 * Supplies the LayoutInflater for header rows from the parent view group's context.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object CatalogueHeaderDefaultInflater : Function1<ViewGroup, LayoutInflater> {
    
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
