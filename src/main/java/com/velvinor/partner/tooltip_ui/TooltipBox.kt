/*
 * Shows a tooltip box with a curved arrow that points at an anchor view, drawn on a full-window
 * overlay that is added as a child of the window's decor view. Builder gathers the message, side,
 * anchor finder and dismiss listener, and show() builds a TooltipBox, copies those settings into
 * the inner RootView, adds that view to the decor view and registers the pre-draw listener. Before
 * each frame the listener copies the anchor's and bounding view's screen rectangles into shared
 * fields, and the first frame with a visible anchor inflates and flies in the tooltip.
 * RootView.onDraw recomputes the box position and its background path from those fields every
 * frame. dismiss() removes the listener and the overlay, acts only on its first call after show(),
 * and reports whether the user caused it.
 */
package com.velvinor.partner.tooltip_ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.velvinor.lib_ui.utils.getDp
import com.ocd.salesbee.R

import java.lang.ref.WeakReference

import kotlin.math.abs

/**
 * Only Builder.show() can create one. getAnchorView is called again on every frame, so the anchor
 * may change or vanish between frames. getAnchorParentBounds fills a rect with the screen area
 * that the anchor must overlap to count as visible.
 */
internal class TooltipBox private constructor(
    lifecycleOwner: LifecycleOwner,
    activity: ComponentActivity,
    handleBackPress: Boolean,
    private val getAnchorView: () -> View?,
    private val getAnchorParentBounds: (outRect: Rect) -> Unit,
    internal val window: Window
) {

    /**
     * Becomes true only when removal finishes, which is after the fade when the dismissal is
     * animated. isDismissing covers the time in between.
     */
    var isDismissed: Boolean = false
        private set
    /**
     * Uses the window's context but stays out of the view hierarchy until Builder.show() adds it
     * to the decor view.
     */
    private val tooltipRoot = RootView(window.context)
    /**
     * Receives the dismissedByUser flag given to dismiss(). It is called after the overlay has
     * been removed from the decor view.
     */
    internal var onTooltipDismissed: (Boolean) -> Unit = {}
    /**
     * The cast requires the decor view to be a ViewGroup. The overlay is added to and removed from
     * it, and its ViewTreeObserver hosts the pre-draw listener.
     */
    private val decorView = window.decorView as ViewGroup

    // Follows the anchor's on-screen bounds before every frame and dismisses once it is gone.
    private val parentPreDrawListener =
            ViewTreeObserver.OnPreDrawListener {
                // A fresh Rect is filled on each frame. If the finder leaves it empty, for example
                // because the bounding view is detached, the anchor counts as gone.
                val boundsOfParent: Rect = Rect().also(getAnchorParentBounds)
                // Read once into a local, because every read of anchorView calls the finder again
                // and a second read could return a different view.
                val currentAnchorView = anchorView
                if (boundsOfParent.isEmpty || currentAnchorView == null ||
                        !currentAnchorView.isAttachedToWindow) {
                    // Returning false cancels this frame's draw. dismiss() also unregisters this
                    // listener, so it is not called again.
                    dismiss(animated = false, dismissedByUser = false)
                    return@OnPreDrawListener false
                }

                // intersect trims tempAnchorRect to the bounding area in place. For example,
                // anchor (0,100,200,300) inside bounds (0,150,1080,1800) becomes (0,150,200,300),
                // so only the visible part of the anchor is stored.
                currentAnchorView.getGlobalVisibleRect(tempAnchorRect)
                if (!tempAnchorRect.intersect(boundsOfParent)) {
                    // The anchor has scrolled fully out of the bounding area. The tooltip fades
                    // but stays registered, so it can come back when the anchor scrolls back in.
                    tooltipRoot.makeInvisibleToUser()
                    return@OnPreDrawListener true
                }

                // Invalidates only on a change, because onDraw derives the box position, arrow,
                // clip and touch areas from these two rectangles.
                if (tempAnchorRect != anchorRect || boundsOfParent != anchorBoundingRect) {
                    anchorRect.set(tempAnchorRect)
                    anchorBoundingRect.set(boundsOfParent)
                    tooltipRoot.invalidate()
                }
                // The first frame with a visible anchor inflates the layout and starts the fly-in.
                // Later frames only undo a fade-out made by makeInvisibleToUser.
                if (!tooltipRoot.isTooltipAnchored) {
                    tooltipRoot.startShowingTooltip(animated = true)
                } else if (!tooltipRoot.isTooltipVisibleToUser) {
                    tooltipRoot.isTooltipVisibleToUser = true
                    // Fades back in over the same 200 ms that makeInvisibleToUser uses to fade
                    // out.
                    ViewCompat.animate(tooltipRoot).alpha(1f).setDuration(200L).start()
                    tooltipRoot.invalidate()
                }

                true
            }
    /**
     * The anchor's area clipped to the bounding view, in screen coordinates. RootView uses it
     * directly as its own coordinates for placement, arrow and touch tests.
     */
    private val anchorRect = Rect()
    /**
     * Scratch rect reused every frame, so the new bounds can be compared with anchorRect before
     * they are copied into it.
     */
    private val tempAnchorRect = Rect()
    /**
     * The last bounding-view rectangle. When the anchor is not brought to front, onDraw clips to
     * it and onTouchEvent lets through any touch outside it.
     */
    private val anchorBoundingRect = Rect()
    /**
     * Null once the lifecycle owner has stopped, so no anchor view is touched after that.
     * Otherwise the finder is asked again on every read.
     */
    private val anchorView: View?
        get() = when {
            isLifecycleOwnerStopped -> null
            else -> getAnchorView()
        }

    var isVisible: Boolean = true

    /**
     * Set by the stop observer just before it dismisses, which makes anchorView return null from
     * then on.
     */
    private var isLifecycleOwnerStopped: Boolean = false
    /**
     * Pairs the add and the remove. show() adds the overlay only while this is false, and
     * dismiss() returns at once unless it is true, so repeated dismiss calls do nothing.
     */
    private var isRootAddedToWindow = false
    /**
     * True while an animated fade-out is still running. During that time show() will not re-add
     * the overlay and onTouchEvent will not start another dismissal.
     */
    private var isDismissing = false
    /**
     * Built on first use, either by init when handleBackPress is set or by show() and dismiss().
     * It starts disabled.
     */
    private val onBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() =
                    dismiss(animated = true, dismissedByUser = true)
        }
    }

    /**
     * The back callback is tied to lifecycleOwner, so the dispatcher drops it together with that
     * owner. The stop observer removes itself before it dismisses, so it acts only once.
     */
    init {
        if (handleBackPress) {
            activity.onBackPressedDispatcher
                    .addCallback(lifecycleOwner, onBackPressedCallback)
        }
        when {
            tooltipRoot.isAttachedToWindow -> tooltipRoot.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        // Removes itself first, so the cleanup runs on one detach only.
                        override fun onViewDetachedFromWindow(v: View) {
                            tooltipRoot.removeOnAttachStateChangeListener(this)
                            val viewTreeObserver = decorView.viewTreeObserver
                            viewTreeObserver.removeOnPreDrawListener(parentPreDrawListener)
                        }

                        override fun onViewAttachedToWindow(v: View) {}
                    })
            else -> decorView.viewTreeObserver.removeOnPreDrawListener(parentPreDrawListener)
        }
        lifecycleOwner
                .lifecycle
                .addObserver(
                        object : DefaultLifecycleObserver {
                            // A stop is final: the tooltip is dismissed without animation and is
                            // not shown again on a later start.
                            override fun onStop(owner: LifecycleOwner) {
                                lifecycleOwner.lifecycle.removeObserver(this)
                                isLifecycleOwnerStopped = true
                                dismiss(animated = false, dismissedByUser = false)
                            }
                        })
    }

    /**
     * Tears down in a fixed order. It clears isRootAddedToWindow, unhooks back handling and the
     * pre-draw listener, and stops the fly-in. It then removes the overlay, either after a fade or
     * at once, and calls onTooltipDismissed last. A call before show() or after the first
     * dismissal returns immediately.
     */
    fun dismiss(animated: Boolean, dismissedByUser: Boolean) {
        if (!isRootAddedToWindow) return
        isRootAddedToWindow = false
        isDismissing = true
        onBackPressedCallback.isEnabled = false
        onBackPressedCallback.remove()
        val viewTreeObserver = decorView.viewTreeObserver
        // ViewTreeObserver throws on calls made after it is no longer alive, so the listener is
        // removed only while the observer is alive.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(parentPreDrawListener)
        }
        // This is RootView's fly-in AnimatorSet. Cancelling it stops its alpha animation from
        // fighting the fade-out below.
        tooltipRoot.animation.cancel()
        when {
            // The overlay stays in the window until the fade ends. Only then are the dismissed
            // flags set, the view removed and the listener called.
            animated -> ViewCompat.animate(tooltipRoot)
                    .alpha(0f)
                    .setListener(
                            object : ViewPropertyAnimatorListenerAdapter() {
                                override fun onAnimationEnd(view: View) {
                                    isDismissing = false
                                    isDismissed = true
                                    decorView.removeView(tooltipRoot)
                                    onTooltipDismissed(dismissedByUser)
                                }
                            })
                    .start()

            else -> {
                // Same end state as the animated branch, reached at once, so onTooltipDismissed
                // runs before dismiss() returns.
                isDismissing = false
                isDismissed = true
                decorView.removeView(tooltipRoot)
                onTooltipDismissed(dismissedByUser)
            }
        }
    }

    /**
     * A full-window overlay that draws the dim and anchor copy, or a clip, and then the box
     * background with its arrow. It holds the inflated tooltip layout as its only child.
     * Builder.show() sets its fields, the pre-draw listener drives it, and it reads the outer
     * anchorRect and anchorBoundingRect.
     */
    @SuppressLint("ViewConstructor")
    private inner class RootView(context: Context) : FrameLayout(context) {
        /**
         * The gap between the anchor's edge and the box, which is also the arrow's length once the
         * fly-in ends.
         */
        private val arrowHeight = 16.getDp().toFloat()
        /**
         * Half the width of the arrow's base, measured along the box edge.
         */
        private val arrowHalfWidth = 14.getDp().toFloat()
        /**
         * How far from its rest position the box starts. The fly-in shrinks this to zero.
         */
        private val flyStartDistance = 24.getDp()
        @JvmField
        val animation = AnimatorSet()
        /**
         * Which side of the anchor the box sits on. show() sets it before the first draw.
         */
        var tooltipSide: Side = Side.TOP
        private val backgroundDimColor: Int by lazy {
            ContextCompat.getColor(context, R.color.dialog_background_dim)
        }

        /**
         * The box rectangle in this view's coordinates, rebuilt every onDraw. It feeds both the
         * path and the touch hit test.
         */
        val tooltipLayoutBounds = RectF()
        val tooltipBackgroundPath = Path()

        /**
         * Assigned in startShowingTooltip. onDraw reads it only after isTooltipAnchored becomes
         * true, which happens after the assignment.
         */
        lateinit var tooltipLayout: View

        /**
         * show() sets its color, and this color is what actually fills the box and arrow.
         */
        val tooltipBackgroundPaint =
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
                        .also { it.style = Paint.Style.FILL }

        var titleOfTooltip: CharSequence? = null
        var messageOfTooltip: CharSequence = ""
        var allowAnchorClick: Boolean = true
        var bringAnchorViewToFront: Boolean = false
        /**
         * True while the tooltip is shown and not faded out. It gates the dim, the anchor copy and
         * whether touches are consumed.
         */
        var isTooltipVisibleToUser: Boolean = false
        var anchorFrontHighlightBackground: Drawable? = null
        var tooltipBoxColor: Int = 0

        /**
         * False while an animated fly-in runs. It becomes true when the animator ends, including
         * after a cancel, since cancel also triggers onAnimationEnd.
         */
        var isStartAnimationDone: Boolean = false
        /**
         * Set once the layout is inflated and never reset, so startShowingTooltip does its work
         * only once per overlay.
         */
        var isTooltipAnchored: Boolean = false
        /**
         * Goes from 0 at the start of the fly-in to 1 at rest. onDraw multiplies flyStartDistance
         * by one minus this value.
         */
        var flyInAnimationFraction: Float = 0f

        init {
            // ViewGroups skip onDraw by default, and this turns it back on so the background path
            // is painted.
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        /**
         * Centres the box horizontally on the anchor if both of its edges stay MARGIN inside this
         * view. Otherwise it pins the box to the right margin if it would overflow there, or else
         * to the left margin. For example, with width 1080, MARGIN 48, a 600 px box and anchor
         * centre 1000, the right edge would be 1300, which is over 1032, so x = 1080 - 48 - 600 =
         * 432.
         */
        private fun createTooltipLayoutXPosition(view: View) = when {
            anchorRect.centerX() - view.measuredWidth / 2f >= MARGIN &&
                    anchorRect.centerX() + view.measuredWidth / 2f <= width - MARGIN -> {
                anchorRect.centerX() - view.measuredWidth / 2f
            }
            anchorRect.centerX() + view.measuredWidth / 2f > width - MARGIN ->
                width - MARGIN - view.measuredWidth
            else -> MARGIN
        }

        /**
         * The same rule vertically: the box is centred on the anchor when it fits between the
         * margins, otherwise pinned to the bottom margin or, failing that, to the top margin.
         */
        private fun createTooltipLayoutYPosition(view: View) = when {
            anchorRect.centerY() - view.measuredHeight / 2f >= MARGIN &&
                    anchorRect.centerY() + view.measuredHeight / 2f <= height - MARGIN -> {
                anchorRect.centerY() - view.measuredHeight / 2f
            }
            anchorRect.centerY() + view.measuredHeight / 2f > height - MARGIN ->
                height - MARGIN - view.measuredHeight
            else -> MARGIN
        }

        /**
         * Gives the arrow's x for TOP and BOTTOM boxes: the anchor centre, pushed inward so the
         * arrow base stays clear of the corner near the screen edge. For example, with MARGIN 48,
         * CORNER_RAD_THRESHOLD 33 and arrowHalfWidth 42, min is 64.5, so an anchor centred at 50
         * gives 106.5. LEFT and RIGHT return the raw centre.
         */
        private fun getAnchorCenterX(): Float {
            var centerX = anchorRect.centerX().toFloat()
            val min = MARGIN + CORNER_RAD_THRESHOLD / 2f
            val max = width - MARGIN - CORNER_RAD_THRESHOLD / 2f

            when (tooltipSide) {
                Side.TOP, Side.BOTTOM -> {
                    when {
                        centerX - arrowHalfWidth < min ->
                            centerX = min + arrowHalfWidth
                        centerX + arrowHalfWidth > max ->
                            centerX = max - arrowHalfWidth
                    }
                }
                Side.LEFT, Side.RIGHT -> {
                }
            }
            return centerX
        }

        /**
         * The vertical counterpart for LEFT and RIGHT boxes. TOP and BOTTOM return the raw centre
         * unchanged.
         */
        private fun getAnchorCenterY(): Float {
            var centerY = anchorRect.centerY().toFloat()
            val min = MARGIN + CORNER_RAD_THRESHOLD / 2f
            val max = height - MARGIN - CORNER_RAD_THRESHOLD / 2f

            when (tooltipSide) {
                Side.LEFT, Side.RIGHT -> {
                    when {
                        centerY - arrowHalfWidth < min -> centerY = min + arrowHalfWidth
                        centerY + arrowHalfWidth > max -> centerY = max - arrowHalfWidth
                    }
                }
                Side.TOP, Side.BOTTOM -> Unit
            }
            return centerY
        }

        /**
         * Fades the tooltip out but keeps it in the window. An unfinished fly-in is first jumped
         * to its end so its alpha does not override the fade. Once isTooltipVisibleToUser is false,
         * onDraw skips the dim and anchor copy, and every touch passes through.
         */
        fun makeInvisibleToUser() {
            when {
                isTooltipAnchored && isTooltipVisibleToUser -> {
                    if (!isStartAnimationDone) {
                        animation.end()
                    }
                    isTooltipVisibleToUser = false
                    ViewCompat.animate(this)
                            .alpha(0f)
                            .setDuration(200L)
                            .start()
                }
                else -> Unit
            }
        }

        /**
         * Stops a running fly-in, so its update listener no longer invalidates a view that has
         * been detached.
         */
        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            when {
                animation.isRunning -> animation.cancel()
            }
        }

        /**
         * Draws either the dim and anchor copy or a clip to the bounding area, then places
         * tooltipLayout and fills the background path. Children are drawn after onDraw, so the
         * layout's text appears on top of the path.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // A null window token means the view is not attached, so nothing is drawn.
            if (windowToken == null) return

            when {
                // There is nothing to place until startShowingTooltip has inflated the layout.
                !isTooltipAnchored -> return
            }

            when {
                // With bringAnchorViewToFront set and the tooltip visible, the whole window is
                // dimmed and the anchor is redrawn over the dim at anchorRect, with an optional
                // highlight drawable behind it. Otherwise the canvas is clipped to
                // anchorBoundingRect, so nothing outside the bounding view is painted.
                bringAnchorViewToFront -> {
                    when {
                        isTooltipVisibleToUser -> {
                            canvas.drawColor(backgroundDimColor)
                            anchorView?.apply {
                                canvas.withTranslation(
                                        anchorRect.left.toFloat(),
                                        anchorRect.top.toFloat()
                                ) {
                                    anchorFrontHighlightBackground?.run {
                                        // Bounds are set only while empty, so the highlight keeps
                                        // the size the anchor had at its first draw even if the
                                        // anchor later resizes.
                                        if (bounds.isEmpty) {
                                            setBounds(
                                                    0, 0,
                                                    anchorRect.width(), anchorRect.height()
                                            )
                                        }
                                        draw(this@withTranslation)
                                    }

                                    // Draws the anchor view itself onto the translated canvas, so
                                    // it shows above the dim.
                                    draw(this@withTranslation)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
                else -> canvas.clipRect(anchorBoundingRect)
            }

            // The extra push away from the anchor during the fly-in. For example, at fraction 0.25
            // with a 72 px start distance it is 54 px, and it reaches 0 when the fly-in ends.
            val animationDistance =
                    flyStartDistance * (1f - flyInAnimationFraction)
            // Sets the child's x and y during the draw, without a layout pass. The main axis is
            // the anchor edge plus arrowHeight plus the fly-in offset, and the cross axis uses the
            // clamped centring.
            when (tooltipSide) {
                Side.RIGHT -> {
                    tooltipLayout.x =
                            anchorRect.right + arrowHeight + animationDistance
                    tooltipLayout.y = createTooltipLayoutYPosition(tooltipLayout)
                }
                Side.BOTTOM -> {
                    tooltipLayout.x = createTooltipLayoutXPosition(tooltipLayout)
                    tooltipLayout.y =
                            anchorRect.bottom + arrowHeight + animationDistance
                }
                Side.LEFT -> {
                    // Puts the box's right edge arrowHeight, plus the offset, to the left of the
                    // anchor.
                    tooltipLayout.x =
                            anchorRect.left - tooltipLayout.measuredWidth - arrowHeight -
                                    animationDistance
                    tooltipLayout.y = createTooltipLayoutYPosition(tooltipLayout)
                }
                Side.TOP -> {
                    tooltipLayout.x = createTooltipLayoutXPosition(tooltipLayout)
                    tooltipLayout.y =
                            anchorRect.top - tooltipLayout.measuredHeight -
                                    arrowHeight - animationDistance
                }
            }

            // Uses the measured size from startShowingTooltip's layout pass. These bounds drive
            // the path below and onTouchEvent's hit test.
            tooltipLayoutBounds.set(
                    tooltipLayout.x, tooltipLayout.y,
                    tooltipLayout.x + tooltipLayout.measuredWidth,
                    tooltipLayout.y + tooltipLayout.measuredHeight
            )

            tooltipBackgroundPath.run {
                reset()

                // The corner next to the arrow is squared when the arrow is pushed close to it.
                val radii = when (tooltipSide) {
                    Side.LEFT -> when {
                        anchorRect.centerY() - arrowHalfWidth <
                                MARGIN + CORNER_RAD_THRESHOLD -> topRightSquareCorners
                        anchorRect.centerY() + arrowHalfWidth >
                                height - (MARGIN + CORNER_RAD_THRESHOLD) -> bottomRightSquareCorners
                        else -> allRoundedCorners
                    }
                    Side.RIGHT -> when {
                        anchorRect.centerY() - arrowHalfWidth <
                                MARGIN + CORNER_RAD_THRESHOLD -> topLeftSquareCorners
                        anchorRect.centerY() + arrowHalfWidth >
                                height - (MARGIN + CORNER_RAD_THRESHOLD) -> bottomLeftSquareCorners
                        else -> allRoundedCorners
                    }
                    Side.TOP -> when {
                        anchorRect.centerX() - arrowHalfWidth <
                                MARGIN + CORNER_RAD_THRESHOLD -> bottomLeftSquareCorners
                        anchorRect.centerX() + arrowHalfWidth >
                                width - (MARGIN + CORNER_RAD_THRESHOLD) -> bottomRightSquareCorners
                        else -> allRoundedCorners
                    }
                    Side.BOTTOM -> when {
                        anchorRect.centerX() - arrowHalfWidth <
                                MARGIN + CORNER_RAD_THRESHOLD -> topLeftSquareCorners
                        anchorRect.centerX() + arrowHalfWidth >
                                width - (MARGIN + CORNER_RAD_THRESHOLD) -> topRightSquareCorners
                        else -> allRoundedCorners
                    }
                }

                // Takes eight radii, an x and y pair for each corner, in the order top-left,
                // top-right, bottom-right, bottom-left.
                addRoundRect(tooltipLayoutBounds, radii, Path.Direction.CW)

                // Each arrow is its own closed subpath. It runs along the box edge for 2 *
                // arrowHalfWidth, then two quadratic curves go out to the tip and back, with their
                // control points a third of the way out. offset is the current gap to the anchor,
                // so the tip always touches the anchor's edge and the arrow stretches during the
                // fly-in.
                when (tooltipSide) {
                    Side.LEFT -> {
                        val yPosition = getAnchorCenterY()
                        val triangleHeightToBeGone = arrowHalfWidth * 2
                        val offset =
                                abs(tooltipLayoutBounds.right - anchorRect.left)
                        moveTo(
                                tooltipLayoutBounds.right,
                                yPosition - arrowHalfWidth
                        )
                        lineTo(
                                tooltipLayoutBounds.right,
                                yPosition - arrowHalfWidth + triangleHeightToBeGone
                        )
                        quadTo(
                                tooltipLayoutBounds.right + offset / 3,
                                yPosition,
                                tooltipLayoutBounds.right + offset,
                                yPosition
                        )
                        quadTo(
                                tooltipLayoutBounds.right + offset / 3,
                                yPosition,
                                tooltipLayoutBounds.right,
                                yPosition - arrowHalfWidth
                        )
                    }
                    // The tip points down to the anchor's top edge at the clamped arrow x.
                    Side.TOP -> {
                        val xPosition = getAnchorCenterX()
                        val triangleHeightToBeGone = arrowHalfWidth * 2
                        val offset =
                                abs(tooltipLayoutBounds.bottom - anchorRect.top)
                        moveTo(
                                xPosition - arrowHalfWidth,
                                tooltipLayoutBounds.bottom
                        )
                        lineTo(
                                xPosition - arrowHalfWidth + triangleHeightToBeGone,
                                tooltipLayoutBounds.bottom
                        )
                        quadTo(
                                xPosition,
                                tooltipLayoutBounds.bottom + offset / 3,
                                xPosition,
                                tooltipLayoutBounds.bottom + offset
                        )
                        quadTo(
                                xPosition,
                                tooltipLayoutBounds.bottom + offset / 3,
                                xPosition - arrowHalfWidth,
                                tooltipLayoutBounds.bottom
                        )
                    }
                    // The tip points up to the anchor's bottom edge at the clamped arrow x.
                    Side.BOTTOM -> {
                        val xPosition = getAnchorCenterX()
                        val triangleHeightToBeGone = arrowHalfWidth * 2
                        val offset =
                                abs(tooltipLayoutBounds.top - anchorRect.bottom)
                        moveTo(
                                xPosition - arrowHalfWidth,
                                tooltipLayoutBounds.top
                        )
                        lineTo(
                                xPosition - arrowHalfWidth + triangleHeightToBeGone,
                                tooltipLayoutBounds.top
                        )
                        quadTo(
                                xPosition,
                                tooltipLayoutBounds.top - offset / 3,
                                xPosition,
                                tooltipLayoutBounds.top - offset
                        )
                        quadTo(
                                xPosition,
                                tooltipLayoutBounds.top - offset / 3,
                                xPosition - arrowHalfWidth,
                                tooltipLayoutBounds.top
                        )
                    }
                    // The tip points left to the anchor's right edge at the clamped arrow y.
                    Side.RIGHT -> {
                        val yPosition = getAnchorCenterY()
                        val triangleHeightToBeGone = arrowHalfWidth * 2
                        val offset =
                                abs(tooltipLayoutBounds.left - anchorRect.right)
                        moveTo(
                                tooltipLayoutBounds.left,
                                yPosition - arrowHalfWidth
                        )
                        lineTo(
                                tooltipLayoutBounds.left,
                                yPosition - arrowHalfWidth + triangleHeightToBeGone
                        )
                        quadTo(
                                tooltipLayoutBounds.left - offset / 3,
                                yPosition,
                                tooltipLayoutBounds.left - offset,
                                yPosition
                        )
                        quadTo(
                                tooltipLayoutBounds.left - offset / 3,
                                yPosition,
                                tooltipLayoutBounds.left,
                                yPosition - arrowHalfWidth
                        )
                    }
                }
                // Closes the arrow subpath. The box and the arrow are filled together by a single
                // drawPath call.
                close()
            }
            canvas.drawPath(tooltipBackgroundPath, tooltipBackgroundPaint)
        }

        /**
         * Returning false lets a touch reach the views below. Touches pass through until the
         * tooltip is anchored and visible. Without bringAnchorViewToFront they also pass through
         * outside the bounding area, and inside it only touches on the box are consumed. Raw
         * screen coordinates are compared with the screen-space rectangles.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when {
                !isTooltipAnchored || !isTooltipVisibleToUser -> return false
            }

            when {
                !bringAnchorViewToFront &&
                        !anchorBoundingRect.contains(
                                event.rawX.toInt(), event.rawY.toInt()
                        ) -> return false
            }

            when {
                bringAnchorViewToFront -> {
                    when {
                        // When bringAnchorViewToFront is set, touches are swallowed until the
                        // fly-in ends. After that, any touch dismisses the tooltip as a user
                        // action.
                        !isStartAnimationDone -> return true
                        else -> {
                            when {
                                !isDismissing && !isDismissed ->
                                    dismiss(animated = true, dismissedByUser = true)
                            }
                            when {
                                // A hit on the anchor's clipped area is handed to the anchor view.
                                // The returned value is dropped, and execution continues to the
                                // box hit test below.
                                allowAnchorClick && anchorRect.contains(
                                        event.rawX.toInt(), event.rawY.toInt()
                                ) -> anchorView?.onTouchEvent(event)
                                else -> return true
                            }
                        }
                    }
                }
                else -> Unit
            }

            // Child views such as the close button get the event first through normal dispatch.
            // This test runs only if none of them handled it.
            return when {
                tooltipLayoutBounds.contains(event.rawX, event.rawY) -> true
                else -> false
            }
        }

        /**
         * Inflates the tooltip layout, fills in its texts, adds it as a child and limits its width
         * to the space on its side. It then marks the tooltip anchored and visible and either runs
         * the fly-in or jumps to the final state. It returns early once anchored, so the layout is
         * inflated only once.
         */
        fun startShowingTooltip(animated: Boolean) {
            when {
                isTooltipAnchored -> return
            }
            // The overlay is MATCH_PARENT, and the pre-draw call comes after layout, so this is
            // the full window width.
            val parentWidth = width
            val tooltipView =
                    LayoutInflater.from(context)
                            .inflate(R.layout.tooltip_layout, this, false)
            // The tap-to-continue hint is visible only when bringAnchorViewToFront is set, the
            // mode in which any tap dismisses.
            val tapToContinue = tooltipView.findViewById<View>(R.id.tooltip_tap_to_continue)!!
            tapToContinue.visibility =
                    if (bringAnchorViewToFront) View.VISIBLE else View.GONE
            // The title view is filled and made visible only for a non-null title, and show()
            // always passes null.
            titleOfTooltip?.run {
                tooltipView.findViewById<TextView>(R.id.tooltip_title)!!.run {
                    visibility = View.VISIBLE
                    text = titleOfTooltip
                }
            }
            tooltipView.findViewById<TextView>(R.id.tooltip_message)!!.run {
                text = messageOfTooltip
            }
            // addView requests a layout pass, which gives the tooltip its bounds; added without
            // one (addViewInLayout), it stayed 0 px wide and only its arrow showed.
            addView(
                    tooltipView,
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            )
            // A width spec of 0 is UNSPECIFIED mode, so the layout measures at its natural width
            // for the limit checks below.
            val specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST)
            tooltipView.measure(0, specHeight)
            val measuredWidth = tooltipView.measuredWidth
            when (tooltipSide) {
                // Limits the width to the space right of the anchor. For example, with width 1080,
                // anchor right 700, arrowHeight 48 and MARGIN 48 that space is 284 px, and a wider
                // natural width is cut to 284.
                Side.RIGHT -> {
                    val availableWidth =
                            parentWidth - MARGIN - (anchorRect.right + arrowHeight)
                    when {
                        availableWidth < measuredWidth -> {
                            val layoutParams = tooltipView.layoutParams
                            layoutParams.width = availableWidth.toInt()
                            tooltipView.layoutParams = layoutParams
                        }
                    }
                }
                // The space left of the anchor: an anchor left edge at 400 gives 400 - 48 - 48 =
                // 304 px.
                Side.LEFT -> {
                    val availableWidth =
                            anchorRect.left - arrowHeight - MARGIN
                    when {
                        availableWidth < measuredWidth -> {
                            val layoutParams = tooltipView.layoutParams
                            layoutParams.width = availableWidth.toInt()
                            tooltipView.layoutParams = layoutParams
                        }
                    }
                }
                else ->
                    when {
                        // TOP and BOTTOM only limit the width to the window width minus both
                        // margins, for example 1080 - 96 = 984 px.
                        measuredWidth > parentWidth - MARGIN * 2 -> {
                            val layoutParams = tooltipView.layoutParams
                            layoutParams.width = (parentWidth - MARGIN * 2).toInt()
                            tooltipView.layoutParams = layoutParams
                        }
                    }
            }
            // The close button dismisses with a fade and reports the dismissal as user-caused.
            tooltipView
                    .findViewById<View>(R.id.tooltip_close)
                    .run { setOnClickListener { dismiss(animated = true, dismissedByUser = true) } }
            tooltipLayout = tooltipView
            // Set before any animation starts, because onDraw returns early until this is true, so
            // the box is placed on the next frame.
            isTooltipAnchored = true
            isTooltipVisibleToUser = true
            when {
                // Cancels any set that is still running before a new one starts.
                animation.isRunning -> animation.cancel()
            }
            when {
                // A 0 to 1 fraction animator invalidates on every frame so onDraw moves the box,
                // and it plays together with an alpha fade of the whole overlay. Both last 1 s,
                // and the set applies FastOutSlowInInterpolator to both.
                animated -> {
                    isStartAnimationDone = false
                    ValueAnimator.ofFloat(0f, 1f)
                            .apply {
                                addUpdateListener {
                                    flyInAnimationFraction = it.animatedValue as Float
                                    invalidate()
                                }
                                addListener(
                                        object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                isStartAnimationDone = true
                                            }
                                        })
                                duration = 1000L
                            }
                            .run {
                                val alphaAnimator =
                                        ObjectAnimator.ofFloat(this@RootView, "alpha", 0f, 1f)
                                alphaAnimator.duration = 1000L

                                animation.interpolator = FastOutSlowInInterpolator()
                                animation.playTogether(this, alphaAnimator)
                                animation.start()
                            }
                }
                else -> {
                    // Without animation the box is placed at rest and fully opaque at once, and
                    // postInvalidate schedules the draw.
                    isStartAnimationDone = true
                    flyInAnimationFraction = 1.0f
                    alpha = 1.0f
                    postInvalidate()
                }
            }
        }
    }

    /**
     * The side of the anchor on which the box sits. The arrow points from that side toward the
     * anchor.
     */
    enum class Side {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    /**
     * Collects settings and creates a shown TooltipBox. A message must be set before show().
     * Without setAnchorFinder the default finders return null and an empty rect, so the first
     * pre-draw dismisses the tooltip.
     */
    class Builder(
        private val lifecycleOwner: LifecycleOwner,
        private val activity: ComponentActivity,
        private val window: Window
    ) {

        private var message: CharSequence? = null
        private var getAnchorView: () -> View? = { null }
        private var getAnchorParentBounds: (outRect: Rect) -> Unit = {}
        private var onTooltipDismissedListener: (Boolean) -> Unit = {}
        private var tooltipSide = Side.TOP
        private var allowAnchorClick = true

        fun setSide(side: Side): Builder {
            // Mirrors the side when the is_rtl boolean resource is true: RIGHT becomes LEFT and
            // LEFT becomes RIGHT, while TOP and BOTTOM stay the same.
            val isRtl = activity.resources.getBoolean(R.bool.is_rtl)
            this.tooltipSide = when {
                side == Side.RIGHT && isRtl -> Side.LEFT
                side == Side.LEFT && isRtl -> Side.RIGHT
                else -> side
            }
            return this
        }

        fun setMessage(
            @StringRes messageRes: Int,
            @StyleRes styleId: Int = R.style.TooltipMessageStyle
        ): Builder {
            val string = activity.getString(messageRes)
            // Gives the whole message one TextAppearanceSpan with the given style, exclusive at
            // both ends.
            message = SpannableString(string).apply {
                setSpan(
                        TextAppearanceSpan(activity, styleId),
                        0, string.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return this
        }

        fun onTooltipDismissed(listener: (Boolean) -> Unit): Builder {
            onTooltipDismissedListener = listener
            return this
        }

        /**
         * Holds the bounding view weakly, so the tooltip does not keep it alive. Once that view is
         * collected or detached, the bounds come back empty and the pre-draw listener dismisses
         * the tooltip.
         */
        fun setAnchorFinder(
            anchorBoundingView: ViewGroup,
            anchorViewFinder: () -> View?
        ): Builder {
            getAnchorView = anchorViewFinder
            WeakReference(anchorBoundingView)
                    .apply {
                        getAnchorParentBounds = { rect ->
                            val boundingView = get()
                            if (boundingView != null && boundingView.isAttachedToWindow) {
                                boundingView.getGlobalVisibleRect(rect)
                            } else {
                                rect.setEmpty()
                            }
                            Unit
                        }
                    }
            return this
        }

        /**
         * Resolved when the Builder is created. The theme-aware getColor exists from API 23, and
         * older versions use the overload without a theme.
         */
        private var tooltipBoxColor = run {
            val resources = activity.resources
            val theme = activity.theme
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                    resources.getColor(R.color.neutrals_black_light, theme)
                else -> resources.getColor(R.color.neutrals_black_light)
            }
        }

        /**
         * Builds the TooltipBox without back-press handling, copies the settings into the overlay
         * and adds it to the decor view. The tooltip actually appears on the first pre-draw with a
         * visible anchor. Throws IllegalArgumentException if no message was set.
         */
        fun show(): TooltipBox {
            return TooltipBox(
                lifecycleOwner,
                activity,
                false,
                getAnchorView,
                getAnchorParentBounds,
                window
            )
                    .run {
                        onTooltipDismissed = onTooltipDismissedListener
                        this
                    }
                    .run {
                        tooltipRoot.run {
                            titleOfTooltip = null
                            messageOfTooltip =
                                    message
                                            ?: throw IllegalArgumentException(
                                                "No message set."
                                            )
                            allowAnchorClick = this@Builder.allowAnchorClick
                            tooltipSide = this@Builder.tooltipSide
                            bringAnchorViewToFront = false
                            anchorFrontHighlightBackground = null
                            tooltipBoxColor = this@Builder.tooltipBoxColor
                            // The paint color is what fills the box and arrow, while
                            // tooltipBoxColor only records the value.
                            tooltipBackgroundPaint.color = this@Builder.tooltipBoxColor
                        }
                        when {
                            // Adds the overlay at most once, and not while a dismissal is still
                            // fading out.
                            !isRootAddedToWindow && !isDismissing -> {
                                isRootAddedToWindow = true
                                // A full-size child of the decor view, so it covers the whole
                                // window and receives touches before the content underneath.
                                decorView.addView(
                                        tooltipRoot,
                                        ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                )
                                val viewTreeObserver = decorView.viewTreeObserver
                                viewTreeObserver.run {
                                    when {
                                        isAlive -> {
                                            onBackPressedCallback.isEnabled = false
                                            // From here on the pre-draw listener drives the
                                            // tooltip on every frame until dismiss() removes it.
                                            addOnPreDrawListener(parentPreDrawListener)
                                        }
                                        else -> {
                                            onBackPressedCallback.isEnabled = false
                                            onBackPressedCallback.remove()
                                        }
                                    }
                                    Unit
                                }
                            }
                        }
                        return@run this
                    }
        }
    }

    /**
     * Each size is converted through getDp once, when the companion is first loaded.
     */
    internal companion object {
        val MARGIN = 16.getDp().toFloat()
        val SQUARE_CORNER_RAD = 7.getDp().toFloat()
        val CORNER_RAD = 14.getDp().toFloat()
        /**
         * Slightly below the full corner radius. It is used both to clamp the arrow's position and
         * to decide which corner to square.
         */
        val CORNER_RAD_THRESHOLD = CORNER_RAD - 3.getDp()
        val allRoundedCorners =
            floatArrayOf(
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD
            )
        /**
         * Each square variant replaces one corner's radius pair with the smaller
         * SQUARE_CORNER_RAD, so an arrow near that corner joins a tighter curve. Here that corner
         * is top-left.
         */
        val topLeftSquareCorners by lazy {
            floatArrayOf(
                SQUARE_CORNER_RAD,
                SQUARE_CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD
            )
        }
        /**
         * Top-right pair uses the small radius, chosen for LEFT boxes with the anchor near the top
         * and BOTTOM boxes near the right.
         */
        val topRightSquareCorners by lazy {
            floatArrayOf(
                CORNER_RAD,
                CORNER_RAD,
                SQUARE_CORNER_RAD,
                SQUARE_CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD
            )
        }
        /**
         * Bottom-right pair uses the small radius, chosen for LEFT boxes near the bottom and TOP
         * boxes near the right.
         */
        val bottomRightSquareCorners by lazy {
            floatArrayOf(
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                SQUARE_CORNER_RAD,
                SQUARE_CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD
            )
        }
        /**
         * Bottom-left pair uses the small radius, chosen for RIGHT boxes near the bottom and TOP
         * boxes near the left.
         */
        val bottomLeftSquareCorners by lazy {
            floatArrayOf(
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                CORNER_RAD,
                SQUARE_CORNER_RAD,
                SQUARE_CORNER_RAD
            )
        }
    }
}
