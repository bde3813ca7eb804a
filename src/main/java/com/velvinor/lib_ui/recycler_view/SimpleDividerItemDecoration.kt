/*
 * Draws a solid horizontal line under RecyclerView items, inset by dividerPadding on both sides,
 * for each adapter position the predicate accepts. getItemOffsets first reserves a bottom strip of
 * dividerHeight pixels for each accepted item. onDraw then paints into that strip, using the
 * child's decorated bounds plus its horizontal translation so the line follows moving items.
 */
package com.velvinor.lib_ui.recycler_view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.velvinor.lib_ui.utils.getDp

import kotlin.math.roundToInt

class SimpleDividerItemDecoration(
    @ColorInt private val dividerColor: Int = Color.BLACK,
    private val dividerHeight: Int = 1.getDp(),
    private val dividerPadding: Int = 0,
    private val shouldDrawDivider: ((adapterPosition: Int) -> Boolean) = { true }
) : RecyclerView.ItemDecoration() {

    // Reused across onDraw calls and overwritten for each child, so drawing allocates no Rect.
    private val tmpBounds = Rect()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reset first because RecyclerView reuses outRect. An item with no view holder, or one the
        // predicate rejects, gets no offset.
        outRect.set(0, 0, 0, 0)
        val vh = parent.findContainingViewHolder(view)
        val drawDivider = vh != null && shouldDrawDivider(vh.absoluteAdapterPosition)

        if (drawDivider) {
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        for (i in 0 until parent.childCount) {
            val childView = parent.getChildAt(i)
            val vh = parent.findContainingViewHolder(childView)
            if (vh != null && !shouldDrawDivider(vh.absoluteAdapterPosition)) {
                continue
            }

            val translationX = childView.translationX.roundToInt()
            parent.layoutManager?.getDecoratedBoundsWithMargins(childView, tmpBounds)

            val bottom = tmpBounds.bottom
            // Decorated bounds include the bottom offset, so bottom 300 with dividerHeight 3
            // paints rows 297 to 300, exactly the reserved strip.
            val top = bottom - dividerHeight

            val left = tmpBounds.left + translationX
            val right = tmpBounds.left + tmpBounds.width() + translationX

            val lineLeft = (left + dividerPadding).toFloat()
            val lineRight = (right - dividerPadding).toFloat()

            canvas.drawRect(lineLeft, top.toFloat(), lineRight, bottom.toFloat(), paint)
        }
        canvas.restore()
    }
}
