package unnamed;

import android.content.Context;

import io.reactivex.Observable;
import io.tordavex.foryou.home.ConfigurationModel;
import io.tordavex.ummahcore.model.MainConfigurationModel;
import retrofit2.Response;

/**
 * The main screen's configuration sync: sends the prayer-times settings and the device
 * ({@code PUT user/Configuration}) and hands on the server's answer (feature flags, caches to
 * clear, new notifications or offers).
 */
public class MainPresenter {

    protected final MainView view;
    protected final Context context;

    public MainPresenter(MainView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public Observable<MainConfigurationModel> getMainConfiguration(ConfigurationModel request) {
        // The Observable is cold. The blocking call runs once per subscription, on whatever
        // scheduler the subscriber picks, so subscribe off the main thread.
        return Observable.fromCallable(() -> {
            Response<ConfigurationResponse> response = ApiClient.getApiClientInstance().getApiService()
                    .getMainConfiguration(request).execute();
            // A failed status, empty body or missing data all become an error carrying the HTTP
            // code. A null item is never emitted, since RxJava 2 rejects null emissions.
            if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                throw new IllegalStateException("main configuration: HTTP " + response.code());
            }
            return response.body().getData();
        });
    }
}
