/*
 * Starts a credit-limit increase on click: the button is disabled to block repeated taps, and a
 * fresh LiveData handed to the view model is observed for the result while the fragment's view
 * exists.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.FinanceState
import com.velvinor.partner.domain.Resource

class IncreaseCreditClickListener(private val fragment: ProfileFinanceFragment, private val state: FinanceState) : View.OnClickListener {

    override fun onClick(view: View) {
        view.isEnabled = false
        MutableLiveData<Resource<Unit>>().also { fragment.viewModel.increaseCreditLimit(state.infoId, it) }.observe(fragment.viewLifecycleOwner, IncreaseCreditResultObserver(fragment, view))
    }

}
