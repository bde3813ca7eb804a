/*
 * Hands a finished page bitmap to a RecyclerView row. An instance is called with a bitmap and the
 * adapter position it was produced for. It shows the bitmap in the row's zoomable image view, and
 * can also attach a fade-in to that view.
 */
package com.elmemex.elmemex_pdfviewer

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.ocd.salesbee.R

class ImageBindLambda(val rootView: View, val holder : PdfViewHolder, val isAnimation : Boolean) : (Bitmap?,Int) -> Unit {

    override operator fun invoke(bitmap: Bitmap?,position: Int) {
        // Results for a holder that has since been rebound to another position are ignored, so a
        // late bitmap cannot land on the wrong row.
        if (position == holder.adapterPosition) {
            if (bitmap != null) {
                val imageSource = ImageSource.bitmap(bitmap)
                if (imageSource != null)
                    rootView.findViewById<SubsamplingScaleImageView>(R.id.img)
                        .setImage(imageSource)
            }
            // The 500 ms linear fade from transparent to opaque is attached even when the bitmap
            // was null.
            if (isAnimation) with(rootView.findViewById<SubsamplingScaleImageView>(R.id.img)) {
                this.animation = AlphaAnimation(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500L
                }
            }
        }
    }

}
