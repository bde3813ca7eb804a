package in.pelravex.common.create.api;

import androidx.annotation.Keep;

import in.pelravex.common.create.model.request.CreateUserRequest;
import in.pelravex.common.create.model.response.CreateUserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * CreateApiService interface contains token_generator API
 */
public interface CreateApiService {
    /**
     * The configured converter serializes the body and parses the reply as CreateUserResponse.
     */
    @Keep
    @POST("token_generator")
    Call<CreateUserResponse> createUser(@Body CreateUserRequest body);
}
