/*
 * Supplies the LayoutInflater for save button rows, built from the parent view's context.
 */
package com.velvinor.partner.language_about.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object SaveButtonInflaterProvider : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
