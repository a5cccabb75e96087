/*
 * Shows and drives one offer conversation on a product. onCreate reads the product id, offer id
 * and optional offer data from the intent, then calls send once: a fresh offer carries its text
 * and price, and any other case sends neither. Each send posts one request, and showOffer redraws
 * the message list from the response and adopts its offer id, so later sends carry that id. The
 * offer id survives recreation through the saved state, and pending requests are disposed in
 * onDestroy.
 */
package io.tordavex.ushop.offerschat.offersmessages.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.ui.widget.umessageinput.MessageInput;
import unnamed.ApiClientManager;
import unnamed.OfferListRequest;
import unnamed.OfferMessageData;
import unnamed.OfferResponse;
import unnamed.PriceFormatter;

/**
 * The private offer chat on a product between its owner and a buyer. It opens with the offer's
 * messages (Offers/getList); a new offer (no offer id yet, text and price from the product screen)
 * is sent first. The input sends a message, or a counter-offer when a price is entered.
 */
public class OffersMessageActivity extends BaseActivity implements MessageInput.InputListener {

    /**
     * These are the intent extra keys, and the offer id key also names the saved-state entry.
     */
    public static final String PRODUCT_ID_KEY = "io.tordavexPRODUCT_ID_KEY";
    public static final String OFFER_ID_KEY = "io.tordavexOFFER_ID_KEY";
    public static final String OFFER_DATA_KEY = "io.tordavexOFFER_MESSAGE_DATA_KEY";
    public static final String FROM_NOTIFICATION_KEY = "io.tordavexOFFER_FROM_NOTIFICATION_KEY";

    /**
     * Static holder, so callers launch through OffersMessageActivity.Companion.startActivity.
     */
    public static final Companion Companion = new Companion();

    public FrameLayout root_layout;
    public TextView textViewTitle;
    public LinearLayout messagesLayout;
    public MessageInput messageInput;

    public String productId;
    /**
     * Null until a response arrives for a new offer, and overwritten from every response by
     * showOffer.
     */
    public String offerId;
    public OfferMessageData offerData;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public static final class Companion {
        public void startActivity(Context context, String productId, String offerId, OfferMessageData offerData,
                                  boolean fromNotification) {
            Intent intent = new Intent(context, OffersMessageActivity.class);
            intent.putExtra(PRODUCT_ID_KEY, productId);
            intent.putExtra(OFFER_ID_KEY, offerId);
            intent.putExtra(OFFER_DATA_KEY, offerData);
            intent.putExtra(FROM_NOTIFICATION_KEY, fromNotification);
            // Android requires a new task flag when the start comes from a context that may not be
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_message);
        ButterKnife.bind(this);
        whiteNotificationStatusBar(root_layout);
        textViewTitle = findViewById(R.id.textView_offer_product_title);
        messagesLayout = findViewById(R.id.linearLayout_offer_messages);
        messageInput = findViewById(R.id.messageInput_offer);
        messageInput.setInputListener(this);

        productId = getIntent().getStringExtra(PRODUCT_ID_KEY);
        offerId = getIntent().getStringExtra(OFFER_ID_KEY);
        // The saved id wins over the intent's, because an offer created on this screen is known
        // only from a response and the intent still holds null.
        if (savedInstanceState != null) {
            offerId = savedInstanceState.getString(OFFER_ID_KEY, offerId);
        }
        offerData = (OfferMessageData) getIntent().getSerializableExtra(OFFER_DATA_KEY);
        if (offerData != null) {
            textViewTitle.setText(offerData.getProduct_title());
            // The input gets only the currency symbol, with an empty string as the first argument,
            // and only when the product has both a price and a symbol.
            if (offerData.getProduct_price() != null && offerData.getProduct_currency_symbol() != null) {
                messageInput.setPriceAndCurrency("", offerData.getProduct_currency_symbol());
            }
        }
        // The offer is sent only on first creation, with no offer id and a price present. Example:
        // offerId null and price 25.0 calls send(text, 25.0), while offerId "12" or a recreated
        // screen calls send(null, null).
        boolean newOffer = savedInstanceState == null && offerId == null && offerData != null
                && offerData.getPrice() != null;
        send(newOffer ? offerData.getText() : null, newOffer ? offerData.getPrice() : null);
    }

    /** Asks for the offer's messages, adding a message and/or a price first when given. */
    public void send(String text, Double price) {
        // Text and price may both be null, as in the opening call for an existing offer.
        OfferListRequest request = new OfferListRequest();
        request.setProductId(productId);
        request.setOfferId(offerId);
        request.setText(text);
        request.setPrice(price);
        // The request runs on the io scheduler and the result arrives on the main thread, because
        // showOffer touches views. A failure only shows a toast with the localized message, or
        // with the error's toString when that message is null.
        disposable.add(ApiClientManager.getApiClientInstance().getApiService().getOfferProductDetails(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOffer, error -> Toast.makeText(this,
                        error.getLocalizedMessage() != null ? error.getLocalizedMessage() : error.toString(),
                        Toast.LENGTH_LONG).show()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves an offer id learned from a response, which the intent never had.
        outState.putString(OFFER_ID_KEY, offerId);
    }

    public void showOffer(OfferResponse response) {
        // Adopting the returned id makes later sends carry this offer's id.
        offerId = response.getOfferId();
        // Each response redraws all rows, so earlier messages are never appended twice.
        messagesLayout.removeAllViews();
        // A null list leaves the screen empty, because the old rows were already removed.
        if (response.getMessages() == null) {
            return;
        }
        for (OfferMessageData message : response.getMessages()) {
            TextView row = new TextView(this);
            // The colour is opaque ARGB, and the padding is in raw pixels.
            row.setTextColor(0xFF212121);
            row.setPadding(0, 8, 0, 8);
            StringBuilder line = new StringBuilder("@").append(message.getBuyer_username()).append(": ");
            if (message.getText() != null && !message.getText().isEmpty()) {
                line.append(message.getText());
            }
            // A price is added in brackets after any text. Example: text "ok", symbol "$" and a
            // price give "@name: ok (label $" plus PriceFormatter's output with 2 decimals
            // requested, then ")".
            if (message.getPrice() != null) {
                line.append(" (").append(getString(R.string.offer_price)).append(" ")
                        .append(message.getProduct_currency_symbol() == null ? "" : message.getProduct_currency_symbol())
                        .append(PriceFormatter.formatStringPrice(message.getPrice(), 2)).append(")");
            }
            row.setText(line.toString());
            messagesLayout.addView(row);
        }
    }

    @Override
    public boolean onSubmit(CharSequence input) {
        send(input.toString(), null);
        return true;
    }

    /** A counter-offer: the price arrives as currency symbol + amount. */
    @Override
    public boolean onSubmit(CharSequence input, CharSequence priceWithCurrency) {
        Double price = null;
        try {
            String amount = priceWithCurrency.toString();
            // Strips the product's currency symbol when the string starts with it, and otherwise
            // drops the first character. Example: symbol "SAR" and "SAR 40" become " 40", which is
            // trimmed and parsed to 40.0.
            String symbol = offerData == null ? null : offerData.getProduct_currency_symbol();
            price = Double.parseDouble((symbol != null && amount.startsWith(symbol)
                    ? amount.substring(symbol.length()) : amount.substring(1)).trim());
        } catch (RuntimeException ignored) {
            // No number: the text goes alone.
        }
        send(input.toString(), price);
        return true;
    }

    @Override
    public void onDestroy() {
        // Disposing the pending requests stops any callback from touching views after destruction.
        disposable.clear();
        super.onDestroy();
    }
}
