package `in`.pelravex.bankconnect.screens.selectbank.repository

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import `in`.pelravex.bankconnect.api.BankApiClient
import `in`.pelravex.bankconnect.data.Resource
import `in`.pelravex.bankconnect.database.BankConnectDatabase
import `in`.pelravex.bankconnect.prefs.BankPreferences
import `in`.pelravex.bankconnect.response.BankInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The banks of the session's link: fetched from the backend into the bank_info table, whose rows
 * the bank list pages (the first ones, in the server's order, as the popular banks).
 */
class BankRepository(
    private val apiClient: BankApiClient,
    val preferences: BankPreferences,
    private val database: BankConnectDatabase
) {

    val popularBankPagedList: LiveData<PagedList<BankInfo>> =
        database.getCompanion().popularBanks(POPULAR_BANK_COUNT).toLiveData(pageSize = POPULAR_BANK_COUNT)

    val bankPagedList: LiveData<PagedList<BankInfo>> =
        database.getCompanion().searchBanks("").toLiveData(pageSize = 20)

    /** Fetches the link's banks, stores them and whether the credits have expired, and answers the list. */
    suspend fun fetchBankList(): Resource<List<BankInfo>> = withContext(Dispatchers.IO) {
        try {
            val response = apiClient.service.getBankList(preferences.apiKey.first(), preferences.linkId.first())
            val body = response.body()
            if (response.isSuccessful && body != null) {
                preferences.saveExpired(body.isExpired)
                database.getCompanion().replaceBanks(body.banks)
                Resource.success(body.banks)
            } else {
                Resource.error(response.errorBody()?.string() ?: response.message())
            }
        } catch (e: IOException) {
            Resource.error(e.message)
        }
    }

    companion object {
        private const val POPULAR_BANK_COUNT = 6
    }
}
