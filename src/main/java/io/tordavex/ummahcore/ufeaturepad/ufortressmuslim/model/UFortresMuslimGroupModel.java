package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A group of duas (one chapter of the Fortress of the Muslim) in a category, kept in Realm, with
 * the user's favourite flag.
 */
public class UFortresMuslimGroupModel extends RealmObject {

    /**
     * The SerializedName keys bind the JSON fields to these names. id is the Realm primary key, so
     * there is one stored group per id.
     */
    @PrimaryKey
    @SerializedName("id")
    public int id;
    @SerializedName("category_id")
    public int category_id;
    @SerializedName("order_id")
    public int order_id;
    @SerializedName("title_en")
    public String title_en;
    @SerializedName("title_sq")
    public String title_sq;
    @SerializedName("is_favorite")
    public boolean is_favorite;

    public UFortresMuslimGroupModel() {
    }

    public int getId() {
        return id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getGroupTitleBasedInAppLanguage(Context context) {
        return FortressText.pick(context, title_en, title_sq);
    }

    /** Both titles, for search. */
    public String getAllTitles() {
        // Missing titles become empty, so search never sees "null". If only title_en "Morning" is
        // set, the result is "Morning ".
        return (title_en == null ? "" : title_en) + " " + (title_sq == null ? "" : title_sq);
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void set_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }
}
