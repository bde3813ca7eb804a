/*
 * Exposes reading a view's id as a plain (View) -> Int function object.
 */
package com.velvinor.partner.packaging

import android.view.View

object ViewIdGetter : (View) -> Int {
    override fun invoke(view: View) = view.id
}
