package unnamed;

/**
 * The user's push and e-mail notification settings (GET Notifications/preferences).
 */
public class NotificationPreferences {
    public Boolean readDailyContent;
    public Boolean readSurahKahf;
    public Boolean remindToSendSalawat;
    public Boolean informAboutFeatures;
    public Boolean productCommentNotify;
    public Boolean productReviewNotify;
    public Boolean productOfferMakeNotify;
    public Boolean productOfferCancelledNotify;
    public Boolean productOfferAcceptNotify;
    public Boolean informAboutFeaturesEmail;
    public Boolean productReviewEmail;
    public Boolean productOfferMakeEmail;
    public Boolean productOfferCancelledEmail;
    public Boolean productOfferAcceptEmail;

    public NotificationPreferences() {
    }

    public Boolean getReadDailyContent() {
        return readDailyContent;
    }

    public void setReadDailyContent(Boolean readDailyContent) {
        this.readDailyContent = readDailyContent;
    }

    public Boolean getReadSurahKahf() {
        return readSurahKahf;
    }

    public void setReadSurahKahf(Boolean readSurahKahf) {
        this.readSurahKahf = readSurahKahf;
    }

    public Boolean getRemindToSendSalawat() {
        return remindToSendSalawat;
    }

    public void setRemindToSendSalawat(Boolean remindToSendSalawat) {
        this.remindToSendSalawat = remindToSendSalawat;
    }

    public Boolean getInformAboutFeatures() {
        return informAboutFeatures;
    }

    public void setInformAboutFeatures(Boolean informAboutFeatures) {
        this.informAboutFeatures = informAboutFeatures;
    }

    public Boolean getProductCommentNotify() {
        return productCommentNotify;
    }

    public void setProductCommentNotify(Boolean productCommentNotify) {
        this.productCommentNotify = productCommentNotify;
    }

    public Boolean getProductReviewNotify() {
        return productReviewNotify;
    }

    public void setProductReviewNotify(Boolean productReviewNotify) {
        this.productReviewNotify = productReviewNotify;
    }

    public Boolean getProductOfferMakeNotify() {
        return productOfferMakeNotify;
    }

    public void setProductOfferMakeNotify(Boolean productOfferMakeNotify) {
        this.productOfferMakeNotify = productOfferMakeNotify;
    }

    public Boolean getProductOfferCancelledNotify() {
        return productOfferCancelledNotify;
    }

    public void setProductOfferCancelledNotify(Boolean productOfferCancelledNotify) {
        this.productOfferCancelledNotify = productOfferCancelledNotify;
    }

    public Boolean getProductOfferAcceptNotify() {
        return productOfferAcceptNotify;
    }

    public void setProductOfferAcceptNotify(Boolean productOfferAcceptNotify) {
        this.productOfferAcceptNotify = productOfferAcceptNotify;
    }

    public Boolean getInformAboutFeaturesEmail() {
        return informAboutFeaturesEmail;
    }

    public void setInformAboutFeaturesEmail(Boolean informAboutFeaturesEmail) {
        this.informAboutFeaturesEmail = informAboutFeaturesEmail;
    }

    public Boolean getProductReviewEmail() {
        return productReviewEmail;
    }

    public void setProductReviewEmail(Boolean productReviewEmail) {
        this.productReviewEmail = productReviewEmail;
    }

    public Boolean getProductOfferMakeEmail() {
        return productOfferMakeEmail;
    }

    public void setProductOfferMakeEmail(Boolean productOfferMakeEmail) {
        this.productOfferMakeEmail = productOfferMakeEmail;
    }

    public Boolean getProductOfferCancelledEmail() {
        return productOfferCancelledEmail;
    }

    public void setProductOfferCancelledEmail(Boolean productOfferCancelledEmail) {
        this.productOfferCancelledEmail = productOfferCancelledEmail;
    }

    public Boolean getProductOfferAcceptEmail() {
        return productOfferAcceptEmail;
    }

    public void setProductOfferAcceptEmail(Boolean productOfferAcceptEmail) {
        this.productOfferAcceptEmail = productOfferAcceptEmail;
    }
}
