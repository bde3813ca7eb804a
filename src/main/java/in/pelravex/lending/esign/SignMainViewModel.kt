package `in`.pelravex.lending.esign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.pelravex.lending.esign.di.SignComponentImpl
import `in`.pelravex.lending.hybrid.api.DataResult
import kotlinx.coroutines.launch

/**
 * Held by the e-sign activity: whether the agreement could be loaded (the activity shows its
 * scroll-down button only then) and whether that button may show.
 */
class SignMainViewModel : ViewModel() {

    private val repo = SignComponentImpl.repository()

    private val loaded = MutableLiveData<Boolean>()
    val documentLoaded: LiveData<Boolean> = loaded

    var canShowFab: Boolean = false

    /** Checks the agreement again; the button stays hidden until it is there. */
    fun refresh() {
        canShowFab = false
        viewModelScope.launch {
            loaded.value = repo.getAgreement() is DataResult.Success
        }
    }
}
