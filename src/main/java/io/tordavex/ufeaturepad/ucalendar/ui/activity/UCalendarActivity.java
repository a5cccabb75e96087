/*
 * Shows this year's events at once from the local Realm cache, then fetches the year's list from
 * the API on an IO thread and, back on the main thread, replaces that year in the cache and
 * redraws from it. show keeps the public events list in step with the rows on screen and shows the
 * empty view when there are none. A failed request is ignored, so the cached rows stay.
 */
package io.tordavex.ufeaturepad.ucalendar.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.ufeaturepad.ucalendar.model.UCalendarModel;
import unnamed.ApiClient;

/**
 * The Islamic calendar: this year's events (GET Calendar/events?year=), kept in Realm so they
 * show offline, each with its date.
 */
public class UCalendarActivity extends BaseActivity {

    public ListView listView;
    public TextView emptyView;
    public final List<UCalendarModel> events = new ArrayList<>();
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Read once in onCreate, so the title, the cache lookups and the request all use the same
     * year.
     */
    private int year;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucalendar);
        listView = findViewById(R.id.ucalendar_list);
        emptyView = findViewById(R.id.ucalendar_empty);
        findViewById(R.id.ucalendar_back).setOnClickListener(v -> finish());
        year = Calendar.getInstance().get(Calendar.YEAR);
        ((TextView) findViewById(R.id.ucalendar_title)).setText(getString(R.string.ucalendar_title, year));
        // Loading the cache first gives the screen content before the network answers.
        show(loadStored(year));
        disposable.add(ApiClient.getApiClientInstance().getApiService().getCalendarEvents(year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    store(year, list);
                    // Reloads from Realm rather than showing the response, so the rows get the
                    // dayOfYear order that loadStored sorts by.
                    show(loadStored(year));
                }, throwable -> {
                }));
    }

    /**
     * Copies the results out of Realm before the instance is closed, since managed objects cannot
     * be read after close, then sorts the copy by day of year ascending.
     */
    private static List<UCalendarModel> loadStored(int year) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<UCalendarModel> list = new ArrayList<>(realm.copyFromRealm(
                    realm.where(UCalendarModel.class).equalTo("year", year).findAll()));
            list.sort((a, b) -> Integer.compare(a.getDayOfYear(), b.getDayOfYear()));
            return list;
        } finally {
            realm.close();
        }
    }

    private static void store(int year, List<UCalendarModel> list) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                // Deleting the year's rows and inserting the new ones in one transaction means a
                // reader never sees half a year; an empty response clears the year.
                r.where(UCalendarModel.class).equalTo("year", year).findAll().deleteAllFromRealm();
                for (UCalendarModel m : list) {
                    // Each event is stamped with the requested year so that the year filter in
                    // loadStored finds it.
                    m.setYear(year);
                    r.insert(m);
                }
            });
        } finally {
            realm.close();
        }
    }

    /** "12 Mar: Title" for an event on day 71 of its year. */
    public static String formatEvent(UCalendarModel event) {
        // clear() removes the current time so only the year and day set below count; a day of year
        // below 1 is raised to 1, so day 0 shows as 1 Jan.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, event.getYear());
        c.set(Calendar.DAY_OF_YEAR, Math.max(1, event.getDayOfYear()));
        return new SimpleDateFormat("d MMM", Locale.ENGLISH).format(c.getTime()) + ": " + event.getTitle();
    }

    private void show(List<UCalendarModel> list) {
        events.clear();
        events.addAll(list);
        List<String> rows = new ArrayList<>();
        for (UCalendarModel e : list) rows.add(formatEvent(e));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending request, so its callbacks do not touch views after the
        // activity is destroyed.
        disposable.clear();
    }
}
