/*
 * Settings of the CONTACT_US dashboard widget: the mail address and the phone number it carries.
 */
package com.velvinor.partner.domain

data class ContactUsConfig(val mail: String, val mobileNumber: String) : DashboardWidgetConfig
