/*
 * Bar that slides vertically through translationY between three resting offsets: 0 when expanded,
 * the go-to-cart button's height when collapsed, and its own full height when hidden. After every
 * move it reports the height still on screen through onHeightChanged. A tap anywhere on the bar
 * triggers add-to-cart, and the inner go-to-cart button triggers its own callback. Moves are
 * posted so that measured sizes are known before offsets are computed.
 */
package com.velvinor.partner.product.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.product.databinding.AddToCartButtonBinding

class AddToCartButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding = AddToCartButtonBinding.inflate(LayoutInflater.from(context), this)
    private var isExpanded: Boolean = false

    private var animator: ValueAnimator? = null
    /**
     * Null until the first show call and true afterwards; show uses it to tell a first reveal
     * apart from an expand or collapse.
     */
    private var isVisible: Boolean? = null

    var onAddToCartClicked: () -> Unit = {}
    var onGoToCartClicked: () -> Unit = {}
    /**
     * Receives measuredHeight minus translationY, so a 200 px bar translated by 60 px reports 140.
     */
    var onHeightChanged: (Int) -> Unit = {}

    init {
        setBackgroundResource(R.drawable.add_to_card_background)
        setOnClickListener { onAddToCartClicked() }
        binding.goToCart.setOnClickListener { onGoToCartClicked() }

    }

    // Height of the go-to-cart button including its vertical margins
    private fun collapsedHeight(): Float {
        return binding.goToCart.run {
            // Margins count as 0 when the layout params carry none.
            val height = measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            val marginBottom = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            (height + marginBottom).toFloat()
        }
    }

    // Moves the view and reports the height that is still visible
    private fun updateTransition(y: Float) {
        translationY = y
        onHeightChanged((measuredHeight - translationY).toInt())
    }

    fun animateTransitionY(finalTranslation: Float, onAnimationEnd: (() -> Unit)? = null) {
        // Cancels any running move so two animators never write translationY at once. The new
        // animation starts from the current offset, which lets an interrupted move continue from
        // where it stopped.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(translationY, finalTranslation).apply {
            addUpdateListener {
                updateTransition(it.animatedValue as Float)
            }
            if (onAnimationEnd != null)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onAnimationEnd.invoke()
                    }
                })
            start()
        }
    }


    fun show(animated: Boolean = true, expanded: Boolean = isExpanded) {
        val visibility = isVisible
        // When the bar is already visible, it moves only if the requested state differs from
        // isExpanded; asking for the same state does nothing.
        if (visibility == true) {
            if (expanded){
                if (!isExpanded) {
                    // The flag changes right away, before the posted move runs, so a repeated call
                    // made in between is ignored.
                    isExpanded = true
                    post {
                        if (animated) animateTransitionY(0f)
                        else updateTransition(0f)
                    }
                }
            }
            else {
                if (isExpanded) {
                    isExpanded = false
                    post {
                        if (animated) {
                            animateTransitionY(collapsedHeight())
                        } else {
                            updateTransition(collapsedHeight())
                        }
                    }
                }
            }
        } else {
            isVisible = true
            post {
                setVisibility(View.VISIBLE)
                // Despite the name, this is the target offset for the first reveal: 0 when
                // expanded, the collapsed height otherwise.
                val invisible = if (expanded) 0f else collapsedHeight()
                if (animated) {
                    animateTransitionY(invisible)
                } else {
                    updateTransition(invisible)
                }
                // On the first reveal the flag is set only once the posted move has run.
                isExpanded = expanded
            }
        }
    }

    /**
     * Hides by translating down by the full height, so onHeightChanged reports 0. The animated
     * path removes the view when the animation ends, while the immediate path removes it first.
     */
    private inner class HideRunnable(private val animated: Boolean) : Runnable {
        override fun run() {
            if (animated) {
                animateTransitionY(measuredHeight.toFloat()) {
                    setVisibility(View.GONE)
                }
            } else {
                setVisibility(View.GONE)
                updateTransition(measuredHeight.toFloat())
            }
        }
    }
}
