package com.velvinor.partner.domain

interface AccountRepository {

    /** Asks in the background for a deactivated account to be reactivated. */
    fun sendRequestForAccountReactivation()
}
