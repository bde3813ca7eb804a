package `in`.pelravex.lending.enach.screens.analysing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.models.CurrentModuleInfo
import `in`.pelravex.lending.enach.di.NachComponentImpl
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * The journey's module while the mandate is reviewed: its title and description.
 */
class AnalysingViewModel : ViewModel() {

    private val repo = NachComponentImpl.repository()

    fun getCurrentModuleInfo(): LiveData<DataResult<CurrentModuleInfo>> = liveData { emit(repo.fetchModuleData()) }
}
