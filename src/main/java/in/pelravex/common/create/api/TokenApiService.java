package in.pelravex.common.create.api;

import androidx.annotation.Keep;

import in.pelravex.common.create.model.request.FcmRequest;
import in.pelravex.common.model.response.StatusMessageResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * TokenApiService interface contains the API for sending the FCM token to the server
 */
public interface TokenApiService {
    /**
     * Posts to fcmtoken under the base URL and parses the reply as StatusMessageResponse.
     */
    @Keep
    @POST("fcmtoken")
    Call<StatusMessageResponse> sendTokenData(@Body FcmRequest body);
}
