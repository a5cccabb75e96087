/*
 * Wraps a list of ForYouItemModel entries with the year and day strings they go with, and carries
 * all three through a Parcel.
 */
package io.tordavex.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ForYouFeedModel implements Parcelable {

    /**
     * Stays null under the no-arg constructor until setItems is called, but after unparcelling it
     * is always a fresh ArrayList.
     */
    private List<ForYouItemModel> items;
    private String year;
    private String day;

    public List<ForYouItemModel> getItems() {
        return items;
    }

    public void setItems(List<ForYouItemModel> items) {
        this.items = items;
    }

    public String getYear() {
        return year;
    }

    public String getDay() {
        return day;
    }
    public ForYouFeedModel() {
    }

    /**
     * Year, day and items are read here, in the same order writeToParcel writes them.
     */
    protected ForYouFeedModel(Parcel in) {
        year = in.readString();
        day = in.readString();
        items = new ArrayList<>();
        // Each entry is read with ForYouItemModel's class loader, so the list is expected to hold
        // ForYouItemModel parcelables written by writeList.
        in.readList(items, ForYouItemModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes year, day, then items; the constructor reads them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(year);
        dest.writeString(day);
        // writeList tags every element with its type, unlike writeTypedList, which is why readList
        // above needs a class loader.
        dest.writeList(items);
    }

    public static final Creator<ForYouFeedModel> CREATOR = new Creator<ForYouFeedModel>() {
        @Override
        public ForYouFeedModel createFromParcel(Parcel in) {
            return new ForYouFeedModel(in);
        }

        @Override
        public ForYouFeedModel[] newArray(int size) {
            return new ForYouFeedModel[size];
        }
    };
}
