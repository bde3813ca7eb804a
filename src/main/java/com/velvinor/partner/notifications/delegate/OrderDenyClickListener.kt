/*
 * Reports a deny: each tap passes the holder's current item and false to
 * onOrderUpdateAcceptOrDeny, mirroring OrderAcceptClickListener, which passes true.
 */
package com.velvinor.partner.notifications.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class OrderDenyClickListener(
    private val onOrderUpdateAcceptOrDeny: (item: Any?, accept: Boolean) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnClickListener {
    override fun onClick(v: View) {
        onOrderUpdateAcceptOrDeny(holder.item, false)
    }
}
