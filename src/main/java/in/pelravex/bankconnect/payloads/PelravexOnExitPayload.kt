/*
 * Holds nullable entity and link ids, with a message defaulting to "User exit".
 */
package `in`.pelravex.bankconnect.payloads

import androidx.annotation.Keep

@Keep
data class PelravexOnExitPayload(
    val entityId: String?,
    val linkId: String?,
    val message: String = "User exit"
)
