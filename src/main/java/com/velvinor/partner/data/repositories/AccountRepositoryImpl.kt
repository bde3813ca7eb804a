/*
 * Serves the account repository by passing SendAccountReactivationRequestWorker to
 * scheduleWorkerOneTime on the stored context, so the caller gets no result or error back.
 */
package com.velvinor.partner.data.repositories

import android.content.Context
import com.velvinor.partner.data.repositories.worker.SendAccountReactivationRequestWorker
import com.velvinor.partner.domain.AccountRepository

class AccountRepositoryImpl(val appContext: Context) : AccountRepository {

    override fun sendRequestForAccountReactivation() {
        appContext.scheduleWorkerOneTime(SendAccountReactivationRequestWorker::class.java)
    }
}
