/*
 * Publishes the configured phone number and mail as a contact item, then stores the same pair in
 * app settings.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.ContactUsConfig
import com.velvinor.partner.home.model.HomeContactItem

/**
 *
 * Load contact details
 */
internal suspend fun HomeViewModel.loadContactInfo(widgetHost: ContactUsConfig) {
    contactItemFlow.emit(
        HomeContactItem(
            phoneNumber = widgetHost.mobileNumber,
            emailId = widgetHost.mail,
        )
    )
    appSettings.setContactDetails(
        widgetHost.mobileNumber,
        widgetHost.mail
    )
}
