/*
 * Returns a LayoutInflater from the parent ViewGroup's context for searched location rows.
 */
package com.velvinor.partner.shop.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal val SearchedLocationInflater: (parent: ViewGroup) -> LayoutInflater = {
    LayoutInflater.from(it.context)
}
