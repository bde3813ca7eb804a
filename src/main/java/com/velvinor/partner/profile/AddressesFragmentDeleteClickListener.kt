/*
 * Handles a click on the address-delete dialog by disabling the address items and starting the
 * deletion in the view model's scope. A new LiveData, seeded with Loading, carries that deletion's
 * progress to a delete observer.
 */
package com.velvinor.partner.profile

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.launch

class AddressesFragmentDeleteClickListener(private val fragment: AddressesFragment, private val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.enableItems(false)

        val data = MutableLiveData<Resource<Unit>>(Loading(null))

        // Cancelling the previous job first means at most one deletion runs at a time through
        // deleteAddressJob.
        fragment.viewModel.deleteAddressJob?.cancel()
        fragment.viewModel.deleteAddressJob = fragment.viewModel.viewModelScope.launch {
            DeleteAddressAction(fragment.viewModel, index, data).execute(this)
        }

        // The observer is bound to the view lifecycle, so it stops receiving updates once the
        // fragment's view is destroyed.
        data.observe(fragment.viewLifecycleOwner, AddressesFragmentDeleteObserver(fragment))
    }
}
