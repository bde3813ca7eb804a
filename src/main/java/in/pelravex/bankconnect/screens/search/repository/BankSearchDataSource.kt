package `in`.pelravex.bankconnect.screens.search.repository

import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import `in`.pelravex.bankconnect.database.BankConnectDatabase
import `in`.pelravex.bankconnect.response.BankInfo

/** Where the bank search reads from (the bank connect database) and the list its results go to. */
class BankSearchDataSource(val database: BankConnectDatabase) {

    val bankListLiveData = MediatorLiveData<PagedList<BankInfo>>()
}
