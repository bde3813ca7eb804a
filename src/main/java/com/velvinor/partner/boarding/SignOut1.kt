package com.velvinor.partner.boarding

/**
 * Sign-out is passed straight to the profile repository.
 */
internal suspend fun LanguagesViewModel.signOut1() {
    profileRepository.signOut()
}
