/*
 * Fills the screen in two steps: first from the ReferralGameItem parcel placed in the intent by
 * startActivity, then from the getReferralGameDetails answer, which runs on the io scheduler and
 * is handled on the main thread. The answer replaces the title only when it has one, and adds the
 * description and the count of joined friends. onDestroy disposes of the subscription so a late
 * answer does not touch the views.
 */
package io.tordavex.ummahcore.ureferral.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import unnamed.ApiClient;
import unnamed.ReferralGameItem;

/**
 * The referral game of the For You card: its title, the user's referral code, its end date, and
 * from {@code GET user/getReferralGameDetails} how the game works and how many friends joined.
 */
public class ReferralDetailsActivity extends BaseActivity {

    /**
     * Extra key shared by startActivity, which stores the game, and onCreate, which reads it back.
     */
    static final String GAME_KEY = "io.tordavexREFERRAL_GAME_KEY";

    public TextView textView_referral_title;
    public TextView textView_referral_number;
    public TextView textView_valid_date;
    public TextView textView_referral_description;
    public TextView textView_referrals_count;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void startActivity(Context context, ReferralGameItem game) {
        Intent intent = new Intent(context, ReferralDetailsActivity.class);
        // Stored as a Parcelable and read back with getParcelableExtra in onCreate.
        intent.putExtra(GAME_KEY, game);
        // NEW_TASK lets callers start the screen from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_details);
        whiteNotificationStatusBar(findViewById(R.id.root_layout));
        findViewById(R.id.imageView_back).setOnClickListener(v -> onBackPressed());
        textView_referral_title = findViewById(R.id.textView_referral_title);
        textView_referral_number = findViewById(R.id.textView_referral_number);
        textView_valid_date = findViewById(R.id.textView_valid_date);
        textView_referral_description = findViewById(R.id.textView_referral_description);
        textView_referrals_count = findViewById(R.id.textView_referrals_count);

        ReferralGameItem game = getIntent().getParcelableExtra(GAME_KEY);
        // Without a game, title, code and date keep their layout contents until the details answer
        // arrives.
        if (game != null) {
            textView_referral_title.setText(game.getTitle());
            textView_referral_number.setText(game.getReferral_code());
            // The timestamp is in seconds and is multiplied by 1000 for Date, which expects
            // milliseconds; 86400 becomes 86,400,000 ms. MEDIUM style in the device's default
            // locale.
            textView_valid_date.setText(getString(R.string.referral_ends_on,
                    DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(game.getEnd_time_ts() * 1000))));
        }

        disposables.add(ApiClient.getApiClientInstance().getApiService().getReferralGameDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details -> {
                    // A null title keeps the one from the intent.
                    if (details.getTitle() != null) textView_referral_title.setText(details.getTitle());
                    textView_referral_description.setText(details.getDescription());
                    // The count chooses the plural form and also fills its placeholder: in English
                    // 1 uses the "one" form and 3 the "other" form.
                    textView_referrals_count.setText(getResources().getQuantityString(R.plurals.referral_friends_joined,
                            details.getReferrals_count(), details.getReferrals_count()));
                }, error -> textView_referral_description.setText(R.string.no_internet_connection)));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
