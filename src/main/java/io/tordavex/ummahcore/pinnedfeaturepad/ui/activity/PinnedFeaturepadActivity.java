/*
 * Builds one checkbox per feature-pad app and skips the coming-soon placeholder. It uses the
 * stored list, or the full app list when nothing is stored. The apps and switches lists are filled
 * together, so index i of one belongs to index i of the other, and save() depends on that pairing.
 * On Save, each choice is passed back per app and collected into a FeaturepadItem, which is sent
 * to the server in the background. The screen closes at once and does not wait for the reply.
 */
package io.tordavex.ummahcore.pinnedfeaturepad.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.pinnedfeaturepad.model.FeaturepadItem;
import io.tordavex.ummahcore.ufeaturepad.FeaturePadeItemAppModel;
import unnamed.ApiClient;
import unnamed.EventBusHolder;
import unnamed.FeaturePadEvent;
import unnamed.FeaturePadRepository;

/**
 * The feature pad's pin editor: one switch an app; Save stores the pins, sends them to the server
 * (PUT FeaturePad/preference) and tells the feature pad to reload (FEATURE_PAD_CHANGES_MADE).
 */
public class PinnedFeaturepadActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    /** Kotlin-style entry point, as the callers use it. */
    public static final class Companion {
        private Companion() {
        }

        public void startActivity(Context context) {
            Intent intent = new Intent(context, PinnedFeaturepadActivity.class);
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public final List<FeaturePadeItemAppModel> apps = new ArrayList<>();
    public final List<CheckBox> switches = new ArrayList<>();
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinned_featurepad);
        List<FeaturePadeItemAppModel> stored = FeaturePadRepository.getFeaturePadListItems();
        // A null or empty list means nothing is stored yet, so the screen falls back to the full
        // list of apps with their default states.
        if (stored == null || stored.isEmpty()) {
            stored = FeaturePadRepository.getAllApps(this);
        }
        LinearLayout list = findViewById(R.id.pinned_featurepad_list);
        for (FeaturePadeItemAppModel app : stored) {
            // The placeholder gets no switch and no entry in apps, so save() never sees it either.
            if (app.getItemId() == FeaturePadRepository.COMING_SOON) {
                continue;
            }
            CheckBox box = new CheckBox(this);
            box.setText(FeaturePadRepository.getFeaturePadTitle(app.getItemId()));
            box.setChecked(app.getState());
            list.addView(box);
            // The app and its checkbox are added in the same step, which keeps the two lists the
            // same length and in the same order.
            apps.add(app);
            switches.add(box);
        }
        findViewById(R.id.pinned_featurepad_close).setOnClickListener(v -> finish());
        findViewById(R.id.pinned_featurepad_save).setOnClickListener(v -> save());
    }

    /** Stores the pins, sends them to the server and closes. */
    public void save() {
        FeaturepadItem preference = new FeaturepadItem();
        for (int i = 0; i < apps.size(); i++) {
            FeaturePadeItemAppModel app = apps.get(i);
            // Reading by index relies on the pairing: switches.get(i) is the box made for
            // apps.get(i).
            boolean pinned = switches.get(i).isChecked();
            // A new model carrying the app's id and name with the checkbox's state is handed over
            // for each app, whether or not its state changed.
            FeaturePadRepository.saveFeaturePadItem(new FeaturePadeItemAppModel(app.getItemId(), app.getItemName(), pinned));
            // An id that matches no case leaves its flag false in the preference sent to the
            // server.
            switch (app.getItemId()) {
                case FeaturePadRepository.QIBLA: preference.setQibla(pinned); break;
                case FeaturePadRepository.CALENDAR: preference.setCalendar(pinned); break;
                case FeaturePadRepository.NEARBY_MOSQUES: preference.setNearby_mosques(pinned); break;
                case FeaturePadRepository.HALAL_PLACES: preference.setHalal_places(pinned); break;
                case FeaturePadRepository.FORTRESS_OF_THE_MUSLIM: preference.setFortress_of_the_muslim(pinned); break;
                case FeaturePadRepository.HALAL_CARD: preference.setHalalcard(pinned); break;
                case FeaturePadRepository.KAABA_LIVE: preference.setKaaba_live(pinned); break;
                case FeaturePadRepository.QURAN: preference.setQuran(pinned); break;
                default: break;
            }
        }
        // This is posted before the request starts, so the feature pad reloads even when the
        // server call later fails.
        EventBusHolder.getBus().post(FeaturePadEvent.FEATURE_PAD_CHANGES_MADE);
        // The application context is kept for the error toast because the activity finishes
        // straight away and may be destroyed before the reply arrives.
        final Context appContext = getApplicationContext();
        // The success result is ignored. On failure only a no-connection toast shows, and the pins
        // already passed to saveFeaturePadItem stay as they were.
        ApiClient.getApiClientInstance().getApiService().setFeaturePadItems(preference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                }, throwable -> Toast.makeText(appContext, R.string.no_internet_connection, Toast.LENGTH_SHORT).show());
        // The screen closes without waiting for the request, which keeps running on the io
        // scheduler.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
    }
}
