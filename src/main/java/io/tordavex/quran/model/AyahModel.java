/*
 * Holds one verse as six strings and moves them through an Android Parcel. The Parcel constructor
 * reads the strings in the same order that writeToParcel writes them, so the two must change
 * together. AyahsAdapter shows only verse_number, ayah and ayah_text.
 */
package io.tordavex.quran.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AyahModel implements Parcelable {
  /**
   * SurahModel passes this creator to createTypedArrayList to rebuild its verse list.
   */
  public static final Creator<AyahModel> CREATOR = new Creator<AyahModel>() {
    @Override
    public AyahModel createFromParcel(Parcel in) {
      return new AyahModel(in);
    }

    @Override
    public AyahModel[] newArray(int size) {
      return new AyahModel[size];
    }
  };
  private String verse_number;
  private String juz;
  private String ayah_text;
  private String ayah;
  private String verse_number_global;
  private String verse_id;

  /**
   * Leaves every field null, so any getter can return null.
   */
  public AyahModel() {
  }

  protected AyahModel(Parcel in) {
    verse_number = in.readString();
    juz = in.readString();
    ayah_text = in.readString();
    ayah = in.readString();
    verse_number_global = in.readString();
    verse_id = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(verse_number);
    dest.writeString(juz);
    dest.writeString(ayah_text);
    dest.writeString(ayah);
    dest.writeString(verse_number_global);
    dest.writeString(verse_id);
  }

  public String getVerse_number() {
    return verse_number;
  }

  public String getAyah_text() {
    return ayah_text;
  }

  public String getAyah() {
    return ayah;
  }

  public String getVerse_id() {
    return verse_id;
  }

}
