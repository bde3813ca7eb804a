/*
 * Packs user feedback into its request body on Dispatchers.Default, passing the reason and the
 * text through unchanged.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.FeedbackRequestData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FeedbackRequestCreator {

    suspend fun create(
        subReason: String,
        reason: String,
        feedback: String
    ): FeedbackRequestData = withContext(Dispatchers.Default) {
        // A blank subReason gives an empty list rather than a list holding one blank entry.
        val subReasons = if (subReason.isNotBlank()) listOf(subReason) else emptyList()
        FeedbackRequestData(
            mainReason = reason,
            feedback = feedback,
            subReason = subReasons
        )
    }
}
