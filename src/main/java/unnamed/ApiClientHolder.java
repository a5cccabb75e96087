package unnamed;

import io.tordavex.ufeaturepad.ufeaturepadapi.FeaturePadApi;

/**
 * The feature pad's server API, on the app's Retrofit client.
 */
public final class ApiClientHolder {
    private static final ApiClientHolder INSTANCE = new ApiClientHolder();

    private ApiClientHolder() {
    }

    public static ApiClientHolder getApiClientInstance() {
        return INSTANCE;
    }

    public FeaturePadApi getApiService() {
        // Resolves the shared client on each call, so a rebuilt client is used.
        return ApiClient.getApiClientInstance().getService(FeaturePadApi.class);
    }
}
