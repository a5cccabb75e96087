package unnamed;

import io.tordavex.ushop.shopapi.ShopApi;

/** The shop's server client: ShopApi on the app's shared Retrofit client (ApiClient). */
public class ApiClientManager {
    private static final ApiClientManager INSTANCE = new ApiClientManager();

    public static ApiClientManager getApiClientInstance() {
        return INSTANCE;
    }

    public ShopApi getApiService() {
        // Looks up the shared client each time, so setBaseUrl takes effect.
        return ApiClient.getApiClientInstance().getService(ShopApi.class);
    }
}
