package `in`.torvenor.sdk.kyc.mlkit

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutionException

/** Hands the camera screens the process's camera provider once it is ready. */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {

    val processCameraProvider: LiveData<ProcessCameraProvider> by lazy {
        val providerData = MutableLiveData<ProcessCameraProvider>()
        val future = ProcessCameraProvider.getInstance(application)
        future.addListener({
            try {
                providerData.value = future.get()
            } catch (e: ExecutionException) {
                Log.e("Torvenor", "Camera provider failed", e)
            } catch (e: InterruptedException) {
                Log.e("Torvenor", "Camera provider failed", e)
            }
        }, ContextCompat.getMainExecutor(application))
        providerData
    }
}
