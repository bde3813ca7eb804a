/*
 * Takes a layout inflater from the parent's context for loading rows.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

val LoadingItemLayoutInflater = { viewGroup: ViewGroup ->
    LayoutInflater.from(viewGroup.context)
}
