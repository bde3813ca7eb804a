/*
 * Runs each command later on the UI thread by posting it to the main looper.
 */
package `in`.torvenor.sdk.kyc.video

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainExecutor: Executor{
    private val handler = Handler(Looper.getMainLooper())
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
