package `in`.pelravex.lending.enach.screens.review.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.enach.di.NachComponentImpl
import `in`.pelravex.lending.enach.models.MediaUploadRequest
import `in`.pelravex.lending.hybrid.api.DataResult

/**
 * Hands in the uploaded photo of the signed mandate; the customer's stored profile gives the
 * active loan.
 */
class ReviewViewModel : ViewModel() {

    private val repo = NachComponentImpl.repository()

    fun getUserProfile(): LendingCorePref = repo.pref

    fun uploadMedia(request: MediaUploadRequest): LiveData<DataResult<Message>> =
        liveData { emit(repo.submitPhysicalMandate(request)) }
}
