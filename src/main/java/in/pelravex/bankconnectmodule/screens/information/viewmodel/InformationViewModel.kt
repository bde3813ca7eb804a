/*
 * Tells the lending product apart by the stored loan type and fetches the session's start info as
 * LiveData.
 */
package `in`.pelravex.bankconnectmodule.screens.information.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.bankconnectmodule.model.BankConnectStartInfo
import `in`.pelravex.bankconnectmodule.network.BankConnectService
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.constants.ConstantKt
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

/** The bank connect introduction: the product it is for and the session's start info. */
class InformationViewModel : ViewModel() {

    private val service = BankConnectService.create()

    private val pref = CoreApp.coreComponent.pref()

    /**
     * True only when the stored loan type equals the credit line constant. isOverdraft checks the
     * overdraft constant the same way, so both are false for any other type.
     */
    fun isCreditLine(): Boolean = pref.getLendingLoanType() == ConstantKt.PELRAVEX_LENDING_TYPE_CREDIT_LINE

    fun isOverdraft(): Boolean = pref.getLendingLoanType() == ConstantKt.PELRAVEX_LENDING_TYPE_OVERDRAFT

    /**
     * Each call makes a new LiveData, which sends one request and emits its result once it is
     * observed.
     */
    fun fetchStartInfo(): LiveData<DataResult<BankConnectStartInfo>> = liveData { emit(service.getStartInfo().getResult()) }
}
