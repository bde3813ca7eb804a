/*
 * Dialog button handler that removes the captured variant through the edit view model, whichever
 * button index is passed.
 */
package com.velvinor.partner.shop_inventory

import android.content.DialogInterface
import com.velvinor.partner.domain.dukaan.InventoryProductVariant

class RemoveVariantClickListener(
    private val fragment: EditInventoryFragment,
    private val variant: InventoryProductVariant
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        fragment.editViewModel.remove(variant)
    }
}
