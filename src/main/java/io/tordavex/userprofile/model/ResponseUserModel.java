/*
 * Wraps a server reply: a message plus the UserModel under data, which the sign-in and
 * temporary-id code reads through getData.
 */
package io.tordavex.userprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseUserModel implements Parcelable {


    public static final Creator<ResponseUserModel> CREATOR = new Creator<ResponseUserModel>() {
        @Override
        public ResponseUserModel createFromParcel(Parcel in) {
            return new ResponseUserModel(in);
        }

        @Override
        public ResponseUserModel[] newArray(int size) {
            return new ResponseUserModel[size];
        }
    };
    private String message;
    private UserModel data;

    public ResponseUserModel() {
    }

    /**
     * Reads only message; data stays null in the rebuilt object.
     */
    protected ResponseUserModel(Parcel in) {
        message = in.readString();
    }

    public UserModel getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes message only, matching the read order in the Parcel constructor.
        dest.writeString(message);
    }
}
