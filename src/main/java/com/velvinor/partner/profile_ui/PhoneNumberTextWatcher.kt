/*
 * Reacts to every edit of the phone field by scaling and fading the clear button in or out over
 * 200 ms and updating its clickability. It then forwards the Editable to the view's onTextChanged
 * callback; only afterTextChanged does any work.
 */
package com.velvinor.partner.profile_ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class PhoneNumberTextWatcher(private val view: PhoneNumberInputView) : TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val isNotEmpty: Boolean = !TextUtils.isEmpty(editable)
        val scale = (if (isNotEmpty) 1.0f else 0.0f)
        ViewCompat.animate(view.binding.phoneNumberClear).apply {
            setDuration(200L)
            // Overshoot gives the button a bounce as it appears, and fast-out-slow-in eases it
            // away as it hides.
            setInterpolator(if (isNotEmpty) OvershootInterpolator() else FastOutSlowInInterpolator())
            scaleY(scale)
            scaleX(scale)
            alpha(scale)
            start()
        }
        // Clickability changes at once while the animation still runs, so a fading button already
        // ignores taps.
        view.binding.phoneNumberClear.isClickable = !TextUtils.isEmpty(editable)
        view.onTextChanged?.invoke(editable)
    }
}
