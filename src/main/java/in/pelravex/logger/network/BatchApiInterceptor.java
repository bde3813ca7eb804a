package in.pelravex.logger.network;

import in.pelravex.common.pref.AccountPref;
import in.pelravex.common.utils.CommonUtil;
import in.pelravex.logger.init.LogInitProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the api key, authorization, hash and sdk version headers to each batch request of the
 * client it belongs to; the body is already encrypted by the converter and goes as it is.
 */
public class BatchApiInterceptor implements Interceptor {

    public final BatchApiClient client;

    public BatchApiInterceptor(BatchApiClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        AccountPref pref = new AccountPref(LogInitProvider.mContext);
        Request.Builder builder = chain.request().newBuilder();
        String apiKey = pref.getApiKey();
        if (apiKey != null) builder.addHeader("x-api-key", apiKey);
        String accessToken = pref.getAccessToken();
        if (accessToken != null) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
            String hash = CommonUtil.getHash(LogInitProvider.mContext);
            if (hash != null) builder.addHeader("hash", hash);
        }
        builder.addHeader("sdkVersionName", "0.3.3");
        return chain.proceed(builder.build());
    }
}
