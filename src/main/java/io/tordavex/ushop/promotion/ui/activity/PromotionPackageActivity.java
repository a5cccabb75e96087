/*
 * Offers a fixed boost for one product and posts it on tap. The screen reuses the promotion layout
 * and relabels its title and action button. promote parses the intent's product id to an int and
 * sends it with BOOST_DAYS. A response that succeeds with a TRUE body finishes the screen, any
 * other response toasts its HTTP message, and a failure toasts the error's message.
 */
package io.tordavex.ushop.promotion.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import unnamed.ApiClientManager;
import unnamed.PromotionRequest;

/** Boosts the owner's product (POST Promotion); the screen closes once the server accepts it. */
public class PromotionPackageActivity extends BaseActivity {

    public static final String PRODUCT_ID_KEY = "io.tordavexPRODUCT_ID_KEY";
    /**
     * The number of days sent with every boost and shown in the button label.
     */
    public static final int BOOST_DAYS = 7;

    public static final Companion Companion = new Companion();

    public String productId;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public static final class Companion {
        public void startActivity(Context context, String productId) {
            Intent intent = new Intent(context, PromotionPackageActivity.class);
            intent.putExtra(PRODUCT_ID_KEY, productId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        productId = getIntent().getStringExtra(PRODUCT_ID_KEY);
        ((TextView) findViewById(R.id.textView_promotion_title)).setText(R.string.boost_your_post);
        Button boost = findViewById(R.id.button_promotion_action);
        boost.setText(getString(R.string.promotion_boost_days, BOOST_DAYS));
        boost.setOnClickListener(v -> promote());
    }

    public void promote() {
        PromotionRequest request = new PromotionRequest();
        // Precondition: the extra must hold a decimal integer string, because Integer.parseInt
        // throws otherwise, and the parse is repeated on every tap.
        request.setProductId(Integer.parseInt(productId));
        request.setDays(BOOST_DAYS);
        disposable.add(ApiClientManager.getApiClientInstance().getApiService().promoteProduct(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A 2xx status is not enough on its own, because the body must be exactly
                    // Boolean.TRUE. A null or false body falls through to the toast.
                    if (response.isSuccessful() && Boolean.TRUE.equals(response.body())) {
                        finish();
                    } else {
                        Toast.makeText(this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }, error -> Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show()));
    }

    @Override
    public void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }
}
