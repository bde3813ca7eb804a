/*
 * There is one attribute-id array per custom view, and an id's position in its array is its index
 * when reading attributes obtained with that array.
 */
package com.velvinor.ui

object RStyleable {
    val CustomInputView: IntArray = intArrayOf(
        R.attr.buttonColor,
        R.attr.errorColor
    )

    val FadingEdgeNestedScrollView: IntArray = intArrayOf(
        R.attr.shouldAlignFade
    )

    val FadingEdgeRecyclerView: IntArray = intArrayOf(
        R.attr.fadingEdgeLength
    )

    val RoundedCornerImageView: IntArray = intArrayOf(
        R.attr.radius
    )

    val ShimmerView: IntArray = intArrayOf(
        R.attr.minAlpha,
        R.attr.gradientCenterWidth,
        R.attr.shape
    )
}
