/*
 * Signs out through the view model's profile repository.
 */
package com.velvinor.partner.boarding

internal suspend fun LanguagesViewModel.signOutOfProfile() {
    profileRepository.signOut()
}
