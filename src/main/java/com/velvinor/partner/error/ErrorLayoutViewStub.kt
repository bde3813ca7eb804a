/*
 * Acts as a hidden, non-drawing placeholder that builds the error layout on demand. On the first
 * call it inflates the layout and puts it in its own place in the parent. Later calls return the
 * same layout while it is still alive.
 */
package com.velvinor.partner.error

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ocd.salesbee.R
import java.lang.ref.WeakReference

class ErrorLayoutViewStub(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Weak, so this stub does not keep the inflated layout alive; the parent it was added to holds
     * it.
     */
    private var weakErrorLayout: WeakReference<ErrorLayout>? = null

    init {
        visibility = GONE
        // Together with the empty draw overrides, the stub takes no space and draws nothing.
        setWillNotDraw(true)
    }

    override fun dispatchDraw(canvas: Canvas) {}

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {}

    fun getErrorLayout(): ErrorLayout {
        val errorLayout = weakErrorLayout?.get()
        if (errorLayout != null) {
            // A cached layout that was removed from its parent is treated as an error, not
            // reinflated.
            if (errorLayout.parent == null) {
                throw IllegalStateException("Inflated error layout must have a non-null ViewGroup viewParent")
            }
            return errorLayout
        }
        val parent = parent
        if (parent is ViewGroup) {
            val inflatedView: ErrorLayout =
                LayoutInflater.from(context).inflate(R.layout.error_layout, parent, false) as ErrorLayout
            // The index is read before removal so the inflated layout takes the stub's exact
            // position. For example, a stub at child 2 is replaced by a layout at child 2.
            val index = parent.indexOfChild(this)
            // Once removed, the stub's parent is null, so a later call that finds the weak
            // reference cleared reaches the throw below.
            parent.removeViewInLayout(this)
            val layoutParams: ViewGroup.LayoutParams? = layoutParams
            if (layoutParams != null) {
                parent.addView(inflatedView, index, layoutParams)
            } else {
                parent.addView(inflatedView, index)
            }
            val newErrorLayout: WeakReference<ErrorLayout> = WeakReference<ErrorLayout>(inflatedView)
            this.weakErrorLayout = newErrorLayout
            return inflatedView
        } else {
            throw IllegalStateException("ErrorLayoutViewStub must have a non-null ViewGroup viewParent")
        }
    }
}
