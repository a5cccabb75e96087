/*
 * Groups four lists of ForYouModel records with search, user id and language strings, and carries
 * them through a Parcel. No getters or setters exist, so the fields are filled only by the Parcel
 * constructor.
 */
package io.tordavex.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResultResponsSavedModel implements Parcelable {

    private List<ForYouModel> verses;
    private List<ForYouModel> quotes;
    private String search;
    private String user_id;
    private String language;
    private List<ForYouModel> hadiths;
    private List<ForYouModel> supplications;

    public ResultResponsSavedModel() {

    }

    /**
     * Lists and strings are interleaved: verses, quotes, the three strings, then hadiths and
     * supplications, and writeToParcel uses the same order.
     */
    protected ResultResponsSavedModel(Parcel in) {
        // createTypedArrayList rebuilds each entry with ForYouModel.CREATOR, pairing with
        // writeTypedList, which stores no per-entry class name.
        verses = in.createTypedArrayList(ForYouModel.CREATOR);
        quotes = in.createTypedArrayList(ForYouModel.CREATOR);
        search = in.readString();
        user_id = in.readString();
        language = in.readString();
        hadiths = in.createTypedArrayList(ForYouModel.CREATOR);
        supplications = in.createTypedArrayList(ForYouModel.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(verses);
        dest.writeTypedList(quotes);
        dest.writeString(search);
        dest.writeString(user_id);
        dest.writeString(language);
        dest.writeTypedList(hadiths);
        dest.writeTypedList(supplications);
    }

    public static final Creator<ResultResponsSavedModel> CREATOR = new Creator<ResultResponsSavedModel>() {
        @Override
        public ResultResponsSavedModel createFromParcel(Parcel in) {
            return new ResultResponsSavedModel(in);
        }

        @Override
        public ResultResponsSavedModel[] newArray(int size) {
            return new ResultResponsSavedModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
