package `in`.pelravex.lending.creditline.screens.complete

import android.widget.Toast
import androidx.fragment.app.Fragment
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * Shows a failed call's message as a toast over the given fragment.
 */
fun DataResult.Failure<*>.toast(childFragment: Fragment) {
    Toast.makeText(childFragment.requireContext(), error.message, Toast.LENGTH_LONG).show()
}
