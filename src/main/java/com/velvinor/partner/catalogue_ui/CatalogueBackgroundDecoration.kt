/*
 * Draws a white, shadowed card behind the on-screen run of rows that isCatalogueItem accepts. It
 * pads and rounds only those ends of the card that are truly the first or last row of the run.
 * Just before each frame, a view-tree draw listener recomputes the edges and the two end flags
 * into fields that onDraw reads. The listener is added at construction, or on first attachment via
 * CatalogueAttachListener, and stopDrawing removes it.
 */
package com.velvinor.partner.catalogue_ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp

class CatalogueBackgroundDecoration(
    val recyclerView: RecyclerView,
    private val isCatalogueItem: (itemIndex: Int) -> Boolean
) : RecyclerView.ItemDecoration() {
    private val backgroundColor = ContextCompat.getColor(recyclerView.context, R.color.white)
    private val shadowColor = ContextCompat.getColor(recyclerView.context, R.color.alpha_black)
    private val verticalPadding = 8.getDp()
    private val horizontalMargin = 16.getDp()
    private val cornerRadius = 14.getDp()
    private val mBounds = Rect()
    private val path = Path()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = backgroundColor
        it.style = Paint.Style.FILL
        it.setShadowLayer(4.getDp().toFloat(), 0f, 2.getDp().toFloat(), shadowColor)
    }

    /**
     * Card edges in RecyclerView pixel coordinates, both null when no catalogue row is on screen.
     */
    private var topBoundary: Int? = null
    private var bottomBoundary: Int? = null
    /**
     * True when that end of the card is the real start or end of the catalogue run, which adds
     * padding and rounded corners there.
     */
    private var isTopBoundaryVisible = false
    private var isBottomBoundaryVisible = false
    internal val drawListener by lazy {
        ListDrawListener()
    }

    init {
        if (recyclerView.isAttachedToWindow) {
            recyclerView.viewTreeObserver.addOnDrawListener(drawListener)
        } else {
            recyclerView.addOnAttachStateChangeListener(
                CatalogueAttachListener(
                    recyclerView,
                    this
                )
            )
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (topBoundary != null && bottomBoundary != null) {
            val left = horizontalMargin
            val top = topBoundary!!
            val right = (parent.width - horizontalMargin)
            val bottom = bottomBoundary!!
            canvas.save()
            // Open ends stay flush and square, so the card appears to continue off screen.
            val nestedPadding = if (isTopBoundaryVisible) verticalPadding else 0
            val actualTop = top - nestedPadding
            val actualBottom =
                bottom + (if (isBottomBoundaryVisible) verticalPadding else 0)
            val startRoundRadius =
                if (isTopBoundaryVisible) cornerRadius.toFloat() else 0f
            val endRoundRadius =
                if (isBottomBoundaryVisible) cornerRadius.toFloat() else 0f
            // Path radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so the first four values round the top and the last four the bottom.
            val cornerRadii = floatArrayOf(
                startRoundRadius,
                startRoundRadius,
                startRoundRadius,
                startRoundRadius,
                endRoundRadius,
                endRoundRadius,
                endRoundRadius,
                endRoundRadius
            )
            path.reset()
            path.addRoundRect(
                left.toFloat(),
                actualTop.toFloat(),
                right.toFloat(),
                actualBottom.toFloat(),
                cornerRadii,
                Path.Direction.CCW
            )
            path.close()
            canvas.drawPath(path, paint)
            canvas.restore()
        }
    }

    /**
     * After removal the fields keep their last values, so onDraw keeps drawing the last computed
     * card; if called before attachment, the pending CatalogueAttachListener still adds the
     * listener later.
     */
    fun stopDrawing(){
        recyclerView.viewTreeObserver.removeOnDrawListener(drawListener)
    }

    // Recomputes the bounds of the visible run of catalogue items before every frame.
    internal inner class ListDrawListener : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            topBoundary = null
            bottomBoundary = null
            this@CatalogueBackgroundDecoration.isTopBoundaryVisible = false
            this@CatalogueBackgroundDecoration.isBottomBoundaryVisible = false
            var firstCatalogueTopBoundary: Int? = null
            var lastCatalogueBottomBoundary: Int? = null
            var isFirstCatalogueItemPartiallyVisible = false
            var isLastCatalogueItemPartiallyVisible = false
            // Takes the top of the first visible catalogue row, skipping rows with no adapter
            // position.
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val viewHolder = recyclerView.findContainingViewHolder(child) ?: continue
                val itemIndex = viewHolder.adapterPosition
                if (itemIndex != RecyclerView.NO_POSITION && isCatalogueItem(itemIndex)) {
                    child.getHitRect(mBounds)
                    firstCatalogueTopBoundary = mBounds.top
                    // The row starts the run unless the previous index is also a catalogue item;
                    // index 0 and a running item animator always count as the start.
                    isFirstCatalogueItemPartiallyVisible =
                        if (recyclerView.itemAnimator?.isRunning != true && itemIndex != 0) {
                            !isCatalogueItem(itemIndex - 1)
                        } else {
                            true
                        }
                    break
                }
            }

            if (firstCatalogueTopBoundary != null) {
                var lastChild: View? = null
                // Scans upward while lastChild tracks the nearest non-catalogue row below the run.
                // Example at one pixel per dp: a lower row with hit top 900 and topMargin 12 gives
                // 888, and the padding ends the card at 896.
                for (i in recyclerView.childCount - 1 downTo 0) {
                    val child = recyclerView.getChildAt(i)
                    val viewHolder = recyclerView.findContainingViewHolder(child) ?: continue
                    val itemIndex = viewHolder.adapterPosition
                    if (itemIndex == RecyclerView.NO_POSITION) {
                        continue
                    }
                    if (isCatalogueItem(itemIndex)) {
                        if (lastChild != null) {
                            lastChild.getHitRect(mBounds)
                            lastCatalogueBottomBoundary =
                                mBounds.top - (lastChild.layoutParams as RecyclerView.LayoutParams).topMargin
                        } else {
                            child.getHitRect(mBounds)
                            lastCatalogueBottomBoundary = mBounds.bottom
                        }
                        // The row ends the run when the next index is past the adapter's end or is
                        // not a catalogue item; a running animator also forces true.
                        isLastCatalogueItemPartiallyVisible = if (recyclerView.itemAnimator
                                ?.isRunning != true
                        ) {
                            !(itemIndex + 1 < recyclerView.adapter!!.itemCount && isCatalogueItem(
                                itemIndex + 1
                            ))
                        } else {
                            true
                        }
                        break
                    } else {
                        lastChild = child
                    }
                }
                // Written only when a catalogue row was found; otherwise the reset above leaves
                // the card undrawn.
                topBoundary = firstCatalogueTopBoundary
                bottomBoundary = lastCatalogueBottomBoundary
                this@CatalogueBackgroundDecoration.isTopBoundaryVisible =
                    isFirstCatalogueItemPartiallyVisible
                this@CatalogueBackgroundDecoration.isBottomBoundaryVisible =
                    isLastCatalogueItemPartiallyVisible
            }
        }
    }
}
