package in.pelravex.logger.remote.api;

import in.pelravex.common.model.request.BatchRequest;
import in.pelravex.common.model.response.StatusMessageResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The log upload of the risk SDK's log service (LogUploader's base URL).
 */
public interface LogApi {

    @POST("logs")
    Call<StatusMessageResponse> sendLogs(@Header("token") String accessToken, @Body BatchRequest<?> batch,
                                         @Header("batch-id") String batchId);
}
