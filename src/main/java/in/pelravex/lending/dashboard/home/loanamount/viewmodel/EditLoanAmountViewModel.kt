package `in`.pelravex.lending.dashboard.home.loanamount.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.dashboard.di.DashboardModule
import `in`.pelravex.lending.dashboard.network.CreateLoanRequest
import `in`.pelravex.lending.dashboard.network.LoanAmountCalculationResponse
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult

import kotlin.math.pow

/**
 * The loan calculator, shared by the amount screen and its edit sheet: the backend's limits and
 * rates, the chosen amount and tenure, and the instalment, fee and total they give. interest is a
 * monthly rate in percent; emiMethod "flat" charges it on the whole amount for every month, any
 * other method on the balance still owed (reducing).
 */
internal class EditLoanAmountViewModel : ViewModel() {

    private val service = DashboardModule.dashboardService()

    private lateinit var response: LoanAmountCalculationResponse

    private var amount = 0f

    private var tenure = 0

    private var ediDays = 0

    fun loanDetails(): LiveData<DataResult<LoanAmountCalculationResponse>> =
        liveData { emit(service.getLoanCalculation().getResult()) }

    fun setResponse(response: LoanAmountCalculationResponse) {
        this.response = response
        tenure = response.maxTenure
        response.ediTenures.firstOrNull()?.let { ediDays = it.ediDays }
    }

    fun response(): LoanAmountCalculationResponse = response

    /** The amount slider's bounds (minAmount, maxAmount). */
    fun amountLimits(): LoanAmountCalculationResponse = response

    fun setAmount(amount: Float) {
        this.amount = amount
    }

    fun loanAmount(): Float = amount

    fun setTenure(tenure: Int) {
        this.tenure = tenure
    }

    fun setEdiDays(days: Int) {
        ediDays = days
    }

    fun maxTenure(): Int = response.maxTenure

    fun interestRate(): Float = response.interest

    fun maxEmi(): Float = response.maxEMI

    /** The monthly instalment of amount over tenure months; the tenure is kept for the total. */
    fun emiFor(amount: Float, tenure: Int): Float {
        this.tenure = tenure
        return instalment(amount, tenure)
    }

    /** The shortest tenure whose instalment stays within maxEMI (the minimum tenure without a cap). */
    fun maxTenureFor(amount: Float): Int {
        if (response.maxEMI <= 0f) return response.minTenure
        for (months in response.minTenure..response.maxTenure) {
            if (instalment(amount, months) <= response.maxEMI) return months
        }
        return response.maxTenure
    }

    fun totalPayable(amount: Float): Float = instalment(amount, tenure) * tenure.coerceAtLeast(1)

    /** The processing fee with its GST: a percentage of the amount or a flat fee, plus the extra flat fee. */
    fun processingFee(amount: Float): Float {
        val fee = if (response.processingFeeType.equals("flat", ignoreCase = true)) response.processingFee
        else amount * response.processingFee / 100f
        return (fee + response.additionalFlatFee) * (1 + response.gst / 100f)
    }

    /** Daily instalments: the number of them in the chosen tenure. */
    fun ediCount(): Int = ediDays

    /** The chosen daily-instalment tenure (the longest offered before one is chosen). */
    fun ediMaxTenure(): Int =
        response.ediTenures.firstOrNull { it.tenure == tenure }?.tenure ?: response.ediTenures.maxOf { it.tenure }

    fun ediAmountString(amount: Float): String =
        (totalPayable(amount) / ediDays.coerceAtLeast(1)).toAmountString()

    fun calculateLoan(amount: Float, tenure: Int): LiveData<DataResult<Loan>> = liveData {
        val days = if (response.showEDI) ediDays else null
        emit(service.createLoan(CreateLoanRequest(amount, tenure, days)).getResult())
    }

    fun currentModule(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(service.getModuleInfo().getResult()) }

    private fun instalment(amount: Float, months: Int): Float {
        if (months <= 0) return amount
        val rate = response.interest / 100f
        if (rate == 0f) return amount / months
        if (response.emiMethod.equals("flat", ignoreCase = true)) return (amount + amount * rate * months) / months
        val growth = (1 + rate).toDouble().pow(months).toFloat()
        return amount * rate * growth / (growth - 1)
    }
}
