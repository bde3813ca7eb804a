/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, a JitPack artifact that no registry here
 * serves): the app only names the class, as the full-screen image view of a bilty image. It shows
 * the image fitted to the view; pinch zoom is not rebuilt.
 */
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.FIT_CENTER
    }
}
