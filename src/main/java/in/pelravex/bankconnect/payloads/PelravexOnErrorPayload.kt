/*
 * Immutable holder of nullable session, link, entity, bank and message strings.
 */
package `in`.pelravex.bankconnect.payloads

import androidx.annotation.Keep

@Keep
data class PelravexOnErrorPayload(
    val sessionId: String?,
    val linkId: String?,
    val entityId: String?,
    val bank: String?,
    val message: String?
)
