package `in`.pelravex.lending.od.screens.transaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.od.network.OdApiService
import `in`.pelravex.lending.od.remote.Transactions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The overdraft's transactions as a CSV report: the ledger is fetched again and written to the
 * chosen file.
 */
class TransactionViewModel : ViewModel() {

    private val service: OdApiService =
        CoreApp.coreComponent.retrofit().create(OdApiService::class.java)

    private var outputFile: File? = null

    fun setOutputFile(file: File) {
        outputFile = file
    }

    fun outputFile(): File? = outputFile

    /** Every ledger movement, oldest period first; null when the ledger could not be fetched. */
    fun transactionStream(): LiveData<List<Transactions>?> = liveData {
        val result = service.getLedgerEntries().getResult()
        emit(if (result is DataResult.Success) result.data.ledger_entries.flatMap { it.transactions } else null)
    }

    /** Writes one line a movement under a header; false when there is no file or it can't be written. */
    suspend fun saveTransactions(file: File?, transactions: List<Transactions>): Boolean =
        withContext(Dispatchers.IO) {
            if (file == null) return@withContext false
            try {
                file.bufferedWriter().use { writer ->
                    writer.write("Date,Description,Type,Amount\n")
                    transactions.forEach {
                        writer.write("${it.date},\"${it.description.replace("\"", "\"\"")}\",${it.type},${it.amount}\n")
                    }
                }
                true
            } catch (e: java.io.IOException) {
                false
            }
        }
}
