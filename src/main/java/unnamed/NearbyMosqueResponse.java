/*
 * Wraps the server's list of nearby places, with a paging token and a position, and moves it
 * between screens as a Parcelable. The presenter calls sortByDistanceFrom on it before the view
 * sees it, so the list arrives with distances set and nearest first.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The places near a position (GET featurePad/nearByPlaces), with the position they were measured
 * from once the app has set it.
 */
public class NearbyMosqueResponse implements Parcelable {

    @SerializedName("results")
    public List<NearbyMosqueModel> mNearbyMosqueModels = new ArrayList<>();
    @SerializedName("next_page_token")
    public String next_page_token;
    public double current_location_lat;
    public double current_location_lon;

    public NearbyMosqueResponse() {
    }

    protected NearbyMosqueResponse(Parcel in) {
        // Read in the write order: list, token, latitude, longitude.
        mNearbyMosqueModels = in.createTypedArrayList(NearbyMosqueModel.CREATOR);
        next_page_token = in.readString();
        current_location_lat = in.readDouble();
        current_location_lon = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mNearbyMosqueModels);
        dest.writeString(next_page_token);
        dest.writeDouble(current_location_lat);
        dest.writeDouble(current_location_lon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NearbyMosqueResponse> CREATOR = new Creator<NearbyMosqueResponse>() {
        @Override
        public NearbyMosqueResponse createFromParcel(Parcel in) {
            return new NearbyMosqueResponse(in);
        }

        @Override
        public NearbyMosqueResponse[] newArray(int size) {
            return new NearbyMosqueResponse[size];
        }
    };

    public List<NearbyMosqueModel> getmNearbyMosqueModels() {
        return mNearbyMosqueModels;
    }

    public double getCurrent_location_lat() {
        return current_location_lat;
    }

    public void setCurrent_location_lat(double current_location_lat) {
        this.current_location_lat = current_location_lat;
    }

    public double getCurrent_location_lon() {
        return current_location_lon;
    }

    public void setCurrent_location_lon(double current_location_lon) {
        this.current_location_lon = current_location_lon;
    }

    /**
     * Sets each place's distance in metres from the given position and orders the places nearest
     * first; places without a position go last.
     */
    public void sortByDistanceFrom(double latitude, double longitude) {
        // A null list is replaced by an empty one and nothing is sorted.
        if (mNearbyMosqueModels == null) {
            mNearbyMosqueModels = new ArrayList<>();
            return;
        }
        for (NearbyMosqueModel m : mNearbyMosqueModels) {
            if (m.getmGeometry() != null && m.getmGeometry().getLocation() != null) {
                // distanceBetween puts the metres in out[0] as a float, widened to double when
                // stored.
                float[] out = new float[1];
                Location.distanceBetween(latitude, longitude,
                        m.getmGeometry().getLocation().getLat(), m.getmGeometry().getLocation().getLng(), out);
                m.setNearDistance(out[0]);
            } else {
                // Double.MAX_VALUE sorts after every real distance.
                m.setNearDistance(Double.MAX_VALUE);
            }
        }
        // Collections.sort is stable, so equal distances, including all places without
        // coordinates, keep the server's order. Distances 1200, none and 300 become 300, 1200,
        // then the place without a position.
        Collections.sort(mNearbyMosqueModels, Comparator.comparingDouble(NearbyMosqueModel::getNearDistance));
    }
}
