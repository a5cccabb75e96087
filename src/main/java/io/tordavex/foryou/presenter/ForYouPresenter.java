/*
 * Drives the For You screen: fetches the feed, Ramadan data and a city list over RxJava 1
 * observables that run on a new thread and report on the Android main thread, then passes results
 * to the view. Saving an item goes through a Retrofit callback whose result is only logged.
 * Daily-content images are written synchronously into the default Realm for the widget. The three
 * observable requests share one subscription field, so unsubscribe cancels only the one started
 * last.
 */
package io.tordavex.foryou.presenter;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.tordavex.api.ApiClient;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;
import io.tordavex.foryou.ramadan.RamadanModel;
import io.tordavex.foryou.ramadan.ResultRamadan;
import io.tordavex.util.TordavexApplication;
import io.tordavex.widget.model.WidgetBackgroundModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForYouPresenter implements ForYouContract.Presenter{
    private String TAG = ForYouPresenter.class.getSimpleName();
    private final Context context;
    private final ForYouContract.View view;

    /**
     * Overwritten by geForYouFeed, getRamadanObservable and getCityFromAlbanianContry; earlier
     * requests stay live once replaced.
     */
    private Subscription subscription;

    public ForYouPresenter(Context context, ForYouContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        // Skips a null field (no request yet) and one already finished or cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void geForYouFeed(String metaInfo, String model_id, String ly, String Lx, String type_id) {
        // The loading animation is hidden in onNext and in onError.
        view.showLoadingLottie(true);

        // Arguments go to getForYouFeed in the order received: metaInfo, model_id, ly, Lx,
        // type_id.
        subscription  = ApiClient.getApiClientInstance().getApiService().getForYouFeed(metaInfo,model_id,ly,Lx, type_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ForYouFeedModel>>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                        view.showLoadingLottie(false);
                    }

                    @Override
                    public void onNext(List<ForYouFeedModel> tests) {
                        Log.d(TAG, "onNext: ");
                        // The list is handed to the adapter before the animation is hidden.
                        view.addForYouResponsDataToAdapter(tests);
                        view.showLoadingLottie(false);

                    }
                });
    }

    @Override
    public void saveUnsaveFYFeedItem(String metaInfo, String model_id, String ly, boolean like_unlike) {
        ApiClient.getApiClientInstance().getApiService()
                .saveUnsaveFYFeedItem( metaInfo,model_id,ly,
                        like_unlike).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if(response.isSuccessful()){

                    Log.d(TAG, "onResponse: isSuccessful  "+response.message());
                }
                else{
                    Log.d(TAG, "onResponse: "+response.message());

                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }
    @Override
    public void getRamadanObservable(String metaInfo, String model_id) {
        // Without a network connection it returns at once; the view gets no callback.
        if ( !TordavexApplication.hasNetwork())
            return;

        // The year argument is the current calendar year from the device clock.
        subscription  = ApiClient.getApiClientInstance().getApiService().getResultRamadanObservable(metaInfo,model_id, Calendar.getInstance().get(Calendar.YEAR))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<RamadanModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: "+e .getMessage());
                    }

                    @Override
                    public void onNext(List<RamadanModel> ramadanModels) {
                        // An empty list is dropped; a non-empty one is wrapped in ResultRamadan
                        // and handed over as the view's Object parameter.
                        if(ramadanModels.size()>0){
                            ResultRamadan ramdanModel = new ResultRamadan();
                            ramdanModel.setRamadanModelList(ramadanModels);
                            view.addRamadanData(ramdanModel);
                        }
                    }
                });

    }

    @Override
    public void saveImageOfDailyContentForWidget(final List<ForYouItemModel> newsList) {
        // try-with-resources closes the Realm even if the transaction throws; executeTransaction
        // runs on the calling thread and cancels the write if execute throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    List<WidgetBackgroundModel> widgetBackgroundModels = new ArrayList<>();
                    // Ids are list positions as strings, so three items give ids "0", "1" and "2";
                    // nothing is deleted here, and rows from a longer earlier list stay.
                    int counter=0;
                    for(ForYouItemModel dailyCardItemModel: newsList){
                        WidgetBackgroundModel widgetBackgroundModel = new WidgetBackgroundModel();
                        widgetBackgroundModel.setId(String.valueOf(counter));
                        widgetBackgroundModel.setImage_url(dailyCardItemModel.getContent_img_url());
                        widgetBackgroundModels.add(widgetBackgroundModel);
                        counter++;
                    }
                    realm.insertOrUpdate(widgetBackgroundModels);
                }
            });
        }
    }

    @Override
    public void getCityFromAlbanianContry(String metaInfo) {
        // The list observable also runs on a new thread and is observed on the main thread.
        subscription = ApiClient.getApiClientInstance().getApiService().getAlbanianCityListObservable(metaInfo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<AlbanianCityModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: "+e .getMessage());
                    }

                    @Override
                    public void onNext(List<AlbanianCityModel> albanianCity) {
                        // With an empty list the loading indicator is left on and no dialog opens;
                        // onError only logs, which also leaves it on.
                        if(albanianCity.size()>0){
                            view.setLoadingIndicator(false);
                            view.showDialogAlbanianCity(albanianCity);

                        }
                    }
                });
    }
}
