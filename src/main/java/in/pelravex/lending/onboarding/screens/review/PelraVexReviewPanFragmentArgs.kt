package `in`.pelravex.lending.onboarding.screens.review

import android.os.Bundle
import androidx.navigation.NavArgs

/** The PAN picture review's argument: the path of the picture taken. */
data class PelraVexReviewPanFragmentArgs(val fileUrl: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelraVexReviewPanFragmentArgs {
            bundle.setClassLoader(PelraVexReviewPanFragmentArgs::class.java.classLoader)
            return PelraVexReviewPanFragmentArgs(requireNotNull(bundle.getString("fileUrl")) { "fileUrl is required" })
        }
    }
}
