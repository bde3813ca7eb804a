/*
 * Uploads log batches asynchronously and turns the HTTP outcome into calls on a
 * BaseResponseCallback. upload reuses or builds the shared Retrofit client, creates the LogApi
 * service and enqueues the request, so it returns before any response arrives. UploadCallback
 * reports success when the body's status is OK and failure for any other status. It reports an
 * error for most HTTP errors. It hands 429 and 5xx responses to RetryRunnable, which sleeps and
 * then calls upload again with the same arguments.
 */
package in.pelravex.logger.network;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.pelravex.common.model.request.BatchRequest;
import in.pelravex.common.model.response.StatusMessageResponse;
import in.pelravex.common.network.BaseResponseCallback;
import in.pelravex.common.utils.SkipExclusionStrategy;
import in.pelravex.logger.Logger;
import in.pelravex.logger.remote.api.LogApi;
import in.pelravex.logger.utils.CommonUtil;

import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * It is responsible for communication with the server.
 * Sends log to server by calling an api and retries if it is not successful until
 * maximum of three attempts.
 */
public class LogUploader {

    public static LogUploader instance;
    public final Logger logger = Logger.getLogger("a");
    /**
     * Retry counts keyed by log tag and shared by every uploader. It is a concurrent map because
     * retries update it from background threads.
     */
    public static Map<String, Integer> retryCounts = new ConcurrentHashMap<>();

    /**
     * @param <T>         the type parameter
     * @param accessToken the access token
     * @param batch       the batch
     * @param logTag      the log tag
     * @param callback    the callback
     */
    public <T> void upload(String accessToken, BatchRequest<T> batch, String logTag, BaseResponseCallback callback) {
        synchronized (ApiClientHolder.class) {
            if (ApiClientHolder.instance == null) {
                ApiClientHolder.instance = new ApiClientHolder();
            }
        }
        // The client is built only when none is stored yet; later uploads reuse its 29-second
        // timeouts, its AuthInterceptor and its Gson converter.
        if (ApiClientHolder.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://api.service.example/v2/");
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(29, TimeUnit.SECONDS);
            httpClient.readTimeout(29, TimeUnit.SECONDS);
            httpClient.addInterceptor(new AuthInterceptor());
            builder.client(httpClient.build());
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.addSerializationExclusionStrategy(new SkipExclusionStrategy());
            Gson gson = gsonBuilder.create();
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            ApiClientHolder.retrofit = builder.build();
        }
        LogApi apiService = ApiClientHolder.retrofit.create(LogApi.class);
        Call<StatusMessageResponse> call = apiService.sendLogs(accessToken, batch, batch.getId());
        // The callback keeps the token, the tag and the batch, so a retry can resend exactly this
        // request.
        call.enqueue(new UploadCallback<>(accessToken, logTag, batch, callback));
    }

    /**
     * An inner class rather than a static one, so it can use the outer logger and pass
     * LogUploader.this to a retry.
     */
    public class UploadCallback<T> implements Callback<StatusMessageResponse> {

        public final String authToken;
        public final String logTag;
        public final BatchRequest<T> request;
        public final BaseResponseCallback uploadCallback;

        public UploadCallback(String authToken, String logTag, BatchRequest<T> request, BaseResponseCallback uploadCallback) {
            this.authToken = authToken;
            this.logTag = logTag;
            this.request = request;
            this.uploadCallback = uploadCallback;
        }

        @Override
        public void onResponse(Call<StatusMessageResponse> call, Response<StatusMessageResponse> response) {
            if (response.isSuccessful()) {
                StatusMessageResponse alarmManagerResponse = response.body();
                if (alarmManagerResponse != null) {
                    String status = alarmManagerResponse.getStatus();
                    // The comparison is case-sensitive, and a null status is treated like any
                    // other non-OK value.
                    if (status != null && status.equals("OK")) {
                        uploadCallback.onSuccess();
                    } else {
                        uploadCallback.onFail();
                        logger.error("Status", status);
                        logger.error("Message", alarmManagerResponse.getMessage());
                    }
                } else {
                    // A successful response with no body is only logged; no callback method is
                    // invoked.
                    logger.error(logTag + " Response is null");
                }
            } else {
                // errorMessage is computed once and reused by the code-specific log lines below.
                String errorMessage = CommonUtil.errorMessage(logger, response.errorBody(), response.raw().message());
                if (response.raw().code() == 401) {
                    logger.error(logTag + " Failed Authentication", errorMessage);
                } else if (response.raw().code() == 403) {
                    logger.error(logTag + " Failed Authorization", errorMessage);
                } else if (response.raw().code() == 404) {
                    logger.error(logTag + " Endpoint not found on the server");
                } else if (response.raw().code() == 429) {
                    logger.error(logTag + " Rate Limit", errorMessage);
                } else {
                    logger.error(logTag + " Error Message", errorMessage);
                }
                // For example, a 503 or a 429 schedules a retry and leaves the callback to
                // RetryRunnable, while a 400 or a 401 calls onError at once.
                if (response.raw().code() == 429 || response.raw().code() >= 500) {
                    // Runs on AsyncTask's default executor because RetryRunnable sleeps before it
                    // resends.
                    AsyncTask.execute(new RetryRunnable(LogUploader.this, logTag, uploadCallback, authToken, request));
                } else {
                    uploadCallback.onError();
                }
            }
        }

        @Override
        public void onFailure(Call<StatusMessageResponse> call, Throwable t) {
            // Network failures, timeouts included, are only logged; they neither retry nor invoke
            // the callback.
            if (t instanceof SocketTimeoutException) {
                logger.error(logTag + " Network Timeout");
            } else {
                logger.error(logTag + " Failure Message", CommonUtil.parseFailureResponse(logger, t.getMessage()));
            }
        }
    }

}
