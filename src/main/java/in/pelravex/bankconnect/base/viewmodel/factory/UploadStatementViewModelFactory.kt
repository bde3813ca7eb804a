/*
 * Lets ViewModelProvider make the upload screen's view model with its repository, which a
 * no-argument construction could not pass.
 */
package `in`.pelravex.bankconnect.base.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.pelravex.bankconnect.screens.uploadstatment.repository.UploadRepository
import `in`.pelravex.bankconnect.screens.uploadstatment.viewmodel.UploadStatementViewModel

/** Makes the upload screen's UploadStatementViewModel over its upload repository. */
class UploadStatementViewModelFactory(private val repository: UploadRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel, which then gets an
        // UploadStatementViewModel; any other class reaches the exception.
        if (modelClass.isAssignableFrom(UploadStatementViewModel::class.java)) {
            return UploadStatementViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name}")
    }
}
