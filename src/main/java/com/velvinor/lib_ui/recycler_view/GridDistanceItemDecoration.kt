/*
 * Gives each RecyclerView item offsets computed per side from its adapter position.
 */
package com.velvinor.lib_ui.recycler_view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GridDistanceItemDecoration internal constructor(
    private val leftDistance: (position: Int) -> Int = { 0 },
    private val topDistance: (position: Int) -> Int = { 0 },
    private val rightDistance: (position: Int) -> Int = { 0 },
    private val bottomDistance: (position: Int) -> Int = { 0 }
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reset first because outRect may carry earlier values; a view with no holder or no
        // position keeps zero offsets.
        outRect.set(0, 0, 0, 0)
        parent.findContainingViewHolder(view)?.let { viewHolder ->
            if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                // Each side's lambda gets the position; for example, bottomDistance = { if (it ==
                // 9) 0 else 16 } spaces every item but position 9.
                outRect.set(
                    leftDistance(viewHolder.absoluteAdapterPosition),
                    topDistance(viewHolder.absoluteAdapterPosition),
                    rightDistance(viewHolder.absoluteAdapterPosition),
                    bottomDistance(viewHolder.absoluteAdapterPosition)
                )
            }
        }
    }

}
