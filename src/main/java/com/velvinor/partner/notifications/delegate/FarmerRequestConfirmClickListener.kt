/*
 * Handles the confirm tap on a farmer request row. An empty selection shows a toast instead of
 * calling anything. If the checkbox tagged with idNothingAvailable is checked, the
 * nothing-available callback gets the holder's item. Otherwise the confirm callback gets the item
 * and the checked product ids.
 */
package com.velvinor.partner.notifications.delegate

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.children
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.notifications.databinding.NotificationFarmerRequestItemBinding
import com.velvinor.partner.notifications.model.NotificationFarmerRequestItem

internal class FarmerRequestConfirmClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<NotificationFarmerRequestItem, NotificationFarmerRequestItemBinding>,
    private val idNothingAvailable: String,
    private val onFarmerRequestNothingAvailableClicked: (NotificationFarmerRequestItem) -> Unit,
    private val onConfirmFarmerRequestClicked: (NotificationFarmerRequestItem, List<String>) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        // An empty selection never reaches either callback, so the user only sees the toast.
        if (holder.binding.productItems.getCheckedProductIds().isEmpty()) {
            holder.context.showToast(R.string.error_availability_notification_nothing_selected)
        } else {
            // The "nothing available" option is the checkbox tagged with its id
            val nothingAvailableCheckBox = holder.binding.productItems.children.firstOrNull { view ->
                view is AppCompatCheckBox && view.tag == idNothingAvailable
            } as? CheckBox

            // A checked nothing-available box wins even when other products are also checked; if
            // no such checkbox exists, the safe call falls through to confirm.
            if (nothingAvailableCheckBox?.isChecked == true) {
                onFarmerRequestNothingAvailableClicked(holder.item)
            } else {
                // The checked ids are read again and the nothing-available id is removed, so
                // checked "7" and "9" are passed on as ["7", "9"].
                onConfirmFarmerRequestClicked(holder.item, holder.binding.productItems.getCheckedProductIds()
                    .filter { id -> id != idNothingAvailable }
                )
            }
        }
    }
}
