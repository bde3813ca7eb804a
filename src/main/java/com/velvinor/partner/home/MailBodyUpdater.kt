package com.velvinor.partner.home

import kotlinx.coroutines.flow.first

class MailBodyUpdater(private val viewModel: HomeViewModel) {
    /**
     * Suspends until all four settings emit once; later changes are not picked up.
     */
    suspend fun update() {
        val userNo = viewModel.appSettings.userMobileNumber.first()
        val userId = viewModel.appSettings.userId.first()
        val userFirm = viewModel.appSettings.userFirmName.first()
        val userState = viewModel.appSettings.userStateName.first()
        viewModel._mailBody.value = "+91$userNo, User id: $userId, $userFirm, $userState"
    }
}
