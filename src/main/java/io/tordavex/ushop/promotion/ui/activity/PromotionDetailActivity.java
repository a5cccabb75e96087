/*
 * Shows one promotion's figures and lets the user cancel it while it is active. onCreate reads the
 * id, hides the action button and loads. show fills the title and insight text, and shows the
 * button only for an active promotion. cancelPromotion posts the cancel and on success loads
 * again, so the screen then follows whatever state the server reports.
 */
package io.tordavex.ushop.promotion.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import unnamed.ApiClientManager;
import unnamed.PromotedProduct;

/** A promotion's insight (GET Promotion/{id}): views, clicks, dates; an active one can be cancelled. */
public class PromotionDetailActivity extends BaseActivity {

    public static final String PROMOTION_ID_KEY = "io.tordavexPROMOTION_ID_KEY";

    public static final Companion Companion = new Companion();

    public int promotionId;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public static final class Companion {
        public void startActivity(Context context, int promotionId) {
            Intent intent = new Intent(context, PromotionDetailActivity.class);
            intent.putExtra(PROMOTION_ID_KEY, promotionId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        // Defaults to 0 when the extra is missing, and the load is still requested with that id.
        promotionId = getIntent().getIntExtra(PROMOTION_ID_KEY, 0);
        Button cancel = findViewById(R.id.button_promotion_action);
        cancel.setText(R.string.promotion_cancel);
        // The button stays hidden until a response says the promotion is active, so no cancel is
        // offered before its state is known.
        cancel.setVisibility(View.GONE);
        cancel.setOnClickListener(v -> cancelPromotion());
        load();
    }

    public void load() {
        // A failed load leaves the screen as it is.
        disposable.add(ApiClientManager.getApiClientInstance().getApiService().getPromotedProduct(promotionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> { }));
    }

    /**
     * promotion_insight receives views, clicks, start date and end date in that order, below a
     * line that reads either active or ended.
     */
    public void show(PromotedProduct promotion) {
        ((TextView) findViewById(R.id.textView_promotion_title)).setText(promotion.getTitle());
        ((TextView) findViewById(R.id.textView_promotion_details)).setText(
                getString(promotion.getActive() ? R.string.promotion_active : R.string.promotion_ended) + "\n"
                        + getString(R.string.promotion_insight, promotion.getViews(), promotion.getClicks(),
                        promotion.getStartDate(), promotion.getEndDate()));
        findViewById(R.id.button_promotion_action).setVisibility(promotion.getActive() ? View.VISIBLE : View.GONE);
    }

    public void cancelPromotion() {
        // Reloads instead of editing views, so the button and text reflect the server's state
        // after the cancel, and a failed cancel changes nothing.
        disposable.add(ApiClientManager.getApiClientInstance().getApiService().cancelPromotion(promotionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cancelled -> load(), error -> { }));
    }

    @Override
    public void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }
}
