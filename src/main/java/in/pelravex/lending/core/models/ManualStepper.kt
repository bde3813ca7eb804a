/*
 * Holds a mutable title, desc, optional image Int and stepId.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep

@Keep
data class ManualStepper(
    var title: String,
    var desc: String,
    var image: Int?,
    var stepId: Int
)
