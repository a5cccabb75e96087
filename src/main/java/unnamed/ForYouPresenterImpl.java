package unnamed;

import android.content.Context;
import android.util.Log;

import org.joda.time.DateTime;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.foryou.api.TordavexApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Feed presenter of the For You tab: loads the day's feed (GET dc/list), sends bookmark changes
 * (PUT dc/saved) and fetches the city list of the Albanian-speaking countries for the location
 * picker (GET PrayerTimes/cities).
 */
public class ForYouPresenterImpl implements ForYouPresenter {
    private static final String TAG = ForYouPresenterImpl.class.getSimpleName();
    private final Context context;
    private final ForYouView view;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public ForYouPresenterImpl(Context context, ForYouView view) {
        this.context = context;
        this.view = view;
    }

    private static TordavexApi api() {
        return ApiClient.getApiClientInstance().getService(TordavexApi.class);
    }

    /**
     * The full-screen loader shows while the feed loads; the feed is handed to the view before the
     * loader hides. Errors only hide the loader.
     */
    @Override
    public void geForYouFeed(String year, String dayOfYear) {
        view.showLoadingLottie(true);
        disposable.add(api().getForYouFeed(year, dayOfYear)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.addForYouResponsDataToAdapter(response);
                    view.showLoadingLottie(false);
                }, throwable -> {
                    Log.d(TAG, "geForYouFeed: " + throwable.getMessage());
                    view.showLoadingLottie(false);
                }));
    }

    /**
     * Fire and forget: the card already flipped its bookmark icon.
     */
    @Override
    public void saveUnsaveFYFeedItem(String userId, String dcId, String typeId, boolean save) {
        api().saveUnsaveFYFeedItem(dcId, typeId, save).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                Log.d(TAG, "saveUnsaveFYFeedItem: " + response.isSuccessful());
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Log.d(TAG, "saveUnsaveFYFeedItem failed: " + t.getMessage());
            }
        });
    }

    /**
     * The month (1-12) to ask prayer times for: the month of the given day of the year, or the next
     * month on the last day of a month once that day's isha has passed (the header then counts down
     * to tomorrow's fajr, which lies in the next month).
     */
    @Override
    public String getNextMonthAfterIsha(String year, String dayOfYear) {
        DateTime day = DateTime.now().withYear(Integer.parseInt(year)).withDayOfYear(Integer.parseInt(dayOfYear));
        boolean lastDayOfMonth = day.getDayOfMonth() == day.dayOfMonth().getMaximumValue();
        // The card reads tomorrow's row once the isha of today's own stored row has passed
        if (lastDayOfMonth && PrayerTimesUtil.getPrayerTimesUtilInstance(context).timeNowBiggerThanIshaa(day.getYear(), day.getDayOfYear()))
            return String.valueOf(day.plusDays(1).getMonthOfYear());
        return String.valueOf(day.getMonthOfYear());
    }

    @Override
    public void getCityFromAlbanianContry(String country) {
        view.setLoadingIndicator(true);
        disposable.add(ApiClient.getApiClientInstance().getApiService().getAlbanianCityListObservable(country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    view.setLoadingIndicator(false);
                    view.showDialogAlbanianCity(cities);
                }, throwable -> {
                    view.setLoadingIndicator(false);
                    view.showMessage(throwable.getMessage());
                }));
    }

    /**
     * Stops the running feed and city requests, so none reaches a view that is gone.
     */
    @Override
    public void unsubscribe() {
        disposable.clear();
    }
}
