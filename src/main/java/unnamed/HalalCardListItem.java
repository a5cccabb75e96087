package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One halal card of a group (GET halalCard): title, text, icon, photo and how often it was shared.
 * Also named HalalCardItem.
 */
public class HalalCardListItem {
    /**
     * Fields are filled by JSON name; a missing number stays 0 and a missing text stays null.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("group_id")
    public int group_id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("icon_url")
    public String icon_url;
    @SerializedName("image_url")
    public String image_url;
    /**
     * 0 when the server does not send it.
     */
    @SerializedName("no_of_shares")
    public int no_of_shares;

    public int getId() {
        return id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getNo_of_shares() {
        return no_of_shares;
    }
}
