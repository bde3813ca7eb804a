/*
 * Adapts a no-argument callback into a click listener that ignores which view was clicked.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.View

internal class CategorySearchHeaderClickListener(
    private val onCategoryHeaderClicked: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) = onCategoryHeaderClicked()
}
