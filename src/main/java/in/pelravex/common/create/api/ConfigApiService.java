package in.pelravex.common.create.api;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * ConfigApiService interface contains APIs related to configuration
 */
public interface ConfigApiService {

    /**
     * The path is relative to the Retrofit base URL; the Object body type leaves the response body
     * type open.
     */
    @Keep
    @GET("config")
    Call<Object> getConfig();

}
