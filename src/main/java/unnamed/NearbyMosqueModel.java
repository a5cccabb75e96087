/*
 * Carries one nearby place, either from the server's JSON through the SerializedName keys or from
 * a name, vicinity and coordinates, and moves between screens as a Parcelable. writeToParcel and
 * the Parcel constructor must stay in step: five plain values, then a presence byte and open_now
 * for opening_hours, then a presence byte and latitude, longitude for the location. nearDistance
 * is whatever the JSON sent, or zero, until NearbyMosqueResponse.sortByDistanceFrom overwrites it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One place near the device (a mosque or a halal place), in the shape of a Places search result:
 * name, vicinity, rating, geometry.location, opening_hours.open_now, plus an image and the distance
 * in metres from the request's position.
 */
public class NearbyMosqueModel implements Parcelable {

    @SerializedName("name")
    public String mName;
    @SerializedName("vicinity")
    public String mVicinity;
    @SerializedName("rating")
    public double mRating;
    @SerializedName("image_url")
    public String image_url;
    /**
     * Metres from the search position once sortByDistanceFrom has run; Double.MAX_VALUE for a
     * place without coordinates.
     */
    @SerializedName("near_distance")
    public double nearDistance;
    @SerializedName("opening_hours")
    public OpeningHours opening_hours;
    @SerializedName("geometry")
    public Geometry mGeometry;

    public NearbyMosqueModel() {
    }

    /**
     * Rating, image and opening hours stay unset here: 0, null and null.
     */
    public NearbyMosqueModel(String name, String vicinity, double lat, double lng) {
        this.mName = name;
        this.mVicinity = vicinity;
        this.mGeometry = new Geometry(new LatLng(lat, lng));
    }

    protected NearbyMosqueModel(Parcel in) {
        mName = in.readString();
        mVicinity = in.readString();
        mRating = in.readDouble();
        image_url = in.readString();
        nearDistance = in.readDouble();
        // A presence byte of 1 comes before each nullable part; 0 means the part was null when
        // written, and it stays null here.
        if (in.readByte() == 1) {
            opening_hours = new OpeningHours(in.readByte() == 1);
        }
        if (in.readByte() == 1) {
            // Java evaluates arguments left to right, so the first double read is the latitude,
            // matching the write order.
            mGeometry = new Geometry(new LatLng(in.readDouble(), in.readDouble()));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mVicinity);
        dest.writeDouble(mRating);
        dest.writeString(image_url);
        dest.writeDouble(nearDistance);
        // For a place with no opening hours but with coordinates, the tail written is byte 0, byte
        // 1, latitude, longitude.
        dest.writeByte((byte) (opening_hours != null ? 1 : 0));
        if (opening_hours != null) {
            dest.writeByte((byte) (opening_hours.getOpen_now() ? 1 : 0));
        }
        // A Geometry whose location is null is written as absent, so it comes back as a null
        // mGeometry rather than an empty Geometry.
        boolean hasLocation = mGeometry != null && mGeometry.getLocation() != null;
        dest.writeByte((byte) (hasLocation ? 1 : 0));
        if (hasLocation) {
            dest.writeDouble(mGeometry.getLocation().getLat());
            dest.writeDouble(mGeometry.getLocation().getLng());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NearbyMosqueModel> CREATOR = new Creator<NearbyMosqueModel>() {
        @Override
        public NearbyMosqueModel createFromParcel(Parcel in) {
            return new NearbyMosqueModel(in);
        }

        @Override
        public NearbyMosqueModel[] newArray(int size) {
            return new NearbyMosqueModel[size];
        }
    };

    public String getmName() {
        return mName;
    }

    public String getmVicinity() {
        return mVicinity;
    }

    public double getmRating() {
        return mRating;
    }

    public String getImage_url() {
        return image_url;
    }

    public double getNearDistance() {
        return nearDistance;
    }

    public void setNearDistance(double nearDistance) {
        this.nearDistance = nearDistance;
    }

    public OpeningHours getOpening_hours() {
        return opening_hours;
    }

    public Geometry getmGeometry() {
        return mGeometry;
    }

    /** opening_hours of a place. */
    public static class OpeningHours {
        @SerializedName("open_now")
        public boolean open_now;

        public OpeningHours(boolean openNow) {
            this.open_now = openNow;
        }

        public boolean getOpen_now() {
            return open_now;
        }
    }

    /** geometry of a place. */
    public static class Geometry {
        @SerializedName("location")
        public LatLng location;

        public Geometry(LatLng location) {
            this.location = location;
        }

        public LatLng getLocation() {
            return location;
        }
    }

    /** geometry.location of a place. */
    public static class LatLng {
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;

        public LatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
