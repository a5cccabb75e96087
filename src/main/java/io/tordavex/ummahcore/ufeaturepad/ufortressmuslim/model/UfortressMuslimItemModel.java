/*
 * Realm-stored dua record read from JSON by its SerializedName keys and tied to a group through
 * group_id. Each language-dependent getter hands an English and an "_sq" value to
 * FortressText.pick with the context, so one rule decides the language for text, transliteration
 * and reference alike. The three @Ignore flags sit beside the stored data but are not persisted by
 * Realm; they hold only what the setters put on this Java object, starting false.
 */
package io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * One dua of a group, kept in Realm: Arabic text, translation, transliteration, reference and the
 * address of its recitation. The saved/local/downloading flags are screen state only.
 */
public class UfortressMuslimItemModel extends RealmObject {

    /**
     * Realm primary key, so each dua id maps to one stored record.
     */
    @PrimaryKey
    @SerializedName("id")
    public int id;
    /**
     * Id of the group this dua belongs to, as sent by the server.
     */
    @SerializedName("group_id")
    public int group_id;
    @SerializedName("text_ar")
    public String text_ar;
    @SerializedName("text_en")
    public String text_en;
    @SerializedName("text_sq")
    public String text_sq;
    @SerializedName("transliteration_en")
    public String transliteration_en;
    @SerializedName("transliteration_sq")
    public String transliteration_sq;
    @SerializedName("reference_en")
    public String reference_en;
    @SerializedName("reference_sq")
    public String reference_sq;
    @SerializedName("mp3_url")
    public String mp3_url;

    @Ignore
    public boolean saved;
    @Ignore
    public boolean local;
    @Ignore
    public boolean downloading;

    /**
     * Realm needs a public no-argument constructor to build the objects it reads back.
     */
    public UfortressMuslimItemModel() {
    }

    public int getId() {
        return id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getText_ar() {
        return text_ar;
    }

    /**
     * Picks between text_en and text_sq through FortressText.pick; the Arabic text comes from
     * getText_ar instead.
     */
    public String getTextBasedInAppLanguage(Context context) {
        return FortressText.pick(context, text_en, text_sq);
    }

    public String getTransliterationBasedInAppLanguage(Context context) {
        return FortressText.pick(context, transliteration_en, transliteration_sq);
    }

    public String getReferenceBasedInAppLanguage(Context context) {
        return FortressText.pick(context, reference_en, reference_sq);
    }

    public String getMp3_url() {
        return mp3_url;
    }

    public boolean isSaved() {
        return saved;
    }

    /**
     * Changes only the in-memory flag; nothing is written to Realm, and no transaction is needed.
     */
    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
