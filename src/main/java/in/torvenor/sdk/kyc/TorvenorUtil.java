package in.torvenor.sdk.kyc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Base64;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Helpers the KYC screens share: network and permission checks, the event broadcasts that the
 * sessions' receivers turn into onTorvenor...EventTracker calls, and the client's auth header.
 */
public final class TorvenorUtil {

    private TorvenorUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** True when every one of the permissions is granted. */
    public static boolean permissionsGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The broadcast action of this session's events: the random key that startNativeSession
     * stored under the preference [key] (file and key share the name), or "" before any session.
     */
    public static String getAction(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, "");
    }

    /** Sends [message] to the session's event receiver (extra "message"). */
    public static void sendBroadcastMessage(Context context, String message) {
        sendBroadcastMessage(context, message, null);
    }

    /** As above, with the event's data (extra "data") when there is some. */
    public static void sendBroadcastMessage(Context context, String message, String data) {
        Intent intent = new Intent(getAction(context, "TORVENOR_EVENT_TRACKER_KEY"));
        intent.putExtra("message", message);
        if (data != null) intent.putExtra("data", data);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** Deletes the file, and the app-private copy of the same name when the path cannot be deleted. */
    public static void deleteFile(Context context, File file) {
        if (file == null) return;
        if (file.exists() && !file.delete()) {
            context.deleteFile(file.getName());
        }
    }

    /** A short buzz when a liveness step is done. */
    public static void doVibration(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    /** The Authorization header of the client's API calls, as TorvenorMainActivity builds it for the offline upload. */
    public static String generateBearerToken(String clientId, String clientSecret) {
        return "Bearer " + Base64.encodeToString((clientId + ":" + clientSecret).getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
