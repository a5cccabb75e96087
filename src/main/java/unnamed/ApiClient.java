package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import io.tordavex.R;
import io.tordavex.ummahcore.uapi.TordavexApi;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app (ApiClientProvider, ApiManager and the old ApiClient are the
 * same holder). The base URL is the string resource api_base_url, read once; tests can set it
 * with setBaseUrl. Every request carries the user's id and language in the headers "userId" and
 * "lng". Return types may be RxJava 2 or RxJava 1 observables or plain Calls; bodies are JSON.
 */
public class ApiClient {

    /**
     * Used only when no application context is registered at the first getBaseUrl call. The
     * trailing slash is kept because Retrofit requires a base URL ending in "/".
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";
    /**
     * Preference key of the user id sent in the userId header. A missing id is sent as an empty
     * header.
     */
    static final String USER_ID_KEY = "io.tordavexUSER_ID_SHARED_PREF_KEY";

    private static ApiClient instance;
    private static String baseUrl;

    private final Retrofit retrofit;
    private final TordavexApi apiService;

    private ApiClient(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The context is looked up on every request. Until AppContext is registered,
                    // requests go out without the userId and lng headers.
                    Context context = AppContext.getContext();
                    if (context != null) {
                        request.header("userId", PreferenceManager.getDefaultSharedPreferences(context).getString(USER_ID_KEY, ""));
                        // Falls back to "en" when no language was ever saved.
                        request.header("lng", PreferenceManager.getDefaultSharedPreferences(context).getString("pref_settings_language_key", "en"));
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // Lenient Gson accepts JSON that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        // Retrofit tries call adapters in the order added. RxJava 2 types match the first factory,
        // RxJava 1 Observables match the second, and plain Calls need neither.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(TordavexApi.class);
    }

    /**
     * Built lazily. After setBaseUrl clears the instance, the next call builds a new client with
     * the new URL. Services taken from the old client keep the old URL.
     */
    public static synchronized ApiClient getApiClientInstance() {
        if (instance == null) {
            instance = new ApiClient(getBaseUrl());
        }
        return instance;
    }

    /** The base URL: the one set for a test, else the resource api_base_url, else the default. */
    public static synchronized String getBaseUrl() {
        if (baseUrl == null) {
            Context context = AppContext.getContext();
            // The result is cached. If no context exists at the first call, the default stays even
            // after a context is registered later.
            baseUrl = context != null ? context.getString(R.string.api_base_url) : DEFAULT_BASE_URL;
        }
        return baseUrl;
    }

    /** Points the client at another server (e.g. the backend stand-in on a free port) and rebuilds it. */
    public static synchronized void setBaseUrl(String url) {
        // Adds the slash Retrofit requires, e.g. ".../api" becomes ".../api/". A null url throws.
        baseUrl = url.endsWith("/") ? url : url + "/";
        instance = null;
    }

    /** The app's main API (ummahcore/uapi). */
    public TordavexApi getApiService() {
        return apiService;
    }

    /** Another module's API on the same client (e.g. ShopApi, FeaturePadApi). */
    public <T> T getService(Class<T> api) {
        // Creates a new service proxy on each call, bound to this client.
        return retrofit.create(api);
    }
}
