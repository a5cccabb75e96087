/*
 * Builds its four children in code in one horizontal row and routes the send button to onSubmit,
 * which chooses between the two InputListener callbacks depending on whether the price field is
 * shown and filled. State is shared across calls: currency, set by setPriceAndCurrency, prefixes
 * the price at send time, and the typing flag lets the text watcher report a start only once per
 * run of typing. A typing listener exists only if the object given to setInputListener also
 * implements TypingListener, so setInputListener must be called for typing reports to work.
 */
package io.tordavex.ummahcore.ui.widget.umessageinput;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line message composer: the sender's picture (the "attachment" button), the text field, an
 * optional price field (for offers: set with setPriceAndCurrency) and a send button.
 * Send calls InputListener.onSubmit(text), or onSubmit(text, currency + price) when a price is
 * entered; the text is cleared when the listener returns true. A listener that is also a
 * TypingListener is told when typing starts and when the field becomes empty again.
 */
public class MessageInput extends LinearLayout {

    public interface InputListener {
        boolean onSubmit(CharSequence input);

        /**
         * Called with the untrimmed Editable of the text field and the currency-prefixed price;
         * the one-argument form gets trimmed text.
         */
        boolean onSubmit(CharSequence input, CharSequence replyMessage);
    }

    public interface TypingListener {
        void onStartTyping();

        void onStopTyping();
    }

    /** A composer whose attachment button shows the sender; it hears typing like TypingListener. */
    public interface AttachmentListener extends TypingListener {
    }

    private final ImageView attachmentButton;
    private final EditText inputEditText;
    private final EditText priceEditText;
    private final TextView sendButton;
    private InputListener inputListener;
    private TypingListener typingListener;
    /**
     * Empty by default, so a price sent without a currency is not prefixed with "null".
     */
    private String currency = "";
    /**
     * True after onStartTyping was sent and until the field is empty again.
     */
    private boolean typing;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 40 dp in pixels, used for the picture's width and height and for the send button's
        // padding.
        int size = (int) (40 * getResources().getDisplayMetrics().density);

        attachmentButton = new ImageView(context);
        addView(attachmentButton, new LayoutParams(size, size));

        inputEditText = new EditText(context);
        inputEditText.setId(View.generateViewId());
        inputEditText.setHint("…");
        // Zero width with weight 1 makes the text field take whatever width the other children
        // leave.
        addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        priceEditText = new EditText(context);
        // The number class with the decimal flag gives a keyboard for digits and a decimal point.
        priceEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Hidden until setPriceAndCurrency; its visibility is what onSubmit uses to choose the
        // offer path.
        priceEditText.setVisibility(GONE);
        addView(priceEditText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        sendButton = new TextView(context);
        sendButton.setText("➤");
        // A quarter of the picture size on each side: at density 2.0, size is 80 px and padding 20
        // px.
        sendButton.setPadding(size / 4, 0, size / 4, 0);
        sendButton.setOnClickListener(v -> onSubmit());
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a typing listener the typing flag is never updated.
                if (typingListener == null) {
                    return;
                }
                // A start is sent only on the change from empty to non-empty; a stop is sent every
                // time the text ends up empty, including when a successful send clears it.
                if (s.length() > 0 && !typing) {
                    typing = true;
                    typingListener.onStartTyping();
                } else if (s.length() == 0) {
                    typing = false;
                    typingListener.onStopTyping();
                }
            }
        });
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
        // A listener that is not a TypingListener leaves any earlier typing listener in place.
        if (inputListener instanceof TypingListener) {
            this.typingListener = (TypingListener) inputListener;
        }
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public ImageView getAttachmentButton() {
        return attachmentButton;
    }

    public TextView getButton() {
        return sendButton;
    }

    /** Shows the price field (an offer) filled with price, prefixed by the currency on send. */
    public void setPriceAndCurrency(String price, String currency) {
        // A null currency becomes empty, so the price is sent alone.
        this.currency = currency == null ? "" : currency;
        priceEditText.setVisibility(VISIBLE);
        priceEditText.setText(price);
    }

    private void onSubmit() {
        if (inputListener == null) {
            return;
        }
        boolean handled;
        // A filled price wins: for currency "€" and price " 12.5 " the second argument is "€12.5",
        // even if the text is empty. With an empty price, trimmed text is sent alone; if both are
        // empty nothing is sent.
        if (priceEditText.getVisibility() == VISIBLE) {
            String price = priceEditText.getText().toString().trim();
            if (!price.isEmpty()) {
                handled = inputListener.onSubmit(inputEditText.getText(), currency + price);
            } else if (inputEditText.getText().toString().trim().length() > 0) {
                handled = inputListener.onSubmit(inputEditText.getText().toString().trim());
            } else {
                return;
            }
        } else {
            CharSequence text = inputEditText.getText().toString().trim();
            if (text.length() == 0) {
                return;
            }
            handled = inputListener.onSubmit(text);
        }
        // Only the text is cleared, and only when the listener returns true; the price stays, and
        // unhandled text stays for another try.
        if (handled) {
            inputEditText.setText("");
        }
    }
}
