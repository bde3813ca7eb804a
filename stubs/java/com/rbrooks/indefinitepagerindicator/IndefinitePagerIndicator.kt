/*
 * Stand-in for the IndefinitePagerIndicator library (com.ryanjeffreybrooks:indefinitepagerindicator),
 * which no registry here serves: a row of dots, one per page of the attached ViewPager2, with the
 * current page's dot drawn in the accent colour. Only the members the app calls.
 */
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class IndefinitePagerIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 3f * resources.displayMetrics.density
    private var pager: ViewPager2? = null

    fun attachToViewPager2(viewPager: ViewPager2) {
        pager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = invalidate()
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewPager = pager ?: return
        val count = viewPager.adapter?.itemCount ?: 0
        val gap = radius * 4
        var x = width / 2f - gap * (count - 1) / 2f
        for (page in 0 until count) {
            paint.color = if (page == viewPager.currentItem) Color.parseColor("#1B7F3A") else Color.LTGRAY
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += gap
        }
    }
}
