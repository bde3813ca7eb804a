/*
 * Stores the loaded privacy and terms versions as accepted, and throws if either is still null.
 */
package com.velvinor.partner.boarding

internal suspend fun LanguagesViewModel.acceptLegalInformation() {
    legalRepository.setAcceptedPrivacyVersion(privacyPolicyVersion!!)
    legalRepository.setAcceptedTermsAndConditionsVersion(termsAndConditionsVersion!!)
}
