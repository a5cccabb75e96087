/*
 * Pairs an int item type with one ForYouItemModel so both can travel as a single Parcelable. The
 * public constructor builds it directly, and CREATOR rebuilds it from a Parcel.
 */
package io.tordavex.foryou.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EventBusForYouModel implements Parcelable {


    private int itemType;
    private ForYouItemModel forYouModel;

    /**
     * Reads the int before the parcelable to match writeToParcel's order, and swapping either side
     * would misread the stream.
     */
    protected EventBusForYouModel(Parcel in) {
        itemType = in.readInt();
        forYouModel = in.readParcelable(ForYouModel.class.getClassLoader());
    }

    public int getItemType() {
        return itemType;
    }

    public ForYouItemModel getForYouModel() {
        return forYouModel;
    }

    public EventBusForYouModel(int itemType, ForYouItemModel forYouModel) {
        this.itemType = itemType;
        this.forYouModel = forYouModel;
    }

    public static final Creator<EventBusForYouModel> CREATOR = new Creator<EventBusForYouModel>() {
        @Override
        public EventBusForYouModel createFromParcel(Parcel in) {
            return new EventBusForYouModel(in);
        }

        @Override
        public EventBusForYouModel[] newArray(int size) {
            return new EventBusForYouModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        // The nested item writes its own fields through its writeToParcel, with flags passed on.
        dest.writeParcelable(forYouModel, flags);
    }

}
