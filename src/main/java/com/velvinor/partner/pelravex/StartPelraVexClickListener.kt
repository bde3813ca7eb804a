/*
 * A click starts loading details into a fresh LiveData and mirrors its states on the details
 * fragment. The job is kept on the view model, so a repeat click cancels the earlier request.
 * Loading shows progress and disables the button, failure shows a toast, and success logs an apply
 * event and launches onboarding with the loaded details.
 */
package com.velvinor.partner.pelravex

import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.launch

class StartPelraVexClickListener(private val fragment: PelraVexDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        // Starting as Loading makes the observer show the spinner and disable the button at once.
        val liveData: MutableLiveData<Resource<PelraVexDetails>?> = MutableLiveData<Resource<PelraVexDetails>?>(Loading())
        // A new request replaces any token request that is still running
        viewModel.loadPelraVexToken?.cancel()
        viewModel.loadPelraVexToken = viewModel.viewModelScope.launch {
            viewModel.fetchPelraVexDetails(liveData)
        }
        liveData.observe(fragment.viewLifecycleOwner, Observer<Resource<PelraVexDetails>?> { result ->
            fragment.apply {
                // Reset before each state so only Loading leaves the spinner on; a null value
                // matches no branch and keeps this reset.
                binding.progressBar.visibility = View.GONE
                binding.startPelravexButton.isEnabled = true
                when (result) {
                    is Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.startPelravexButton.isEnabled = false
                    }
                    is Failure -> Toast.makeText(requireContext(), R.string.error_fatal_message, Toast.LENGTH_LONG).show()
                    is Success -> {
                        analyticsService.onPelraVexCreditActivity(AnalyticsService.PelraVexActivity.APPLY)
                        onBoardingContract.launch(result.data)
                    }
                }
            }
        })
    }
}
