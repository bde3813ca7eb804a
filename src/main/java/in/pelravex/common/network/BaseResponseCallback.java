package in.pelravex.common.network;

/**
 * Outcome of a batch sent to the risk SDK's backend: success ("OK"), fail (another status) or
 * error (an HTTP error that is not retried, or the retries used up).
 */
public abstract class BaseResponseCallback {

    public abstract void onSuccess();

    public void onFail() {
    }

    public void onError() {
    }
}
