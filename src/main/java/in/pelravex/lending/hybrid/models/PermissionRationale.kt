/*
 * Groups a permission string with an optional image and the name and description texts that go
 * with it.
 */
package `in`.pelravex.lending.hybrid.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class PermissionRationale(
    val permission: String,
    val image: Drawable?,
    val name: String,
    val description: String,
    val subDescription_1: String,
    val subDescription_2: String
)
