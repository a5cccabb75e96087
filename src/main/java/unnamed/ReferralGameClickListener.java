package unnamed;

/**
 * Tap on the referral-game card of the For You feed.
 */
public interface ReferralGameClickListener {
    /**
     * The item also carries the user's referral code and the end time in epoch seconds.
     */
    void onClickReferralGameItem(ReferralGameItem item);
}
