/*
 * Gives a shutter-flash effect by painting a white foreground over the fragment's root layout and
 * clearing it ANIMATION_FAST_MILLIS (50 ms) later.
 */
package `in`.pelravex.lending.kyc.screens.camera

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

class CaptureFlash(fragment: PelraVexCameraFragment): Runnable {
  private val fragment = fragment
  override fun run() {
    fragment.container.foreground = ColorDrawable(Color.WHITE)
    fragment.container.postDelayed({ fragment.container.foreground = null }, PelraVexCameraFragment.ANIMATION_FAST_MILLIS)
  }
}
