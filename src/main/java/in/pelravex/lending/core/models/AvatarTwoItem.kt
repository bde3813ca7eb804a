/*
 * Plain holder for an image resource ID with an optional title and description.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep

@Keep
data class AvatarTwoItem(
    val imageID: Int,
    val title: String?,
    val desc: String?
)
