/*
 * Holds only a user's name; Keep shields it from code shrinking.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep

@Keep
data class PelraVexUser(
    val name: String
)
