/*
 * Builds the view binding for an order notification row by hand. It inflates the row layout
 * against the parent without attaching it, then looks up each required child by id. If any lookup
 * returns null, it fails at once with a NullPointerException naming that id's resource. The views
 * found are passed by position to the binding's constructor along with the root, which must be a
 * ConstraintLayout, so callers get a binding whose view fields are all non-null.
 */
package com.velvinor.partner.notifications.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ocd.salesbee.R
import com.velvinor.lib_ui.view.RoundedCornerImageView
import com.velvinor.partner.notifications.databinding.NotificationOrderItemBinding
import com.velvinor.partner.notifications.ui.SkuChangeTable
import android.widget.TextView

@Suppress("FunctionNaming")
object NotificationOrderItemBindingInflater : (LayoutInflater, ViewGroup) -> NotificationOrderItemBinding {

    /**
     * This is a stateless singleton, so the same instance serves every parent and inflater.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): NotificationOrderItemBinding {
        // Passing parent gives the root layout params suited to that parent, while false leaves
        // attaching the row to the caller.
        val view = layoutInflater.inflate(R.layout.notification_order_item, parent, false)
        // Every lookup below follows this pattern. Assigning to a declared view type also means a
        // view of a different class under that id fails with a ClassCastException.
        val acceptProgress: CircularProgressIndicator = view.findViewById(R.id.accept_progress)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.accept_progress)}")
        val buttonAccept: MaterialButton = view.findViewById(R.id.button_accept)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button_accept)}")
        val buttonBarrierBottom: Barrier = view.findViewById(R.id.button_barrier_bottom)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button_barrier_bottom)}")
        val buttonBarrierTop: Barrier = view.findViewById(R.id.button_barrier_top)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button_barrier_top)}")
        val buttonDeny: MaterialButton = view.findViewById(R.id.button_deny)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button_deny)}")
        val company: TextView = view.findViewById(R.id.company)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.company)}")
        val denyProgress: CircularProgressIndicator = view.findViewById(R.id.deny_progress)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.deny_progress)}")
        val head: TextView = view.findViewById(R.id.head)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.head)}")
        val headBarrier: Barrier = view.findViewById(R.id.head_barrier)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.head_barrier)}")
        val image: RoundedCornerImageView = view.findViewById(R.id.image)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image)}")
        val message: TextView = view.findViewById(R.id.message)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.message)}")
        val modificationState: TextView = view.findViewById(R.id.modification_state)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.modification_state)}")
        val name: TextView = view.findViewById(R.id.name)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.name)}")
        val nameBarrier: Barrier = view.findViewById(R.id.name_barrier)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.name_barrier)}")
        val orderId: TextView = view.findViewById(R.id.order_id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.order_id)}")
        val orderIdHead: TextView = view.findViewById(R.id.order_id_head)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.order_id_head)}")
        val skuChangeTable: SkuChangeTable = view.findViewById(R.id.sku_change_table)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.sku_change_table)}")
        val time: TextView = view.findViewById(R.id.time)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.time)}")
        // The arguments are positional and must follow the binding constructor's parameter order.
        // Swapping two views of the same type, such as orderId and orderIdHead, would still
        // compile but bind the wrong views. The root cast throws if the layout's root is another
        // view type.
        return NotificationOrderItemBinding(
            view as ConstraintLayout, acceptProgress, buttonAccept,
            buttonBarrierBottom, buttonBarrierTop, buttonDeny, company, denyProgress,
            head, headBarrier, image, message, modificationState, name,
            nameBarrier, orderId, orderIdHead, skuChangeTable, time
        )
    }
}
