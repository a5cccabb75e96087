/*
 * onCreate builds the screen with the apply button disabled and asks for the game details through
 * RxJava, doing the network work on the io scheduler and handling the answer on the main thread; a
 * non-null game id enables the button. applyCode checks the typed code, disables the button and
 * sends code and gameId through a Retrofit callback. Success shows a toast and closes the screen;
 * rejection or a failed request re-enables the button and shows a message. Skip closes the screen
 * without sending anything.
 */
package io.tordavex.ummahcore.ureferral.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;

/**
 * Shown once after the first sign-in: the user may enter the referral code of the friend who
 * invited them to the running referral game ({@code PUT user/referralCode}), or skip.
 */
public class AddReferralActivity extends BaseActivity {

    public EditText editText_referral_code;
    public Button button_apply;
    public TextView textView_message;

    /** The running game, from {@code GET user/getReferralGameDetails}; null until it arrives. */
    public String gameId;

    /**
     * Holds the game-details subscription so onDestroy can dispose of it, keeping a late answer
     * from touching the views of a destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddReferralActivity.class);
        // NEW_TASK lets callers start the screen from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_referral);
        whiteNotificationStatusBar(findViewById(R.id.root_layout));
        editText_referral_code = findViewById(R.id.editText_referral_code);
        button_apply = findViewById(R.id.button_apply);
        textView_message = findViewById(R.id.textView_message);
        findViewById(R.id.textView_skip).setOnClickListener(v -> finish());
        button_apply.setOnClickListener(v -> applyCode());
        // Stays disabled until a game id arrives, so a tap cannot send a code without a game.
        button_apply.setEnabled(false);

        disposables.add(ApiClient.getApiClientInstance().getApiService().getReferralGameDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(game -> {
                    gameId = game.getId();
                    // A null id leaves the button disabled.
                    button_apply.setEnabled(gameId != null);
                }, error -> showMessage(getString(R.string.referral_no_game))));
    }

    public void applyCode() {
        String code = editText_referral_code.getText().toString().trim();
        // A blank or whitespace-only code shows a prompt and sends no request.
        if (code.isEmpty()) {
            showMessage(getString(R.string.referral_enter_code));
            return;
        }
        // Disabled while the request runs so repeated taps do not send the code twice.
        button_apply.setEnabled(false);
        ApiClient.getApiClientInstance().getApiService().applyReferralCode(code, gameId).enqueue(new Callback<Void>() {
            // The answer may arrive on the network thread; the screen is updated on the main one.
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                runOnUiThread(() -> {
                    // isSuccessful covers HTTP 2xx; any other status is taken as an invalid code
                    // and the user may try again.
                    if (response.isSuccessful()) {
                        Toast.makeText(getApplicationContext(), R.string.referral_code_added, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        button_apply.setEnabled(true);
                        showMessage(getString(R.string.referral_code_not_valid));
                    }
                });
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Reached when no HTTP answer came back, so the no-connection message is shown and
                // the button is re-enabled.
                runOnUiThread(() -> {
                    button_apply.setEnabled(true);
                    showMessage(getString(R.string.no_internet_connection));
                });
            }
        });
    }

    /**
     * Once shown, the message stays visible and is only replaced by the next one.
     */
    private void showMessage(String message) {
        textView_message.setText(message);
        textView_message.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // clear disposes of the pending subscription, so its callbacks cannot run after the screen
        // is gone.
        disposables.clear();
        super.onDestroy();
    }
}
