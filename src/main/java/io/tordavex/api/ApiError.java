/*
 * Carries an HTTP status code and a message for an API failure, and lets Android pass it between
 * components as a Parcelable.
 */
package io.tordavex.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiError implements Parcelable {

    private int statusCode;
    private String message;

    public ApiError() {

    }

    //region Parcelable
    protected ApiError(Parcel in) {
        statusCode = in.readInt();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.statusCode);
        dest.writeString(this.message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ApiError> CREATOR = new Parcelable.Creator<ApiError>() {
        @Override
        public ApiError createFromParcel(Parcel source) {
            return new ApiError(source);
        }

        @Override
        public ApiError[] newArray(int size) {
            return new ApiError[size];
        }
    };
    //endregion

}
