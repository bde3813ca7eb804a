package `in`.pelravex.lending.onboarding.shared.consent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The onboarding's state shared by its screens (scoped to the activity): whether the customer
 * confirmed the PAN read from the card.
 */
class ConsentViewModel : ViewModel() {

    private val panConfirmed = MutableLiveData<Boolean>()

    fun panConfirmed(): MutableLiveData<Boolean> = panConfirmed

    fun status(): LiveData<Boolean> = panConfirmed
}
