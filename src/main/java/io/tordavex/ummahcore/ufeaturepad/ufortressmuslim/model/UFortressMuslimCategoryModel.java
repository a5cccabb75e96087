/*
 * Realm-stored category record filled from JSON through Gson's SerializedName keys, exposing its
 * id, picture and icon addresses, and a title chosen for the app language by FortressText.pick
 * from the English and Albanian-keyed titles.
 */
package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A Fortress of the Muslim category (GET fortressOfTheMuslim), kept in Realm.
 */
public class UFortressMuslimCategoryModel extends RealmObject {

    /**
     * Realm primary key: Realm keeps at most one stored category per id.
     */
    @PrimaryKey
    @SerializedName("id")
    public Integer id;
    @SerializedName("title_en")
    public String title_en;
    @SerializedName("title_sq")
    public String title_sq;
    @SerializedName("image_url")
    public String image_url;
    @SerializedName("icon_url")
    public String icon_url;
    @SerializedName("icon_id")
    public int icon_id;

    /**
     * Realm needs a public no-argument constructor to build the objects it reads back.
     */
    public UFortressMuslimCategoryModel() {
    }

    public Integer getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getIcon_id() {
        return icon_id;
    }

    /**
     * Both titles and the context go to FortressText.pick, which decides which one comes back.
     */
    public String getCategoryTitleBasedInAppLanguage(Context context) {
        return FortressText.pick(context, title_en, title_sq);
    }
}
