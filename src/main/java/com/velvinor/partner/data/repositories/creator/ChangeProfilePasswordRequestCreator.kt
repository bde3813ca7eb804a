/*
 * Wraps a new profile password in a ChangeProfilePasswordRequest on the Default dispatcher and
 * refuses a blank one.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.ChangeProfilePasswordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ChangeProfilePasswordRequestCreator {

    suspend fun create(
        password: String
    ): ChangeProfilePasswordRequest {
        return withContext(Dispatchers.Default) {
            // A whitespace-only password counts as blank and throws IllegalArgumentException;
            // other values are neither trimmed nor checked.
            require(password.isNotBlank()) {
                "Can't update profile password with no password!"
            }
            ChangeProfilePasswordRequest(
                password = password
            )
        }
    }
}
