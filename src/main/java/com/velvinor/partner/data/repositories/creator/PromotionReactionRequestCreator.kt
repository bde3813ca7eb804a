/*
 * Turns a boolean reaction into a request whose reaction text is "Yes" for true and "No" for
 * false, built on the Default dispatcher.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.PromotionReactionRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PromotionReactionRequestCreator {
    suspend fun create(isPositive: Boolean): PromotionReactionRequest =
        withContext(Dispatchers.Default) {
            return@withContext PromotionReactionRequest(
                reaction = if (isPositive) "Yes" else "No"
            )
        }
}
