package `in`.pelravex.lending.preloan.screens.address.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Held by the address activity, so its screens share: whether the business address is the one
 * being asked for (addressStatus) and whether an address was just changed.
 */
class AddressViewModel : ViewModel() {

    val addressStatus = MutableLiveData<Boolean>()

    private val addressUpdated = MutableLiveData<Boolean>()

    fun addressUpdatedFlag(): MutableLiveData<Boolean> = addressUpdated
}
