/*
 * On each click, passes only the name of the chemical captured at construction to the callback,
 * not the chemical itself.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import com.velvinor.partner.domain.PopularChemical

class PopularChemicalCategoryClickListener( 	private val function: (String) -> Unit,private val chemical: PopularChemical) : View.OnClickListener {
    override fun onClick(v: View?) {
        function(chemical.name)
    }
}
