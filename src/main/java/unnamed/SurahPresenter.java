package unnamed;

import android.content.Context;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.foryou.api.TordavexApi;
import io.tordavex.quran.presenter.SurahContract;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a surah / daily-content item (dc/details) and sends like, save, share and halal-card-open
 * actions for it, reporting back through SurahContract.View. Current (RxJava 2) form of the old
 * io.tordavex.quran.presenter.SurahPresenter; the current API identifies the user by its session,
 * so the user id and language arguments are not sent.
 */
public class SurahPresenter {
    private static final String TAG = SurahPresenter.class.getSimpleName();
    private final SurahContract.View view;
    private final Context context;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public SurahPresenter(Context context, SurahContract.View view) {
        this.context = context;
        this.view = view;
    }

    private static TordavexApi api() {
        return ApiClient.getApiClientInstance().getService(TordavexApi.class);
    }

    /**
     * The loader is shown first and hidden on every outcome: data, null data or error.
     */
    public void getSurahObservable(String userId, String dcId, String typeId, String language) {
        view.showLoadingLottie(true);
        disposable.add(api().getResponsSurah(dcId, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responsSurah -> {
                    view.showLoadingLottie(false);
                    view.addAyahs(responsSurah);
                }, throwable -> {
                    view.showLoadingLottie(false);
                    Log.d(TAG, "getSurahObservable: " + throwable.getMessage());
                }));
    }

    public void unsubscribe() {
        disposable.clear();
    }

    public void ikeUnlikeFYFeedItem(String userId, String dcId, String typeId, boolean like) {
        api().likeUnlikeFYFeedItem(dcId, typeId, like).enqueue(logOnly("like"));
    }

    public void saveUnsaveFYFeedItem(String userId, String dcId, String typeId, boolean save) {
        api().saveUnsaveFYFeedItem(dcId, typeId, save).enqueue(logOnly("save"));
    }

    public void shareCardViewDaily(String userId, String dcId, String typeId, boolean share) {
        api().shareCardViewDaily(dcId, typeId, share).enqueue(logOnly("share"));
    }

    /**
     * Reports that the halal-card designer was opened from this daily-content item.
     */
    public void saveLogsForHalalCard(int id, boolean isDailyContent) {
        api().openHalalCard(id, isDailyContent).enqueue(logOnly("halalCard/open"));
    }

    /**
     * Fire-and-forget callback: the screen already changed, the result is only logged.
     */
    private static Callback<Boolean> logOnly(final String what) {
        return new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                Log.d(TAG, what + ": " + response.isSuccessful());
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Log.d(TAG, what + " failed: " + t.getMessage());
            }
        };
    }
}
