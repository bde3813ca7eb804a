/*
 * Does nothing to empty-search row holders, setting no bindings or listeners.
 */
package com.velvinor.partner.catalogue.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

val SearchEmptyItemHolderInitializer = { _: AdapterDelegateViewBindingViewHolder<*, *> ->
}
