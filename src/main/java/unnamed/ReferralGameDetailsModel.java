package unnamed;

/**
 * The answer of GET user/getReferralGameDetails; no screen of this version reads it.
 */
public class ReferralGameDetailsModel {
    public String title;

    public ReferralGameDetailsModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
