/*
 * Material chip whose stroke and background colors are exposed as plain Int properties. A state
 * list animator loaded from brand_chip_anim at construction changes its look as the view state
 * changes.
 */
package com.velvinor.partner.shop_inventory.ui

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip
import com.ocd.salesbee.R

class BrandChip(
    context: Context,
    attrs: AttributeSet?
) : Chip(context, attrs, 0) {

    /**
     * Each write wraps the color in a single-color ColorStateList, so the stroke shows that color
     * in every state.
     */
    var animStrokeColor: Int = ContextCompat.getColor(context, R.color.neutrals_grey_200)
        set(value) {
            field = value
            chipStrokeColor = ColorStateList.valueOf(value)
        }

    var animBackgroundColor: Int = ContextCompat.getColor(context, R.color.neutrals_grey_200)
        set(value) {
            field = value
            chipBackgroundColor = ColorStateList.valueOf(value)
        }

    init {
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.brand_chip_anim)
    }
}
