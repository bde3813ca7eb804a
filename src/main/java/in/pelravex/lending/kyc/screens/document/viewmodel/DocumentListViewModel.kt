package `in`.pelravex.lending.kyc.screens.document.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The document options screen's model: the options come with its navigation arguments, so it
 * holds nothing of its own.
 */
class DocumentListViewModel : ViewModel()
