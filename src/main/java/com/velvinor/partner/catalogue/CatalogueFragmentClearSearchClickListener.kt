/*
 * Clears the catalogue search on any click, whichever view was clicked.
 */
package com.velvinor.partner.catalogue

import android.view.View

class CatalogueFragmentClearSearchClickListener(
    private val fragment: CatalogueFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.clearSearch()
    }
}
