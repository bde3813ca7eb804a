/*
 * Runs as a WorkManager job that uploads one image. It reads a type and a source path from its
 * input data, saves the image with saveToInternalStorage and uploads the saved file's path through
 * the injected UploadRepository. The result is returned as output data: a mediaId on success or an
 * error_message on failure.
 */
package `in`.pelravex.lending.onboarding.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.core.utils.saveToInternalStorage
import `in`.pelravex.lending.onboarding.di.ComponentHolder
import `in`.pelravex.lending.onboarding.di.DaggerOnBoardingComponent
import `in`.pelravex.lending.onboarding.di.OnBoardingComponent
import `in`.pelravex.lending.onboarding.di.OnBoardingModuleBuilder
import `in`.pelravex.lending.onboarding.network.UploadResponse
import `in`.pelravex.lending.onboarding.repository.UploadRepository
import java.io.File

class PelraVexPanImageUploaderWork(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    /**
     * The onboarding component lives in a shared holder. It is built here only while the holder is
     * still null, so later workers reuse the existing one.
     */
    init {
        if (ComponentHolder.component == null) {
            val appComponent = CoreApp.coreComponent
            ComponentHolder.component = DaggerOnBoardingComponent
                .builder()
                .onBoardingModuleBuilder(OnBoardingModuleBuilder())
                .coreComponent(
                    appComponent
                ).build()
        }
    }


    lateinit var repo: UploadRepository

    /**
     * This block must stay below the one above, because initializers run in declaration order and
     * this one needs the component that block may have just created. The cast throws if the holder
     * contains a different OnBoardingComponent implementation.
     */
    init {
        repo = ((ComponentHolder.component as OnBoardingComponent) as DaggerOnBoardingComponent)
            .uploadRepositoryProvider.get()
    }

    override suspend fun doWork(): Result {
        val image = inputData.getString("type")
        val stringPath = inputData.getString("path")
        // Both keys are required. If either is missing or empty, the work fails with no output
        // data and nothing is uploaded.
        if (image.isNullOrEmpty() || stringPath.isNullOrEmpty()) {
            return Result.failure()
        } else {
            val file: File = saveToInternalStorage(
                applicationContext,
                stringPath,
                image
            )
            return when (val response = repo.uploadService.uploadFile(image, file.path)
                .getResult()) {
                is DataResult.Success<*> -> {
                    val mediaId =
                        (response.data as UploadResponse).mediaId
                    val data = Data.Builder()
                        .putString("mediaId", mediaId)
                        .build()
                    Result.success(data)
                }
                is DataResult.Failure -> {
                    val data = Data.Builder()
                        .putString("error_message", response.error.message)
                        .build()
                    Result.failure(data)
                }
                else -> {
                    // Any DataResult other than Success or Failure ends up here and counts as
                    // success, but without a mediaId.
                    Result.success()
                }
            }
        }
    }
}
