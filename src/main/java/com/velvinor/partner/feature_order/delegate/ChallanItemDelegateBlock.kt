/*
 * Binds a challan details row: its id, shipment date, status, formatted total price and notes,
 * plus a horizontal list of bilty images. The nested image list gets its adapter and layout
 * manager once per view holder. Each later bind only swaps that adapter's items. Taps on an image
 * go straight to the onBiltyImageClicked callback passed in.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.currency.Currency
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.model.ChallanDetailsItem
import com.velvinor.partner.feature_order.databinding.ChallanItemBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class ChallanItemDelegateBlock(private val onBiltyImageClicked: (String) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<ChallanDetailsItem, ChallanItemBinding>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<ChallanDetailsItem, ChallanItemBinding>) {
        // The adapter delegates DSL runs this block once when the view holder is created, so each
        // row keeps one nested adapter and reuses it across binds.
        val biltyImagesAdapter = ListDelegationAdapter<List<BiltyImageItem>>(
            ChallanItemsDelegateFactory.createBiltyImageItemDelegate(onBiltyImageClicked)
        )
        viewHolder.binding.biltyImages.layoutManager = LinearLayoutManager(
            viewHolder.binding.rootView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        viewHolder.binding.biltyImages.adapter = biltyImagesAdapter
        viewHolder.bind {
            // Shows the id with a leading hash, so id 42 becomes #42.
            viewHolder.binding.challanId.text = "#${viewHolder.item.challan.id}"
            // Input must match this pattern or parse throws. The trailing Z marks UTC, so parsing
            // uses UTC and formatting uses the default zone, showing the local calendar day.
            viewHolder.binding.date.text =
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                )
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(viewHolder.item.challan.date)
                    ?.let {
                        // Locale.ENGLISH keeps the digits Western on any device locale, and this
                        // pattern drops the time part entirely.
                        SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(
                            it
                        )
                    }
            viewHolder.binding.status.setText(
                if (viewHolder.item.challan.isShipped) {
                    R.string.challan_status_shipped
                } else {
                    R.string.challan_status_generated
                }
            )
            viewHolder.binding.price.text = Currency.formatCurrency(viewHolder.item.challan.totalShipmentPrice, false)
            // Null, empty or whitespace-only notes all show the no-notes string instead of a blank
            // field.
            viewHolder.binding.notes.text = if (viewHolder.item.challan.notes
                    .isNullOrBlank()
            ) {
                viewHolder.getString(R.string.challan_no_notes)
            } else {
                viewHolder.item.challan.notes
            }
            // Both visibilities are set on each branch because the view holder is recycled, so a
            // row that showed images must hide the list when the next challan has none.
            if (!viewHolder.item.challan.images.isNullOrEmpty()) {
                viewHolder.binding.biltyImages.visibility = View.VISIBLE
                viewHolder.binding.noBiltyImagesText.visibility = View.GONE
                // The !! holds because the check above ruled out null; each image string becomes
                // one BiltyImageItem in the same order.
                biltyImagesAdapter.items =
                    viewHolder.item.challan.images!!.map { BiltyImageItem(it) }
                // The items were replaced wholesale with no diffing, so the whole nested list is
                // redrawn.
                biltyImagesAdapter.notifyDataSetChanged()
            } else {
                // The nested adapter keeps its previous items here, but the list is hidden so they
                // aren't seen.
                viewHolder.binding.biltyImages.visibility = View.GONE
                viewHolder.binding.noBiltyImagesText.visibility = View.VISIBLE
            }
        }
    }
}
