package `in`.pelravex.lending.creditline.screens.payment

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a failed call's message under the given fragment's screen.
 */
fun Fragment.snackBarError(error: Throwable, fragment: Fragment) {
    Snackbar.make(fragment.requireView(), error.message.orEmpty(), Snackbar.LENGTH_LONG).show()
}
