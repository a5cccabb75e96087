package unnamed;

/**
 * Keys of the notification preferences. Each is the local preference key and, except for the two
 * Friday reminders, also the field name the server's {@code Notifications/preferences} uses; the
 * Friday reminders share the keys the prayer reminders and MainActivity read (the prayer area's
 * pref_reminders_sura_al_kehf_key / pref_reminders_salawats_kehf_key strings; see
 * PushNotificationSettingsPresenter.SERVER_FIELDS).
 */
public final class PreferenceKeys {

    private PreferenceKeys() {
    }

    /**
     * Each value is both the local preference key and the server field, so changing one breaks
     * values already stored under the old key.
     */
    public static final String DAILY_CONTENT_ID = "readDailyContent";
    /**
     * The server names this field differently; PushNotificationSettingsPresenter.SERVER_FIELDS
     * maps it.
     */
    public static final String SURAH_KAHF_ID = "pref_al_kahf_key";
    public static final String SALAWAT_ID = "pref_salawat_key";
    public static final String PRODUCT_ANNOUNCEMENTS_ID = "informAboutFeatures";
    public static final String MARKETPLACE_COMMENTS_ID = "productCommentNotify";
    public static final String MARKETPLACE_REVIEW_ID = "productReviewNotify";
    public static final String PRODUCT_NEW_OFFER_ID = "productOfferMakeNotify";
    public static final String PRODUCT_CANCEL_OFFER_ID = "productOfferCancelledNotify";
    public static final String MARKETPLACE_ACCEPT_ORDER_ID = "productOfferAcceptNotify";

    /**
     * The email keys follow the same rule as the push keys above.
     */
    public static final String EMAIL_INFORM_ABOUT_FEATURE = "informAboutFeaturesEmail";
    public static final String EMAIL_REVIEW_ON_ITEMS = "productReviewEmail";
    public static final String EMAIL_PRODUCT_OFFER = "productOfferMakeEmail";
    public static final String EMAIL_PRODUCT_CANCELLED = "productOfferCancelledEmail";
    public static final String EMAIL_PRODUCT_ACCEPTED = "productOfferAcceptEmail";
}
