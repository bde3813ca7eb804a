/*
 * Runnable that retries a batch send, counting attempts per request key in BatchApiHelper's shared
 * retryCounts map, then waiting and resending through sendBatch or calling onError.
 */
package in.pelravex.logger.network;

import android.os.SystemClock;

import in.pelravex.common.model.request.BatchRequest;
import in.pelravex.common.network.BaseResponseCallback;

/** This class defined to retry Network Request */
public class RetryTask implements Runnable {

  public final BatchApiHelper helper;
  public final String requestKey;
  public final BaseResponseCallback callback;
  public final String tag;
  public final Object request;

  /** @param helper Instance of Batch ApiHelper */
  public RetryTask(
      BatchApiHelper helper, String requestKey, BaseResponseCallback callback, String tag,
      Object request) {
    this.helper = helper;
    this.requestKey = requestKey;
    this.callback = callback;
    this.tag = tag;
    this.request = request;
  }

  @Override
  public void run() {
    Integer retryCount = BatchApiHelper.retryCounts.get(requestKey);
    // An absent key counts as zero, so the first run records 1.
    retryCount = (retryCount == null ? 0 : retryCount) + 1;
    BatchApiHelper.retryCounts.put(requestKey, retryCount);

    // Counts 1 and 2 sleep 2 and 4 seconds then resend; count 3 gives 0 and calls onError. Nothing
    // here resets the count, so count 4 waits 2 seconds again.
    final int jittered = retryCount % 3;
    if (jittered == 0) {
      // we have exceeded tries, no more retries
      callback.onError();
    } else {
      // still have tries left
      SystemClock.sleep(jittered * 2000);
      // Only a BatchRequest with a non-null tag is resent; otherwise the task ends without calling
      // the callback.
      if (this.tag != null && this.request instanceof BatchRequest) {
        helper.sendBatch(this.tag, (BatchRequest<?>) this.request, requestKey, callback);
      }
    }
  }
}
