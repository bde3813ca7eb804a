/*
 * Collects the views under a root whose tag equals a given string, searching all nested layouts.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification.validator

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep

@Keep
object DynamicViewTagHelper {
    private fun addViewWhenContainsTag(
        tempArray: ArrayList<View>,
        tempView: View,
        tag: String
    ) {

        if (tempView.tag != null) {
            if (tempView.tag == tag) {
                tempArray.add(tempView)
            }
        }
    }
    fun getViewsByTag(root: ViewGroup, tag: String): List<View> {
        val tempArray: ArrayList<View> = ArrayList()
        val childCount = root.childCount
        for (i in 0 until childCount) {
            val tempView = root.getChildAt(i)
            if (tempView is ViewGroup) {
                // Depth-first: a group's matching descendants are added before the group itself,
                // so for root children A (holding B) and C, all tagged, the result is B, A, C.
                tempArray.addAll(getViewsByTag(tempView, tag))
            }
            addViewWhenContainsTag(tempArray, tempView, tag)
        }
        return tempArray
    }
}
