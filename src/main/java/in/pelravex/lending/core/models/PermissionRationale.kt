/*
 * Immutable holder pairing an optional image with a name and description, kept intact by code
 * shrinkers.
 */
package `in`.pelravex.lending.core.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
internal data class PermissionRationale(
    val image: Drawable?,
    val name: String,
    val description: String
)
