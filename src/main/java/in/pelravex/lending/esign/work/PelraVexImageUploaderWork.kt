/*
 * A WorkManager coroutine worker that uploads one media file and returns the server's media ID.
 * Construction makes sure the shared sign component exists and then takes a SignRepository from
 * it. doWork reads "path", "type" and "documentId" from the input data. It stops early if any of
 * them is missing, otherwise it calls uploadMedia with the type and path. The DataResult is mapped
 * to WorkManager output: "mediaId" on success, "error_message" on failure.
 */
package `in`.pelravex.lending.esign.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.di.CoreComponent
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.esign.repository.SignRepository
import `in`.pelravex.lending.esign.di.SignComponentHolder
import `in`.pelravex.lending.esign.di.SignComponentImpl
import `in`.pelravex.lending.esign.di.SignModule
import java.util.Objects

internal class PelraVexImageUploaderWork (appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    /**
     * Assigned in init, so the repository is ready before WorkManager calls doWork.
     */
    private lateinit var repo: SignRepository

    init {
        // Build the sign component once and share it through the holder, under the same lock as
        // SignComponentImpl.repository() so a screen and a worker never build two.
        synchronized(SignComponentImpl) {
            if (SignComponentHolder.component == null) {
                val coreComponent = CoreApp.coreComponent
                // Throws NullPointerException if the core app has not set its component, so the
                // worker fails to construct.
                Objects.requireNonNull(coreComponent)
                val signModule = SignModule()
                Preconditions.checkBuilderRequirement(coreComponent, CoreComponent::class.java)
                SignComponentHolder.component = SignComponentImpl(signModule, coreComponent, null)
            }
        }
        // Runs outside the lock and casts to SignComponentImpl, so a holder filled with another
        // component type throws ClassCastException here.
        repo = (SignComponentHolder.component as SignComponentImpl).repositoryProvider.get()
    }

    override suspend fun doWork(): Result {
        val filePath = inputData.getString("path")
        val fileType = inputData.getString("type")
        val documentId = inputData.getString("documentId")

        // A null or empty value for any key fails with no output data and makes no upload. For
        // example, type "" with a valid path fails here. documentId must be present even though
        // the upload does not use it.
        if(fileType.isNullOrEmpty() || filePath.isNullOrEmpty() || documentId.isNullOrEmpty()){
            return Result.failure()
        }

        val imageResult = repo.service.uploadMedia(fileType, filePath).getResult()
        return when(imageResult) {
            is DataResult.Success -> {
                val mediaId = imageResult.data.mediaID
                val outputData = Data.Builder()
                    .putString("mediaId", mediaId)
                    .build()
                Result.success(outputData)
            }
            is DataResult.Failure -> {
                // The message may be null; callers reading "error_message" must allow for that.
                val message = imageResult.error.message
                val outputData = Data.Builder()
                    .putString("error_message", message)
                    .build()
                Result.failure(outputData)
            }
            else -> {
                // Any other DataResult counts as success with empty output, so an observer reading
                // "mediaId" gets null.
                Result.success()
            }
        }
    }
}
