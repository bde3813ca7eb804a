/*
 * Builds a mail body string from four stored user settings, suspending on the first value of each
 * flow in turn, then writes the result into the view model's _mailBody.
 */
package com.velvinor.partner.home

import kotlinx.coroutines.flow.first

class MailBodyUpdater(private val viewModel: HomeViewModel) {
    suspend fun update() {
        val userNo = viewModel.appSettings.getUserMobileNumber().first()
        val userId = viewModel.appSettings.getUserId().first()
        val userFirm = viewModel.appSettings.getUserFirmName().first()
        val userState = viewModel.appSettings.getUserStateName().first()
        viewModel._mailBody.value = "+91$userNo, User id: $userId, $userFirm, $userState"
    }
}
