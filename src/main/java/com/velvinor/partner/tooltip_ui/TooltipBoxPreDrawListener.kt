/*
 * Keeps a tooltip tied to its anchor view. Before each draw it checks that the root is in a window
 * and the anchor is attached and the box visible, then defers the real work to the anchor's next
 * animation frame. That step recomputes the anchor's window rect and parent bounds into the box's
 * shared rects and decides whether to restart the show animation. It then hides, fades in or
 * redraws the tooltip, using box.anchorRect as the last applied position.
 */
package com.velvinor.partner.tooltip_ui

import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat

internal class TooltipBoxPreDrawListener(private val box: TooltipBox) :
    ViewTreeObserver.OnPreDrawListener {
    /**
     * Always returns true, so the current draw goes ahead and any repositioning appears on a later
     * frame.
     */
    override fun onPreDraw(): Boolean {
        if (box.isRootAddedToWindow && box.tooltipRoot.windowToken != null) {
            val anchorView = box.anchorView
            if (anchorView != null && anchorView.windowToken != null && box.isVisible) {
                // The block runs a frame later, so the anchor is read again inside it because the
                // box may have another anchor or none by then.
                anchorView.postOnAnimation {
                    val anchorView = box.anchorView

                    if (anchorView == null) {
                        box.tooltipRoot.makeInvisibleToUser()
                    } else {
                        // Both rects are cleared first, so any path that skips filling them leaves
                        // them empty, which the checks below treat as hidden.
                        box.tempAnchorRect.setEmpty()
                        box.anchorBoundingRect.setEmpty()

                        if (anchorView.width <= 0 ||
                            anchorView.height <= 0 ||
                            !anchorView.isAttachedToWindow
                        ) {
                            box.tooltipRoot.makeInvisibleToUser()
                        } else {
                            box.getAnchorParentBounds(box.anchorBoundingRect)

                            if (!box.anchorBoundingRect.isEmpty) {
                                val locationInWindow = IntArray(2)
                                anchorView.getLocationInWindow(locationInWindow)
                                // For example, location (40, 300) with size 100x50 gives the rect
                                // (40, 300, 140, 350).
                                box.tempAnchorRect.set(
                                    locationInWindow[0],
                                    locationInWindow[1],
                                    locationInWindow[0] + anchorView.width,
                                    locationInWindow[1] + anchorView.height
                                )
                            } else {
                                box.tooltipRoot.makeInvisibleToUser()
                            }
                        }

                        // This is the same object as box.tempAnchorRect, not a copy.
                        val anchorRect = box.tempAnchorRect
                        val actualAnchorView = box.anchorView

                        var restartShowTooltip =
                            (
                                actualAnchorView != null &&
                                    !box.anchorBoundingRect.isEmpty &&
                                    !anchorRect.isEmpty &&
                                    actualAnchorView.height != 0 &&
                                    actualAnchorView.width != 0
                                )
                        // Only restart when the anchor still has room on the tooltip's side
                        if (actualAnchorView != null && restartShowTooltip) {
                            // For RIGHT with bound right 500, anchor left 400 and width 150, the
                            // result is 500 - 550 = -50, so there is no restart. For LEFT with
                            // anchor left 120 and bound left 100, the result is 20, so it
                            // restarts.
                            when (box.tooltipRoot.tooltipSide) {
                                TooltipBox.TooltipSide.LEFT -> {
                                    restartShowTooltip =
                                        anchorRect.left - box.anchorBoundingRect.left > 0
                                }

                                TooltipBox.TooltipSide.RIGHT -> {
                                    restartShowTooltip =
                                        box.anchorBoundingRect.right -
                                        (anchorRect.left + actualAnchorView.width) > 0
                                }

                                TooltipBox.TooltipSide.TOP -> {
                                    restartShowTooltip =
                                        anchorRect.top - box.anchorBoundingRect.top > 0
                                }

                                TooltipBox.TooltipSide.BOTTOM -> {
                                    restartShowTooltip =
                                        box.anchorBoundingRect.bottom -
                                        (anchorRect.top + actualAnchorView.height) > 0
                                }
                            }
                        }

                        if (restartShowTooltip) {
                            box.tooltipRoot.startShowingTooltip(true)
                        }

                        if (
                            box.anchorBoundingRect.isEmpty || anchorRect.isEmpty
                        ) {
                            box.tooltipRoot.makeInvisibleToUser()
                        } else if (anchorRect != box.anchorRect) {
                            // Rect equality compares coordinates, so this runs only when the
                            // anchor's window position or size changed.
                            with(box.tooltipRoot) {
                                // A hidden tooltip fades back in over 200 ms only once it is
                                // anchored and its start animation is done.
                                if (isTooltipAnchored &&
                                    !isVisibleToUser &&
                                    isStartAnimationDone
                                ) {
                                    isVisibleToUser = true
                                    ViewCompat.animate(this)
                                        .alpha(1.0f)
                                        .setDuration(200L)
                                        .start()
                                }
                            }

                            // The values are copied into the stored rect, so later changes to
                            // tempAnchorRect leave it alone.
                            box.anchorRect.set(anchorRect)
                            box.tooltipRoot.invalidate()
                        }
                    }
                }
            } else {
                box.tooltipRoot.makeInvisibleToUser()
            }
        }

        return true
    }
}
