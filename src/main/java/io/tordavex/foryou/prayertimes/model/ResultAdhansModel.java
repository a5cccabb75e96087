/*
 * Wraps a list of adhan entries together with a change-timestamp string for passing through a
 * Parcel. It has no getters or setters, so only Parcel reading or reflection fills its fields.
 */
package io.tordavex.foryou.prayertimes.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;

@SuppressWarnings("unused")
public class ResultAdhansModel implements Parcelable {
    private String timestamp_change;
    private List<AdhansModel> data;

    public ResultAdhansModel() {

    }

    /**
     * createTypedArrayList rebuilds each element with the adhan type's CREATOR. It returns null if
     * a null list was written.
     */
    protected ResultAdhansModel(Parcel in) {
        timestamp_change = in.readString();
        data = in.createTypedArrayList(AdhansModel.CREATOR);
    }

    public static final Creator<ResultAdhansModel> CREATOR = new Creator<ResultAdhansModel>() {
        @Override
        public ResultAdhansModel createFromParcel(Parcel in) {
            return new ResultAdhansModel(in);
        }

        @Override
        public ResultAdhansModel[] newArray(int size) {
            return new ResultAdhansModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes a length and then each element without its class name. The reader
        // therefore has to name the element type, which the constructor does by passing CREATOR.
        parcel.writeString(timestamp_change);
        parcel.writeTypedList(data);
    }
}
