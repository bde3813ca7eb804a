package in.pelravex.logger.network;

import retrofit2.Retrofit;

/**
 * Holds the shared Retrofit object used to reach the server.
 */
public class ApiClientHolder {

    public static Retrofit retrofit;

    public static ApiClientHolder instance;
}
