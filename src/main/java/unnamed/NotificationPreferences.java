/*
 * Holds the user's notification settings as public boxed Booleans with plain getters, one per
 * topic and channel. The first nine fields cover push notifications and the last five the matching
 * e-mails.
 */
package unnamed;

/**
 * The user's push and e-mail notification settings (GET Notifications/preferences).
 */
public class NotificationPreferences {
    /**
     * Boolean rather than boolean, so a setting missing from the data stays null instead of false;
     * unboxing a null here throws, so callers check for null first.
     */
    public Boolean readDailyContent;
    public Boolean readSurahKahf;
    public Boolean remindToSendSalawat;
    public Boolean informAboutFeatures;
    public Boolean productCommentNotify;
    public Boolean productReviewNotify;
    public Boolean productOfferMakeNotify;
    public Boolean productOfferCancelledNotify;
    public Boolean productOfferAcceptNotify;
    /**
     * E-mail counterparts; there is no e-mail field for comments, daily content, Surah Kahf or
     * salawat.
     */
    public Boolean informAboutFeaturesEmail;
    public Boolean productReviewEmail;
    public Boolean productOfferMakeEmail;
    public Boolean productOfferCancelledEmail;
    public Boolean productOfferAcceptEmail;

    /**
     * Leaves every field null.
     */
    public NotificationPreferences() {
    }

    public Boolean getReadDailyContent() {
        return readDailyContent;
    }

    public Boolean getReadSurahKahf() {
        return readSurahKahf;
    }

    public Boolean getRemindToSendSalawat() {
        return remindToSendSalawat;
    }

    public Boolean getInformAboutFeatures() {
        return informAboutFeatures;
    }

    public Boolean getProductCommentNotify() {
        return productCommentNotify;
    }

    public Boolean getProductReviewNotify() {
        return productReviewNotify;
    }

    public Boolean getProductOfferMakeNotify() {
        return productOfferMakeNotify;
    }

    public Boolean getProductOfferCancelledNotify() {
        return productOfferCancelledNotify;
    }

    public Boolean getProductOfferAcceptNotify() {
        return productOfferAcceptNotify;
    }

    public Boolean getInformAboutFeaturesEmail() {
        return informAboutFeaturesEmail;
    }

    public Boolean getProductReviewEmail() {
        return productReviewEmail;
    }

    public Boolean getProductOfferMakeEmail() {
        return productOfferMakeEmail;
    }

    public Boolean getProductOfferCancelledEmail() {
        return productOfferCancelledEmail;
    }

    public Boolean getProductOfferAcceptEmail() {
        return productOfferAcceptEmail;
    }
}
