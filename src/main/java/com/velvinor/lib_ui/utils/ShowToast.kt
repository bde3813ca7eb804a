/*
 * Shows a toast from a context or a fragment, given either a string resource id or text, with
 * Toast.LENGTH_SHORT unless another duration is passed.
 */
package com.velvinor.lib_ui.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.showToast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/**
 * The fragment forms go to the context forms through requireContext, which throws
 * IllegalStateException if the fragment is not attached.
 */
fun Fragment.showToast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
    requireContext().showToast(message, duration)
}

fun Fragment.showToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    requireContext().showToast(message, duration)
}
