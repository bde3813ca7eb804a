/*
 * Draws one white, shadowed, rounded card behind a RecyclerView's rows, from the first row of the
 * top anchor view type to the last row of the bottom anchor view type. Just before each frame, a
 * view-tree draw listener recomputes the card's vertical edges and stores them in
 * topAndBottomBoundary. It works these out from the adapter's view types and the on-screen
 * children. The decoration's onDraw only reads that pair. The listener is added at construction,
 * or on first window attachment through AnchoredCatalogueAttachListener.
 */
package com.velvinor.partner.catalogue_ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp

class AnchoredCatalogueBackgroundDecoration(
    val recyclerView: RecyclerView,
    private val topAnchorViewType: Int,
    private val bottomAnchorViewType: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Card geometry in pixels: the card reaches verticalPadding above and below its edges, is
     * inset horizontalMargin from both sides and rounds every corner by cornerRadius.
     */
    private val verticalPadding = 8.getDp().toFloat()
    private val horizontalMargin = 16.getDp().toFloat()
    private val cornerRadius = 14.getDp().toFloat()

    /**
     * Scratch rect reused by every getHitRect call in the listener, so no Rect is allocated per
     * frame.
     */
    private val mBounds = Rect()
    private val path = Path()
    /**
     * The shadow uses a 4dp blur radius, shifted 2dp downward.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.FILL
        it.color = ContextCompat.getColor(recyclerView.context, R.color.white)
        it.setShadowLayer(
            4.getDp().toFloat(),
            0f,
            2.getDp().toFloat(),
            ContextCompat.getColor(recyclerView.context, R.color.alpha_black)
        )
    }

    private var topAnchorPosition = RecyclerView.NO_POSITION
    private var bottomAnchorPosition = RecyclerView.NO_POSITION
    /**
     * First is the top edge and second the bottom edge, in RecyclerView pixel coordinates; null
     * means no card this frame.
     */
    private var topAndBottomBoundary: Pair<Float, Float>? = null
    /**
     * Lazy single instance, so AnchoredCatalogueAttachListener registers this same object.
     */
    internal val drawListener by lazy {
        ListDrawListener()
    }

    init {
        if (recyclerView.isAttachedToWindow) {
            recyclerView.viewTreeObserver.addOnDrawListener(drawListener)
        } else {
            recyclerView.addOnAttachStateChangeListener(
                AnchoredCatalogueAttachListener(
                    recyclerView,
                    this
                )
            )
        }
    }

    /**
     * Example at one pixel per dp: boundaries (100, 600) on a 1080-pixel-wide list give a card
     * from (16, 92) to (1064, 608) with 14-pixel corners.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        topAndBottomBoundary?.let { (firstCatalogueTopBoundary, lastCatalogueBottomBoundary) ->
            val nestedPadding = verticalPadding

            val left = horizontalMargin
            val top = firstCatalogueTopBoundary - nestedPadding
            val right = (parent.width - horizontalMargin)
            val bottom = lastCatalogueBottomBoundary + nestedPadding
            canvas.save()
            path.reset()
            path.addRoundRect(
                left,
                top,
                right,
                bottom,
                cornerRadius,
                cornerRadius,
                Path.Direction.CCW
            )
            path.close()
            canvas.drawPath(path, paint)
            canvas.restore()
        }
    }

    // Recomputes the area between the top and bottom anchor items before every frame.
    internal inner class ListDrawListener : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            // Cleared first, so when no edges are found the card disappears instead of keeping the
            // last frame's edges.
            topAndBottomBoundary = null
            topAnchorPosition = RecyclerView.NO_POSITION
            bottomAnchorPosition = RecyclerView.NO_POSITION
            recyclerView.adapter?.let { adapter ->
                val itemCount = adapter.itemCount
                // Scans the whole adapter, not just visible rows; each anchor position stays
                // NO_POSITION (-1) when its view type is absent.
                for (itemIndex in 0 until itemCount) {
                    if (topAnchorViewType == adapter.getItemViewType(itemIndex)) {
                        topAnchorPosition = itemIndex
                        break
                    }
                }
                for (itemIndex in itemCount - 1 downTo 0) {
                    if (bottomAnchorViewType == adapter.getItemViewType(itemIndex)) {
                        bottomAnchorPosition = itemIndex
                        break
                    }
                }
            }
            var firstCatalogueTopBoundary: Float? = null
            var childView = recyclerView.getChildAt(0)
            val lastListChildView = recyclerView.getChildAt(recyclerView.childCount - 1)
            if (childView != null && lastListChildView != null) {
                val lastListViewHolder: RecyclerView.ViewHolder? =
                    recyclerView.findContainingViewHolder(lastListChildView)
                // The top edge is only computed when the last visible row is at or below the top
                // anchor; with topAnchorPosition at -1 any row passes.
                if (lastListViewHolder != null && lastListViewHolder.absoluteAdapterPosition >= topAnchorPosition) {
                    var topY: Int? = null
                    // Uses the top of the first visible top-anchor row; if that row has scrolled
                    // off above, the fallback uses the first child's top so the card runs past the
                    // screen edge.
                    for (i in 0 until recyclerView.childCount) {
                        val child = recyclerView.getChildAt(i)
                        val anchoredViewHolder = recyclerView.findContainingViewHolder(child)
                        if (anchoredViewHolder != null && anchoredViewHolder.itemViewType == topAnchorViewType) {
                            anchoredViewHolder.itemView.getHitRect(mBounds)
                            topY = mBounds.top
                            break
                        }
                    }
                    if (topY == null) {
                        childView.getHitRect(mBounds)
                        topY = mBounds.top
                    }
                    firstCatalogueTopBoundary = topY?.toFloat()
                }
            }
            if (firstCatalogueTopBoundary != null) {
                var lastCatalogueBottomBoundary: Float? = null
                childView = recyclerView.getChildAt(0)
                val lastChildView = recyclerView.getChildAt(recyclerView.childCount - 1)
                if (childView != null && lastChildView != null) {
                    val viewHolder: RecyclerView.ViewHolder? =
                        recyclerView.findContainingViewHolder(childView)
                    val lastViewHolder: RecyclerView.ViewHolder? =
                        recyclerView.findContainingViewHolder(lastChildView)
                    // Requires the first visible row to be at or above the bottom anchor, so the
                    // card vanishes once the whole run scrolls above the viewport.
                    if (viewHolder != null && lastViewHolder != null && viewHolder.absoluteAdapterPosition <= bottomAnchorPosition) {
                        var anchorViewHolder: RecyclerView.ViewHolder? = null
                        var catalogueBottomY: Int? = null
                        // Scans upward remembering the nearest row below; at the bottom-anchor row
                        // the card ends where that lower row's margin begins. Example: a lower row
                        // with hit top 520 and topMargin 20 gives 500.
                        for (i in recyclerView.childCount - 1 downTo 0) {
                            val child = recyclerView.getChildAt(i)
                            val holder = recyclerView.findContainingViewHolder(child)
                            if (holder != null) {
                                if (holder.itemViewType == bottomAnchorViewType) {
                                    if (anchorViewHolder != null) {
                                        val anchorView = anchorViewHolder.itemView
                                        if (anchorView != null) {
                                            anchorView.getHitRect(mBounds)
                                            catalogueBottomY = mBounds.top -
                                                    (anchorView.layoutParams as RecyclerView.LayoutParams).topMargin
                                        }
                                    }
                                    break
                                } else {
                                    anchorViewHolder = holder
                                }
                            }
                        }
                        // Reached when the bottom anchor is the last visible row or lies off
                        // screen below; the card then ends at the last child's bottom.
                        if (catalogueBottomY == null) {
                            lastViewHolder.itemView.getHitRect(mBounds)
                            catalogueBottomY = mBounds.bottom
                        }
                        lastCatalogueBottomBoundary = catalogueBottomY?.toFloat()
                    }
                }
                if (lastCatalogueBottomBoundary != null) {
                    topAndBottomBoundary =
                        Pair(firstCatalogueTopBoundary, lastCatalogueBottomBoundary)
                }
            }
        }
    }
}
