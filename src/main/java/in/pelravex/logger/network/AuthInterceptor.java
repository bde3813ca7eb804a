/*
 * Rewrites each outgoing request before OkHttp sends it. Credentials are read from AccountPref on
 * every call, using the context held by LogInitProvider. That context must be set before the first
 * request, and a changed token takes effect on the next request.
 */
package in.pelravex.logger.network;

import in.pelravex.common.pref.AccountPref;
import in.pelravex.common.utils.CommonUtil;
import in.pelravex.logger.init.LogInitProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the gzip encoding, api key, authorization, hash and sdk version headers
 * to each request and gzips its body.
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        AccountPref pref = new AccountPref(LogInitProvider.mContext);
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        builder.addHeader("Content-Encoding", "gzip");

        String apiKey = pref.getApiKey();
        if (apiKey != null) builder.addHeader("x-api-key", apiKey);

        String accessToken = pref.getAccessToken();
        // The hash header goes out only together with a bearer token.
        if (accessToken != null) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
            String hash = CommonUtil.getHash(LogInitProvider.mContext);
            if (hash != null) builder.addHeader("hash", hash);
        }

        builder.addHeader("sdkVersionName", "0.3.3");

        RequestBody body = request.body();
        if (body != null) {
            // The body is replaced by its gzipped form and the method is kept. Content-Encoding is
            // added above even when the request has no body.
            builder.method(request.method(), in.pelravex.logger.utils.CommonUtil.gzip(body));
        }

        request = builder.build();
        return chain.proceed(request);
    }
}
