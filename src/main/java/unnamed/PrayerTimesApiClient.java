/*
 * Builds a Retrofit service of PrayerTimesApi whose every request carries one fixed set of query
 * parameters. An OkHttp interceptor rewrites each outgoing URL before it is sent, and Gson turns
 * the answers into objects. Each call of the factory method makes a new client with its own
 * OkHttpClient.
 */
package unnamed;

import io.tordavex.ummahcore.foryou.prayertimes.api.PrayerTimesApi;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the prayer-times calendar API (PrayerTimesApi): the request's parameters
 * (coordinates, time zone, method, month, year, school, latitude rule) are added to each call's
 * query, on the app's server address.
 */
public class PrayerTimesApiClient {

    private final PrayerTimesApi prayerTimesApi;

    public PrayerTimesApiClient(final List<ApiParamsModel> params) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    HttpUrl.Builder url = chain.request().url().newBuilder();
                    // A null list sends the request unchanged, and a parameter whose value is null
                    // is left out. Two entries with the same name are both added, so [a=1, b=null,
                    // a=2] gives ?a=1&a=2.
                    if (params != null) {
                        for (ApiParamsModel param : params) {
                            if (param.getValue() != null) {
                                url.addQueryParameter(param.getName(), param.getValue());
                            }
                        }
                    }
                    // Only the URL is replaced; the method, headers and body of the original
                    // request are kept.
                    return chain.proceed(chain.request().newBuilder().url(url.build()).build());
                })
                .build();
        prayerTimesApi = new Retrofit.Builder()
                .baseUrl(ApiClient.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PrayerTimesApi.class);
    }

    public static PrayerTimesApiClient getPrayerTimesApiClientInstance(List<ApiParamsModel> params) {
        return new PrayerTimesApiClient(params);
    }

    public PrayerTimesApi getPrayerTimesApi() {
        return prayerTimesApi;
    }
}
