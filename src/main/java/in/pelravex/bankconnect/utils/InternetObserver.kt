package `in`.pelravex.bankconnect.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import `in`.pelravex.logger.Logger

class InternetObserver(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val callback: (Boolean) -> Unit
) : LifecycleObserver {

    companion object {
        private val TAG: String = InternetObserver::class.java.simpleName
        private val DBG = false
    }

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (DBG) Logger.d("$TAG.onAvailable")
            // Drops callbacks that arrive after disable() clears the flag.
            if (enable) {
                if (DBG) Logger.d("$TAG.onAvailable triggered")
                callback(true)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            if (enable) {
                callback(false)
            }
        }
    }

    private val networkReceiver = object : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context, intent: Intent) {
            updateConnection()
        }
    }

    private fun registerNetworkCallback() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun registerNetworkRequest() {
        val builder = NetworkRequest.Builder().apply {
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
    }

    private fun registerReceiver() {
        context.registerReceiver(
            networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * Guards registration so the same NetworkCallback is never registered or unregistered twice,
     * since ConnectivityManager throws in either case.
     */
    private var enable = false

    private fun unRegisterNetworkRequest() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun unregisterNetworkCallback() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun unregisterReceiver() {
        context.unregisterReceiver(networkReceiver)
    }

    @Suppress("DEPRECATION")
    private fun updateConnection() {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A missing active network is reported as disconnected.
        if (enable) {
            callback(activeNetworkInfo?.isConnected == true)
        }
    }

    @Keep
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun connect() {
        if (DBG) Logger.d("$TAG.connect")
        enable()
    }

    fun disable() {
        // Only the first call after enable() unregisters; repeated calls do nothing.
        if (enable) {
            enable = false
            if (DBG) Logger.d("$TAG.disable")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                unregisterNetworkCallback()
            } else {
                unRegisterNetworkRequest()
            }
        }
    }

    @Keep
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disconnect() {
        if (DBG) Logger.d("$TAG.disconnect")
        disable()
    }

    fun enable() {
        if (DBG) Logger.d("Current State: ${lifecycle.currentState}")
        // Registers nothing unless the lifecycle is at least STARTED. A call in an earlier state
        // has no effect and must be repeated later.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !enable) {
            enable = true
            // registerDefaultNetworkCallback exists only from API 24. Older devices use a request
            // that matches cellular, Wi-Fi or Ethernet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                registerNetworkCallback()
            } else {
                registerNetworkRequest()
            }
        }
    }
}
