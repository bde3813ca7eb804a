package `in`.pelravex.bankconnect.screens.uploadstatment

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import `in`.pelravex.bankconnect.model.MonthList
import kotlinx.coroutines.launch

/** An accepted upload: its months are merged into the month chips; once all are in, its entity id goes on. */
internal class ShowMonthListObserver(private val fragment: UploadStatementFragment) : Observer<MonthList> {
    override fun onChanged(value: MonthList) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.populateMonths(value.months, value.entityId)
        }
    }
}
