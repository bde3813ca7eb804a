package `in`.pelravex.bankconnect.database

import androidx.paging.DataSource
import `in`.pelravex.bankconnect.response.BankInfo

/** The banks kept in the bank_info table (BankInfoDaoImpl is its hand-written implementation). */
interface BankInfoDao {

    /** The banks whose name or full name holds the query, by full name, paged. */
    fun searchBanks(query: String): DataSource.Factory<Int, BankInfo>

    /** The first banks of the last list the server sent, in its order, paged. */
    fun popularBanks(limit: Int): DataSource.Factory<Int, BankInfo>

    /** Replaces the stored banks with the server's list, keeping its order. */
    fun replaceBanks(banks: List<BankInfo>)
}
