/*
 * Holds one surah feed card from the API, with strings, two like and save flags, a like count and
 * a nested SurahModel, and moves all of them through a Parcel. The Parcel constructor must read
 * the fields in exactly the order writeToParcel writes them, including the two bytes used for the
 * booleans. SurahModel is written and read as a nested Parcelable. The three setters change only
 * this object's local fields.
 */
package io.tordavex.quran.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponsSurah implements Parcelable {
  public static final Creator<ResponsSurah> CREATOR = new Creator<ResponsSurah>() {
    @Override
    public ResponsSurah createFromParcel(Parcel in) {
      return new ResponsSurah(in);
    }

    @Override
    public ResponsSurah[] newArray(int size) {
      return new ResponsSurah[size];
    }
  };
  private String content_img_url;
  private String link;
  private boolean liked;
  private String dc_id;
  private boolean saved;
  private String icon_url;
  private String public_id;
  private String type_id;
  private String public_url;
  private String sub_title;
  private String title;
  private String year;
  private String day;
  private SurahModel surah;
  private String all_likes;

  public ResponsSurah() {
  }

  protected ResponsSurah(Parcel in) {
    content_img_url = in.readString();
    link = in.readString();
    // A boolean is stored as one byte: writeToParcel writes 1 for true and 0 for false, and any
    // nonzero byte reads back as true.
    liked = in.readByte() != 0;
    dc_id = in.readString();
    saved = in.readByte() != 0;
    icon_url = in.readString();
    public_id = in.readString();
    type_id = in.readString();
    public_url = in.readString();
    sub_title = in.readString();
    title = in.readString();
    year = in.readString();
    day = in.readString();
    // The SurahModel class loader lets the Parcel find the nested class. A null surah written with
    // writeParcelable reads back as null.
    surah = in.readParcelable(SurahModel.class.getClassLoader());
    all_likes = in.readString();
  }

  public String getContent_img_url() {
    return content_img_url;
  }

  public boolean isLiked() {
    return liked;
  }

  /**
   * Changes only the local copy; SurahPresenter sends like changes to the server separately.
   */
  public void setLiked(boolean liked) {
    this.liked = liked;
  }

  public String getDc_id() {
    return dc_id;
  }

  public boolean isSaved() {
    return saved;
  }

  public void setSaved(boolean saved) {
    this.saved = saved;
  }

  public String getIcon_url() {
    return icon_url;
  }

  public String getType_id() {
    return type_id;
  }

  public String getSub_title() {
    return sub_title;
  }

  public String getTitle() {
    return title;
  }

  public SurahModel getSurah() {
    return surah;
  }

  public String getAll_likes() {
    return all_likes;
  }

  /**
   * Stored as a string, so the caller has to supply the count already formatted.
   */
  public void setAll_likes(String all_likes) {
    this.all_likes = all_likes;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(content_img_url);
    dest.writeString(link);
    dest.writeByte((byte) (liked ? 1 : 0));
    dest.writeString(dc_id);
    dest.writeByte((byte) (saved ? 1 : 0));
    dest.writeString(icon_url);
    dest.writeString(public_id);
    dest.writeString(type_id);
    dest.writeString(public_url);
    dest.writeString(sub_title);
    dest.writeString(title);
    dest.writeString(year);
    dest.writeString(day);
    // Written as a nested Parcelable between day and all_likes; the constructor reads it at the
    // same point in the sequence.
    dest.writeParcelable(surah, flags);
    dest.writeString(all_likes);
  }
}
