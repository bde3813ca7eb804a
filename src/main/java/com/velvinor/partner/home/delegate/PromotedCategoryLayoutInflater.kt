/*
 * Provides the LayoutInflater for promoted category rows, taken from the parent view's context and
 * its theme.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

public object PromotedCategoryLayoutInflater : (ViewGroup) -> LayoutInflater {
    override operator fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
