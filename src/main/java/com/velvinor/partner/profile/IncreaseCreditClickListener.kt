package com.velvinor.partner.profile

import android.view.View
import com.velvinor.partner.domain.FinanceState

class IncreaseCreditClickListener(private val fragment: ProfileFinanceFragment, private val state: FinanceState) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disabled before the request so repeated taps send no duplicate requests. It is
        // re-enabled only on a failure other than FORBIDDEN.
        view.isEnabled = false
        fragment.viewModel.increaseCreditLimit(state.infoId).observe(fragment.viewLifecycleOwner, IncreaseCreditResultObserver(fragment, view))
    }

}
