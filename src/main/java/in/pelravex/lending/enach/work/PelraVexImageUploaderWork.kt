/*
 * Runs as a WorkManager job that uploads one picture for a document type and returns the server's
 * media ID as output data. Construction runs initNachComponent, which creates the shared Nach
 * component under a lock if none exists and then takes the repository from it, so repo is set
 * before doWork runs. doWork checks its two inputs, saves the content to internal storage and
 * calls uploadMedia. It then maps the outcome to success carrying "mediaId", failure carrying
 * "error_message", or a plain success for any other result.
 */
package `in`.pelravex.lending.enach.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import dagger.internal.Preconditions

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.di.CoreComponent
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.core.utils.saveToInternalStorage
import `in`.pelravex.lending.enach.repository.EnachRepository
import `in`.pelravex.lending.enach.di.NachComponentHolder
import `in`.pelravex.lending.enach.di.NachComponentImpl
import `in`.pelravex.lending.enach.di.NachComponentModule

import java.util.Objects

class PelraVexImageUploaderWork(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private lateinit var repo: EnachRepository

    override suspend fun doWork(): Result {
        val type = inputData.getString("type")
        val base64 = inputData.getString("path")

        // Both inputs are required; a null or empty one fails at once with no output data and no
        // upload.
        if (type.isNullOrEmpty() || base64.isNullOrEmpty()) {
            return Result.failure()
        }

        // The "path" input holds the picture's file path or its Base64 content. It is saved to
        // internal storage first because the upload takes a path.
        val savedPath = saveToInternalStorage(applicationContext, base64, type).path

        val result = repo.api.uploadMedia(
            documentType = type,
            path = savedPath
        ).getResult()

        return when (result) {
            is DataResult.Success -> {
                val message = result.data.mediaID

                val data = Data.Builder()
                    .putString("mediaId", message).build()

                Result.success(data)
            }
            is DataResult.Failure -> {
                val errorMessage = result.error.message

                val data = Data.Builder()
                    .putString("error_message", errorMessage)
                    .build()

                Result.failure(data)
            }
            else -> {
                Result.success()
            }
        }
    }

    private fun initNachComponent() {
        // Under the same lock as NachComponentImpl.repository(), so a screen and a worker never
        // build two components.
        synchronized(NachComponentImpl) {
            if (NachComponentHolder.component == null) {
                val coreComponent = CoreApp.coreComponent
                Objects.requireNonNull(coreComponent)
                val nachComponentModule = NachComponentModule()
                Preconditions.checkBuilderRequirement(coreComponent, CoreComponent::class.java)
                NachComponentHolder.component =
                    NachComponentImpl(
                        nachComponentModule,
                        coreComponent
                    )
            }
        }
        // This runs after the lock is released, and the cast expects the holder to store a
        // NachComponentImpl.
        this.repo = (NachComponentHolder.component as NachComponentImpl).repositoryProvider.get()
    }

    /**
     * This runs during construction, before WorkManager can call doWork, so the lateinit repo is
     * always set by then.
     */
    init {
        initNachComponent()
    }
}
