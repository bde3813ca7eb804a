/*
 * Pulls each ViewPager2 page toward the centre and shrinks it vertically in proportion to its
 * offset.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class PromotionBannerPageTransformer( private val translationFactor : Int ) : ViewPager2.PageTransformer{
    override fun transformPage(page: View, position: Float) {
        page.translationX = -translationFactor*position
        // At position 1, translationX is -translationFactor and scaleY is 0.9; position 0 leaves
        // the page unchanged.
        page.scaleY = 1 - 0.1f*abs(position)
    }
}
