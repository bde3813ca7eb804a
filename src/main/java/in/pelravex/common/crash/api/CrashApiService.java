package in.pelravex.common.crash.api;

/**
 * The crash-report API of the risk SDK's backend, handed out by RetrofitProvider; no call of it
 * is in this tree.
 */
public interface CrashApiService {
}
