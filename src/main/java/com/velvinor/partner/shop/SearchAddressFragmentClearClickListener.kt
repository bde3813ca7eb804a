package com.velvinor.partner.shop

import android.view.View
import com.velvinor.lib_ui.utils.hideKeyboard

internal class SearchAddressFragmentClearClickListener(private val fragment: SearchAddressFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.binding.searchViewLayout.clearFocus()
        fragment.binding.searchViewLayout.editText?.setText("")
        fragment.binding.searchViewLayout.hideKeyboard()
        // Clearing shows the saved addresses again. Before they have loaded it empties the list,
        // and SearchAddressFragmentLocationObserver fills it when they arrive.
        fragment.shopLocationAdapter.updateItems(
            fragment.addressesViewModel._savedAddresses.value.orEmpty()
        )
    }
}
