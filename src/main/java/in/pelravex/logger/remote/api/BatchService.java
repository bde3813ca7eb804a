package in.pelravex.logger.remote.api;

import in.pelravex.common.model.request.BatchRequest;
import in.pelravex.common.model.response.StatusMessageResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The batch upload of the risk SDK's data service: the tag is the endpoint under the base URL
 * (for example "datasource/individual/permissions").
 */
public interface BatchService {

    @POST("{tag}")
    Call<StatusMessageResponse> postBatch(@Path(value = "tag", encoded = true) String tag,
                                          @Body BatchRequest<?> batch, @Header("batch-id") String batchId);
}
