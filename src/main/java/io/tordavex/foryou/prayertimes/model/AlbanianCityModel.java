/*
 * Carries one city's id, name and country id as strings and can be sent through a Parcel. Only the
 * id and name have getters.
 */
package io.tordavex.foryou.prayertimes.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbanianCityModel implements Parcelable {
    private String city_id;
    private String city_name;
    private String country_id;

    /**
     * This constructor is package-private, so code outside this package cannot create an empty
     * instance directly.
     */
    AlbanianCityModel() {

    }

    /**
     * The read order is city_id, city_name, country_id, which matches writeToParcel.
     */
    protected AlbanianCityModel(Parcel in) {
        city_id = in.readString();
        city_name = in.readString();
        country_id = in.readString();
    }

    public static final Creator<AlbanianCityModel> CREATOR = new Creator<AlbanianCityModel>() {
        @Override
        public AlbanianCityModel createFromParcel(Parcel in) {
            return new AlbanianCityModel(in);
        }

        @Override
        public AlbanianCityModel[] newArray(int size) {
            return new AlbanianCityModel[size];
        }
    };

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city_id);
        dest.writeString(city_name);
        dest.writeString(country_id);
    }
}
