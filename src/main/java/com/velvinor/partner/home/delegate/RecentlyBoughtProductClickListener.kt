/*
 * On click, sends the id, name, company and image path of the recently bought product captured at
 * construction to a callback.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import com.velvinor.partner.domain.ProductRecentlyBought

class RecentlyBoughtProductClickListener(
    private val function: (
        productId: Int, productName: String, companyName: String,
        imagePath: String
    ) -> Unit,
    private val bought: ProductRecentlyBought
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null image path reaches the callback as an empty string.
        function(
            bought.productId,
            bought.name,
            bought.companyName,
            bought.imagePath ?: ""
        )
    }
}
