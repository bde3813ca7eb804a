/*
 * Rebuilds the review screen's argument from a navigation Bundle. path has no default, so a Bundle
 * without it fails at once.
 */
package `in`.pelravex.lending.enach.screens.review

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The review screen's argument (pelravex_nach_nav_graph): the photo of the signed form.
 */
data class PelraVexEnachReviewFragmentArgs(
    val path: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVexEnachReviewFragmentArgs {
            bundle.setClassLoader(PelraVexEnachReviewFragmentArgs::class.java.classLoader)
            // getString gives null for a missing key, and the elvis turns that null into an
            // IllegalArgumentException.
            val path = bundle.getString("path")
                ?: throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            return PelraVexEnachReviewFragmentArgs(path)
        }
    }
}
