/*
 * Supplies the fragment's arguments bundle to NavArgsLazy, and throws IllegalStateException when
 * the fragment has no arguments set.
 */
package `in`.pelravex.lending.kyc.screens.camera

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(fragment: Fragment): Function0<Bundle> {
  private val fragment = fragment
  override fun invoke(): Bundle {
    val arguments = fragment.arguments
    return arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
