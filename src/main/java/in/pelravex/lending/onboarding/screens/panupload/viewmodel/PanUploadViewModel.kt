package `in`.pelravex.lending.onboarding.screens.panupload.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The ViewModel the PAN upload and scan-info screens name: both only lead on to the next screen
 * and keep no state, so it holds nothing.
 */
class PanUploadViewModel : ViewModel()
