package `in`.pelravex.bankconnect.screens.securityverify.viewmodel

import `in`.pelravex.bankconnect.utils.VerificationStep

/** What the bank asks for during the net-banking login, and the data it sent with the request. */
data class SecurityVerifyEvent(val verificationStep: VerificationStep, val neededDataFrom: String)
