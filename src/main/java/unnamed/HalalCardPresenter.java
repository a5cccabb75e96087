/*
 * Sends a card's share log to the server through the shared API client.
 */
package unnamed;

import android.app.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The design tool's server call: the share log of a card (PUT halalCard/share). */
public class HalalCardPresenter {
    private final Object view;
    private final Activity activity;

    public HalalCardPresenter(Object view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void saveHalalCardLogs(HalalCardShareModel shareModel) {
        // Retrofit's enqueue queues the call off the calling thread. Both callbacks are empty, so
        // neither the answer nor a failure reaches the caller.
        ApiClientHolder.getApiClientInstance().getApiService().saveLogsHalalCard(shareModel).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
            }
        });
    }
}
