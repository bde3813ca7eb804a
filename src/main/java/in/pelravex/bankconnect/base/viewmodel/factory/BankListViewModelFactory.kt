/*
 * Supplies ViewModels that need a constructor argument. Which private field is set depends on the
 * public constructor used, and create builds only the ViewModel whose dependency is present.
 */
package `in`.pelravex.bankconnect.base.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.pelravex.bankconnect.screens.search.repository.BankSearchDataSource
import `in`.pelravex.bankconnect.screens.search.viewmodel.SearchViewModel
import `in`.pelravex.bankconnect.screens.selectbank.repository.BankRepository
import `in`.pelravex.bankconnect.screens.selectbank.viewmodel.SelectBankViewModel

/**
 * Makes the bank list's ViewModels over the repository it is given: SelectBankViewModel over the
 * bank repository, SearchViewModel over the search's data source.
 */
internal class BankListViewModelFactory private constructor(
    private val bankRepository: BankRepository?,
    private val searchDataSource: BankSearchDataSource?
) : ViewModelProvider.Factory {

    constructor(repository: BankRepository) : this(repository, null)

    constructor(dataSource: BankSearchDataSource) : this(null, dataSource)

    /**
     * The casts are unchecked because T is erased; the isAssignableFrom test before each cast is
     * what makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // A class match alone is not enough. A factory made from a data source and asked for
        // SelectBankViewModel reaches the exception, as does any class that both branches reject.
        modelClass.isAssignableFrom(SelectBankViewModel::class.java) && bankRepository != null ->
            SelectBankViewModel(bankRepository) as T
        modelClass.isAssignableFrom(SearchViewModel::class.java) && searchDataSource != null ->
            SearchViewModel(searchDataSource) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
