package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import org.joda.time.LocalDate;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.foryou.api.TordavexApi;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the Ramadan day page: reads that day's prayer times from the stored table, reports
 * the view (PUT Ramadan/view) and the fast (PUT Ramadan/engage), and builds the share intent from a
 * screenshot of the page. Current (RxJava 2) form of the old io.tordavex.foryou.ramadan.RamadanPresenter.
 */
public class RamadanPresenterImpl implements RamadanPresenter {
    private static final String TAG = RamadanPresenterImpl.class.getSimpleName();
    private final Context context;
    private final RamadanView view;

    public RamadanPresenterImpl(Context context, RamadanView view) {
        this.context = context;
        this.view = view;
    }

    private static TordavexApi api() {
        return ApiClient.getApiClientInstance().getService(TordavexApi.class);
    }

    /**
     * The stored times of that date, with the user's manual corrections; null when the table has
     * no row for it.
     */
    @Override
    public PrayerTimesData getPrayerTimesForSelectedDate(String year, String month, String dayOfMonth) {
        LocalDate date = new LocalDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(dayOfMonth));
        return PrayerTimesUtil.getPrayerTimesUtilInstance(context).getPrayerTimesDataWithCorrrections(date.getYear(), date.getDayOfYear());
    }

    @Override
    public void countView(String userId, int ramadanId) {
        api().ramadan_view(ramadanId).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                Log.d(TAG, "countView: " + response.isSuccessful());
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
            }
        });
    }

    /**
     * On success the fasting button is marked; the progress dialog closes either way.
     */
    @Override
    public void ramadanEngage(String userId, int ramadanId) {
        api().ramadan_engage(ramadanId).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (response.isSuccessful())
                        view.disableFastingButton(true);
                    view.showProgress(false);
                });
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> view.showProgress(false));
            }
        });
    }

    /**
     * Draws the page into a PNG in the app's cache and hands back a send intent that grants read
     * access to it through the app's FileProvider.
     */
    @Override
    public void getShareIntent(final View page, final int dayOfRamadan) {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(page.getWidth(), 1), Math.max(page.getHeight(), 1), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        Observable.fromCallable(() -> {
            File file = new File(context.getCacheDir(), "tordavex_temp.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".contentprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT, "Ramadan " + dayOfRamadan);
            return intent;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::shareItem, throwable -> {
                    view.showProgress(false);
                    view.showMessage(throwable.getMessage());
                });
    }
}
