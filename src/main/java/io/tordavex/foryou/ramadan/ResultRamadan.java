/*
 * Carries a list of RamadanModel through a Parcel. writeToParcel writes it as a typed list and the
 * Parcel constructor reads it back with RamadanModel.CREATOR, so both must keep the same order.
 */
package io.tordavex.foryou.ramadan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResultRamadan implements Parcelable{
    public List<RamadanModel> ramadanModelList;

    public ResultRamadan(){

    }

    protected ResultRamadan(Parcel in) {
        // A list written as null is read back as null.
        this.ramadanModelList = in.createTypedArrayList(RamadanModel.CREATOR);
    }

    public static final Creator<ResultRamadan> CREATOR = new Creator<ResultRamadan>() {
        @Override
        public ResultRamadan createFromParcel(Parcel source) {
            return new ResultRamadan(source);
        }

        @Override
        public ResultRamadan[] newArray(int size) {
            return new ResultRamadan[size];
        }
    };

    public List<RamadanModel> getRamadanModelList() {
        return this.ramadanModelList;
    }

    public void setRamadanModelList(List<RamadanModel> ramadanModelList) {
        this.ramadanModelList = ramadanModelList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.ramadanModelList);
    }

}
