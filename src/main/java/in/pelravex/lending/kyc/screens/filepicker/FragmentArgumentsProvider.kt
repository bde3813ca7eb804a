/*
 * Supplies a fragment's argument bundle to lazy navigation-argument parsing, throwing
 * IllegalStateException if the fragment has no arguments.
 */
package `in`.pelravex.lending.kyc.screens.filepicker

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
