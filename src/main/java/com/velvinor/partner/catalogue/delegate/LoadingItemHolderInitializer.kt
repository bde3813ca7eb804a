/*
 * Leaves loading row holders untouched, setting no bindings or listeners.
 */
package com.velvinor.partner.catalogue.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

val LoadingItemHolderInitializer = { _: AdapterDelegateViewBindingViewHolder<*, *> -> }
