package in.pelravex.logger.network;

import retrofit2.Retrofit;

/**
 * Holds the shared Retrofit object of the batch uploads (BatchApiHelper).
 */
public class BatchApiClient {

    public static Retrofit retrofit;

    public static BatchApiClient instance;
}
