package com.velvinor.partner.shop

import com.velvinor.partner.error.ErrorLayout

// Error action: hide the error and retry the upload
internal class ConfirmImageRetryUploadOnError(private val fragment: ConfirmImageFragment) :
    Function1<ErrorLayout, Unit> {
    override fun invoke(it: ErrorLayout) {
        // Dismisses the error first so it does not sit over the new attempt's progress.
        it.dismiss()
        fragment.uploadImage()
    }
}
