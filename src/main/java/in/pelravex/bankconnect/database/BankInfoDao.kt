package `in`.pelravex.bankconnect.database

import androidx.paging.DataSource
import `in`.pelravex.bankconnect.response.BankInfo

/** The banks kept in the bank_info table (BankInfoDaoImpl is its hand-written implementation). */
interface BankInfoDao {

    /** The banks whose name or full name holds the query, by full name, paged. */
    fun searchBanks(query: String): DataSource.Factory<Int, BankInfo>
}
