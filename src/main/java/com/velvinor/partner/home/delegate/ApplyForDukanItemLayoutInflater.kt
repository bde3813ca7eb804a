/*
 * Supplies a LayoutInflater from the parent view group's context, so rows use that context's
 * theme.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object ApplyForDukanItemLayoutInflater : (ViewGroup) -> LayoutInflater by(
    { parent ->
        LayoutInflater.from(parent.context)
    }
)
