/*
 * Holds one card group as Gson reads it from JSON. Each field takes the key named in its
 * SerializedName, and the card and photo lists start empty, so a group whose JSON lacks those keys
 * still has lists.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of halal cards (GET halalCard): its layout type (big, normal, small), title, description,
 * cards and background photos. Also named HalalCardGroup.
 */
public class HalalCardModel {
    @SerializedName("id")
    public int id;
    @SerializedName("group_type_id")
    public int group_type_id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("items")
    public List<HalalCardListItem> items = new ArrayList<>();
    @SerializedName("halalcard_images")
    public List<HalalCardImage> halalcard_images = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getGroup_type_id() {
        return group_type_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<HalalCardListItem> getItems() {
        // Gson can leave this list null when the JSON carries an explicit null. The getter then
        // hands back a new empty list, so anything added to that list is not kept in the model.
        return items != null ? items : new ArrayList<>();
    }

    public List<HalalCardImage> getHalalcard_images() {
        return halalcard_images != null ? halalcard_images : new ArrayList<>();
    }
}
