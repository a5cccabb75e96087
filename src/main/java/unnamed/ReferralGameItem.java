/*
 * Parcelable holder for the referral game card, so it can travel between screens in an Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle the four fields in the same order
 * and types (int, string, string, long), and CREATOR rebuilds items through that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The referral-game card of the For You feed (dc/list "game"): the game's title, the user's
 * referral code and the game's end time in epoch seconds.
 */
public class ReferralGameItem implements Parcelable {
    private int id;
    private String title;
    private String referral_code;
    /**
     * Epoch seconds, not milliseconds; multiply by 1000 before comparing with
     * System.currentTimeMillis().
     */
    private long end_time_ts;

    public ReferralGameItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing or reordering a field on one side
     * only shifts every later value.
     */
    protected ReferralGameItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        referral_code = in.readString();
        end_time_ts = in.readLong();
    }

    public static final Creator<ReferralGameItem> CREATOR = new Creator<ReferralGameItem>() {
        @Override
        public ReferralGameItem createFromParcel(Parcel in) {
            return new ReferralGameItem(in);
        }

        @Override
        public ReferralGameItem[] newArray(int size) {
            return new ReferralGameItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public long getEnd_time_ts() {
        return end_time_ts;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(referral_code);
        dest.writeLong(end_time_ts);
    }
}
