/*
 * Runs one retry step for a failed upload. It raises the attempt count for the log tag in
 * LogUploader, then either reports an error or sleeps and resends the stored batch. The second
 * constructor argument is the log tag used as the retry key, and label carries the access token
 * that is passed back to upload.
 */
package in.pelravex.logger.network;

import android.os.SystemClock;

import in.pelravex.common.model.request.BatchRequest;
import in.pelravex.common.network.BaseResponseCallback;

public class RetryRunnable implements Runnable {

    public final LogUploader uploader;
    public final String endpointKey;
    public final BaseResponseCallback callback;
    public final String label;
    public final Object payload;

    public RetryRunnable(LogUploader uploader, String endpoint, BaseResponseCallback callback, String label, Object payload) {
        this.uploader = uploader;
        this.endpointKey = endpoint;
        this.callback = callback;
        this.label = label;
        this.payload = payload;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        Integer attempts = uploader.retryCounts.get(endpointKey);
        if (attempts == null) attempts = 0;
        // The count is never reset in this class. For one tag, attempts 1, 2, 3 and 4 give a 2 s
        // wait, a 4 s wait, an onError and then a 2 s wait again.
        uploader.retryCounts.put(endpointKey, ++attempts);
        // every third consecutive retry gives up, otherwise waits 2 or 4 seconds and retries
        int remainder = attempts % 3;
        if (remainder == 0) {
            callback.onError();
        } else {
            SystemClock.sleep(remainder * 2000);
            // Without a token or a BatchRequest payload, nothing is resent and the callback is not
            // called.
            if (label != null && payload != null)
                if (payload instanceof BatchRequest) {
                    uploader.upload(label, (BatchRequest) payload, endpointKey, callback);
                }
        }
    }
}
