package unnamed;

/**
 * The in-app web page screen; the qibla feedback link opens it with WEB_VIEW_URL_TYPE 12.
 */
public final class FeedbackIntentTarget implements IntentFactory.Addressable {
    public static final FeedbackIntentTarget INSTANCE = new FeedbackIntentTarget();

    private FeedbackIntentTarget() {
    }

    @Override
    public String getClassName() {
        // Looked up by class name, so renaming or moving that class breaks the feedback link.
        return "io.tordavex.foryou.customview.ummahwebview.TordavexWebView";
    }
}
