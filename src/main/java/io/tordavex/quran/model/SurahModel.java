/*
 * Holds one surah's strings and its verse list, and moves them through a Parcel. The verse list
 * goes through the typed-list calls using AyahModel.CREATOR, so the order of the verses is kept.
 * The constructor's read order must match writeToParcel.
 */
package io.tordavex.quran.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SurahModel implements Parcelable {
  public static final Creator<SurahModel> CREATOR = new Creator<SurahModel>() {
    @Override
    public SurahModel createFromParcel(Parcel in) {
      return new SurahModel(in);
    }

    @Override
    public SurahModel[] newArray(int size) {
      return new SurahModel[size];
    }
  };
  private String surah_text;
  private String revelation;
  private String surah_id;
  private String number_of_ayahs;
  private List<AyahModel> ayahs;
  private String surah;

  public SurahModel() {
  }

  protected SurahModel(Parcel in) {
    surah_text = in.readString();
    revelation = in.readString();
    surah_id = in.readString();
    number_of_ayahs = in.readString();
    // Rebuilds the verse list in the order writeTypedList wrote it; a null list read back this way
    // stays null.
    ayahs = in.createTypedArrayList(AyahModel.CREATOR);
    surah = in.readString();
  }

  /**
   * Returns the stored list itself, so changes a caller makes to it show up in this model.
   */
  public List<AyahModel> getAyahs() {
    return ayahs;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(surah_text);
    dest.writeString(revelation);
    dest.writeString(surah_id);
    dest.writeString(number_of_ayahs);
    dest.writeTypedList(ayahs);
    dest.writeString(surah);
  }
}
