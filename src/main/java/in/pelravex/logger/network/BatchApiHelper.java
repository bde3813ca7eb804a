package in.pelravex.logger.network;

import android.os.AsyncTask;

import com.google.gson.GsonBuilder;

import in.pelravex.common.auth.AuthClientUser;
import in.pelravex.common.model.request.BatchRequest;
import in.pelravex.common.model.response.StatusMessageResponse;
import in.pelravex.common.network.BaseResponseCallback;
import in.pelravex.common.network.converters.EncryptConverterFactory;
import in.pelravex.common.utils.CommonUtil;
import in.pelravex.common.utils.SkipExclusionStrategy;
import in.pelravex.logger.Logger;
import in.pelravex.logger.init.LogInitProvider;
import in.pelravex.logger.remote.api.BatchService;

import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** This class defined to send logs and catches HTTP Error codes for retry */
public class BatchApiHelper {

  public static volatile BatchApiHelper instance = null;

  /**
   * Retry attempts keyed by request name; RetryTask reads and updates these counts.
   */
  public static volatile Map<String, Integer> retryCounts = new ConcurrentHashMap<>();

  public final Logger logger = Logger.getLogger("BatchApiHelper");

  /**
   * Sends a batch request
   *
   * @param tag tag keyword for Network request
   * @param batchRequest Define Body Of Request
   * @param readableTag name used in the log messages
   * @param callback For Success and Failure Response
   */
  public <T> void sendBatch(
      String tag, final BatchRequest<T> batchRequest, String readableTag,
      BaseResponseCallback callback) {
    // Double-checked locking: the read outside the lock skips locking once the client exists, and
    // the check inside the lock keeps two threads from both creating one.
    BatchApiClient client;
    if (BatchApiClient.instance != null) {
      client = BatchApiClient.instance;
    } else {
      synchronized (BatchApiClient.class) {
        if (BatchApiClient.instance == null) {
          BatchApiClient.instance = new BatchApiClient();
        }
        client = BatchApiClient.instance;
      }
    }
    // the Retrofit client is built only once
    if (BatchApiClient.retrofit == null) {
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
      retrofitBuilder.baseUrl("https://api.service.example/v3/");
      OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      // Connects and reads each time out after 29 seconds; a timeout arrives in onFailure as
      // SocketTimeoutException.
      httpBuilder.connectTimeout(29L, unit);
      httpBuilder.readTimeout(29L, unit);
      // The interceptor gets the shared client, so every batch request passes through it.
      httpBuilder.addInterceptor(new BatchApiInterceptor(client));
      retrofitBuilder.client(httpBuilder.build());
      AuthClientUser user = new AuthClientUser(LogInitProvider.mContext);
      // Request and response bodies go through the encrypting converter with keys from
      // AuthClientUser, and Gson skips the fields that SkipExclusionStrategy excludes.
      retrofitBuilder.addConverterFactory(EncryptConverterFactory.create(new GsonBuilder()
          .addSerializationExclusionStrategy(new SkipExclusionStrategy()).create(), user.getEncryptKey(),
          user.getDecryptKey()));
      BatchApiClient.retrofit = retrofitBuilder.build();
    }
    // A service proxy is made on each call, and the batch id is sent with the tag. The result is
    // handled later, off this call, by SendCallback.
    BatchApiClient.retrofit.create(BatchService.class).postBatch(tag, batchRequest,
        batchRequest.getId()).enqueue(new SendCallback<>(tag, readableTag, batchRequest, callback));
  }

  /**
   * Handles one batch response. An "OK" status calls onSuccess and any other status calls onFail.
   * A 429 or 5xx schedules a retry, and any other HTTP error calls onError.
   */
  public class SendCallback<T> implements Callback<StatusMessageResponse> {

    public final String tag;
    public final String requestName;
    public final BatchRequest<T> request;
    public final BaseResponseCallback callback;

    public SendCallback(
        String tag, final String requestName, final BatchRequest<T> request,
        BaseResponseCallback callback) {
      this.tag = tag;
      this.requestName = requestName;
      this.request = request;
      this.callback = callback;
    }

    /**
     * Invoked for a received HTTP response.
     * <p>
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call {@link Response#isSuccessful()} to determine if the response indicates success.
     */
    @Override
    public void onResponse(Call<StatusMessageResponse> call, Response<StatusMessageResponse> response) {
      if (response.isSuccessful()) {
        if (response.body() != null) {
          StatusMessageResponse statusMessageResponse = response.body();
          String status = statusMessageResponse.getStatus();
          // Only the exact string "OK" counts as success; a null status goes to onFail.
          if (status != null && status.equals("OK")) {
            callback.onSuccess();
          } else {
            callback.onFail();
            logger.error("Status", status);
            logger.error("Message", statusMessageResponse.getMessage());
          }
        } else {
          logger.error(requestName + " Response is null");
        }
      } else {
        final String errorMessage =
            CommonUtil.errorMessage(response.errorBody(), response.message());
        // The status code here only picks the log message; the retry decision is made below.
        if (response.code() == 401) {
          logger.error(requestName + " Failed Authentication", errorMessage);
        } else if (response.code() == 403) {
          logger.error(requestName + " Failed Authorization", errorMessage);
        } else if (response.code() == 404) {
          logger.error(requestName + " Endpoint not found on the server");
        } else if (response.code() == 429) {
          logger.error(requestName + " Rate Limit", errorMessage);
        } else {
          logger.error(requestName + " Error Message", errorMessage);
        }

        // For example, 503 or 429 resend through RetryTask, while 400 or 404 go straight to
        // onError. RetryTask sleeps, so it runs on AsyncTask's executor and not on the thread
        // delivering this response.
        if (response.code() == 429 || response.code() >= 500) {
          // rate limit or server error, retry the same batch
          AsyncTask.execute(new RetryTask(BatchApiHelper.this, requestName, callback, tag, request));
        } else {
          // bad request on client side, don't retry
          callback.onError();
        }
      }
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     */
    @Override
    public void onFailure(Call<StatusMessageResponse> call, Throwable t) {
      // Timeouts get a fixed message; for any other throwable, CommonUtil parses its message.
      if (t instanceof SocketTimeoutException) {
        logger.error(requestName + " Network Timeout");
      } else {
        final String errorMessage = CommonUtil.parseFailureResponse(t.getMessage());
        logger.error(requestName + " Failure Message", errorMessage);
      }
    }
  }
}
