/*
 * Inflates the shared error layout binding for catalogue error rows without attaching it to the
 * parent.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvinor.partner.error.databinding.ErrorLayoutBinding

val ErrorItemBindingFactory = { inflater: LayoutInflater, parent: ViewGroup -> ErrorLayoutBinding.inflate(inflater, parent, false) }
