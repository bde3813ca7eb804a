package `in`.pelravex.lending.enach.screens.nach.viewmodel

import androidx.lifecycle.ViewModel
import `in`.pelravex.lending.enach.di.NachComponentImpl
import `in`.pelravex.lending.enach.models.NachUrlResponse
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The e-mandate page for the mode chosen on the previous sheet (none for the default).
 */
class NachViewModel : ViewModel() {

    private val repo = NachComponentImpl.repository()

    suspend fun fetchNachUrl(mode: String?): DataResult<NachUrlResponse> = repo.getNachUrl(mode)
}
