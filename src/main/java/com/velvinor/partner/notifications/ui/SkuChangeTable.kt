/*
 * Builds a three-column table of SKU price changes: a header row, then one row per SKU with the
 * before and after prices. Each row is an InnerTableRow that draws a thin divider along its top
 * edge when showTopDivider is set. addSkuChangedRow sets that flag for every SKU row except the
 * first, so dividers appear only between SKU rows.
 */
package com.velvinor.partner.notifications.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp

class SkuChangeTable @JvmOverloads constructor(context: Context, set: AttributeSet?) :
    TableLayout(context, set) {

    /**
     * Holds only SKU rows, never the header. Its emptiness decides whether a new row gets a
     * divider.
     */
    internal val skuRows = mutableSetOf<TableRow>()
    private val skuRowsVerticalPadding = 4.getDp()

    init {
        // The header is added first and kept out of skuRows, so the first SKU row has no divider
        // above it.
        addView(
            createRow(
                createHeadColumn(R.string.order_sku),
                createHeadColumn(R.string.order_before),
                createHeadColumn(R.string.order_after)
            )
        )
        // The editor preview gets sample rows. The third has a long name to show wrapping.
        if (isInEditMode) {
            addSkuChangedRow(
                sku = "Sku name 1",
                pricePerUnitBefore = "₹125.03/L",
                pricePerUnitAfter = "₹122.03/L"
            )
            addSkuChangedRow(
                sku = "Sku name 2",
                pricePerUnitBefore = "₹160.22/L",
                pricePerUnitAfter = "₹150.13/L"
            )
            addSkuChangedRow(
                sku = "Sku name 3 with a longer name to get a line break forced",
                pricePerUnitBefore = "₹110.11/L",
                pricePerUnitAfter = "₹151.00/L"
            )
        }
    }

    private fun createHeadColumn(textId: Int) = TextView(context).apply {
        setText(textId)
        setTextAppearance(context, R.style.TextAppearance_Body2)
    }

    internal fun addSkuChangedRow(sku: String, pricePerUnitBefore: String, pricePerUnitAfter: String) {
        createRow(
            columnSku = createColumn(sku),
            columnPriceOld = createColumn(pricePerUnitBefore),
            columnPriceNew = createColumn(pricePerUnitAfter)
        ).apply {
            setPaddingRelative(0, skuRowsVerticalPadding, 0, skuRowsVerticalPadding)
            // First call: skuRows is empty, so this is false. Every later call: true.
            showTopDivider = !skuRows.isEmpty()
            // The qualifier is needed because a bare addView inside apply would add the row to
            // itself.
            this@SkuChangeTable.addView(this)
        }.also {
            // The row joins the set only after showTopDivider is computed, so the first row sees
            // an empty set.
            skuRows.add(it)
        }
    }

    private fun createColumn(text: String) = TextView(context).apply {
        setText(text)
        setTextAppearance(context, R.style.TextAppearance_Body1)
        setTextColor(ContextCompat.getColor(context, R.color.text_primary))
    }

    private fun createRow(
        columnSku: View,
        columnPriceOld: View,
        columnPriceNew: View
    ): InnerTableRow = InnerTableRow().apply {
        // Each column has zero width and weight 1, so the three columns split the width equally
        // whatever their text. Inner margins of 4dp on each side give an 8dp gap between
        // neighbouring columns.
        addView(
            columnSku,
            TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginEnd = 4.getDp()
            }
        )
        addView(
            columnPriceOld,
            TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = 4.getDp()
                marginEnd = 4.getDp()
            }
        )
        addView(
            columnPriceNew,
            TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = 4.getDp()
            }
        )
    }

    private inner class InnerTableRow : TableRow(context) {

        var showTopDivider = false
            set(value) {
                // redraw only when the divider visibility changes
                if (field != value) {
                    invalidate()
                }
                field = value
            }
        private val divider = ColorDrawable(ContextCompat.getColor(context, R.color.neutrals_grey_300))
        private val dividerHeight = 1.getDp()

        init {
            // ViewGroups skip onDraw by default. Without this, the divider would never be painted.
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (showTopDivider) {
                // Bounds are set on every draw because the row's width can change between layouts.
                // The divider spans the full width from the top edge, over the row's top padding.
                divider.setBounds(0, 0, width, dividerHeight)
                divider.draw(canvas)
            }
        }
    }
}
