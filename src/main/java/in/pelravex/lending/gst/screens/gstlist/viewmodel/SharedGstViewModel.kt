package `in`.pelravex.lending.gst.screens.gstlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Held by the GST activity, so the screens in it share whether a GSTIN was added; the list
 * reloads when it turns true.
 */
class SharedGstViewModel : ViewModel() {

    private val gstAdded = MutableLiveData<Boolean>()

    fun gstAddedStatus(): LiveData<Boolean> = gstAdded
}
