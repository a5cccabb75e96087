package unnamed;

/**
 * The answer of GET user/getReferralGameDetails: the running referral game (id, title, how it works)
 * and how many friends joined with the user's code. Read by the referral screens.
 */
public class ReferralGameDetailsModel {
    public String id;
    public String title;
    public String description;
    public int referrals_count;

    public ReferralGameDetailsModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * id is a String here but an int in ReferralGameItem, so matching the two needs a conversion.
     */
    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public int getReferrals_count() {
        return referrals_count;
    }
}
