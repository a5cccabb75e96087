/*
 * Holds a user profile that Realm can store and Android can pass between components as a Parcel.
 * The Parcel constructor and writeToParcel walk the fields in one fixed order, which both must
 * keep. In that stream, each nullable Integer is a presence byte followed by an int only when
 * present, each nullable Boolean is one byte, and abilities is nested as its own Parcelable.
 * CREATOR is the entry Android uses to rebuild an instance from the stream, while getters and
 * setters expose a subset of the public fields.
 */
package io.tordavex.ummahcore.ushop.userprofile;

import android.os.Parcel;
import android.os.Parcelable;

import io.tordavex.ummahcore.model.AbilitiesModel;

import io.realm.RealmObject;

public class UserModel extends RealmObject implements Parcelable {

    /**
     * Written and read as a nested Parcelable in the middle of the stream, between role_id and
     * dynamic_page_id.
     */
    public AbilitiesModel abilities;
    public String user_id;
    public String firebase_id;
    public String username;
    public String email;
    public String store_name;
    public String first_name;
    public String last_name;
    public String gender;
    public String image_url;
    public String display_image_url;
    public String provider;
    public String provider_user_id;
    public String country_code;
    public String created_at;
    public String updated_at;
    public String bio;

    /**
     * Integer rather than int, so absence can be stored; the Parcel format keeps that difference
     * with a presence byte.
     */
    public Integer currency_id;
    /**
     * When null, a timestamp costs one zero byte in the Parcel and no int.
     */
    public Integer created_at_ts;
    public Integer updated_at_ts;
    /**
     * Tri-state: null, true or false, packed into one byte as 0, 1 or 2.
     */
    public Boolean verified;
    public Integer role_id;
    public Integer dynamic_page_id ;
    public Integer reviews_no ;
    public Integer avg_reviews;
    public Integer items_no ;

    // Location attributes
    public double location_latitude ;
    /**
     * The coordinates are primitive doubles, so unlike the Integer fields they are written as 8
     * bytes each with no presence byte, and they default to 0.0.
     */
    public double location_longitude ;
    public String location_full_address ;
    public String location_state ;
    public String location_country_name ;
    public String location_country_code ;
    public String location_city ;
    public String location_zip ;
    public String referral_code ;
    /**
     * referred_users and total_referred_users follow referral_code in the stream, each with its
     * own presence byte.
     */
    public Integer referred_users ;
    public Integer total_referred_users ;
    /**
     * Uses the same 0/1/2 byte packing as verified and is the last value in the Parcel.
     */
    public Boolean check_for_referral_code_view ;


    /**
     * Realm builds instances through a public no-argument constructor, so this one is needed
     * alongside the Parcel constructor.
     */
    public UserModel() {

    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong bytes.
     */
    public UserModel(Parcel in) {
        user_id = in.readString();
        firebase_id = in.readString();
        username = in.readString();
        email = in.readString();
        store_name = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        gender = in.readString();
        image_url = in.readString();
        display_image_url = in.readString();
        provider = in.readString();
        provider_user_id = in.readString();
        country_code = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        bio = in.readString();
        // Presence byte: 0 means writeToParcel wrote no int, so reading one here would consume the
        // next field's data.
        if (in.readByte() == 0) {
            currency_id = null;
        } else {
            currency_id = in.readInt();
        }
        if (in.readByte() == 0) {
            created_at_ts = null;
        } else {
            created_at_ts = in.readInt();
        }
        if (in.readByte() == 0) {
            updated_at_ts = null;
        } else {
            updated_at_ts = in.readInt();
        }

        // Decodes the packed byte: 0 gives null, 1 gives true, and any other value, including 2,
        // gives false.
        byte tmpVerified = in.readByte();
        verified = tmpVerified == 0 ? null : tmpVerified == 1;
        if (in.readByte() == 0) {
            role_id = null;
        } else {
            role_id = in.readInt();
        }
        // The class loader lets the Parcel find AbilitiesModel's CREATOR; a null abilities written
        // by writeParcelable reads back as null.
        abilities = in.readParcelable(AbilitiesModel.class.getClassLoader());
        if (in.readByte() == 0) {
            dynamic_page_id = null;
        } else {
            dynamic_page_id = in.readInt();
        }

        if (in.readByte() == 0) {
            reviews_no = null;
        } else {
            reviews_no = in.readInt();
        }

        if (in.readByte() == 0) {
            avg_reviews = null;
        } else {
            avg_reviews = in.readInt();
        }

        if (in.readByte() == 0) {
            items_no = null;
        } else {
            items_no = in.readInt();
        }
        // Read with no presence byte, matching the unconditional writeDouble calls.
        location_latitude = in.readDouble();
        location_longitude = in.readDouble();
        location_full_address = in.readString();
        location_state = in.readString();
        location_country_name = in.readString();
        location_country_code = in.readString();
        location_city = in.readString();
        location_zip = in.readString();


        // Strings need no presence byte, because readString returns null when writeString wrote
        // null.
        referral_code = in.readString();

        if (in.readByte() == 0) {
            referred_users = null;
        } else {
            referred_users = in.readInt();
        }

        if (in.readByte() == 0) {
            total_referred_users = null;
        } else {
            total_referred_users = in.readInt();
        }

        byte checkForReferralCodeView = in.readByte();
        check_for_referral_code_view = checkForReferralCodeView == 0 ? null : checkForReferralCodeView == 1;
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size arrays of them
     * when unparcelling.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    /**
     * The only accessor for this flag; it returns null when the value was never set or was packed
     * as 0.
     */
    public Boolean getCheck_for_referral_code_view() {
        return check_for_referral_code_view;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public Integer getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(Integer currency_id) {
        this.currency_id = currency_id;
    }

    public String getLocation_country_name() {
        return location_country_name;
    }

    public void setLocation_country_name(String location_country_name) {
        this.location_country_name = location_country_name;
    }

    public String getLocation_country_code() {
        return location_country_code;
    }

    public void setLocation_country_code(String location_country_code) {
        this.location_country_code = location_country_code;
    }

    public double getLocation_latitude() {
        return location_latitude;
    }

    public void setLocation_latitude(double location_latitude) {
        this.location_latitude = location_latitude;
    }

    public double getLocation_longitude() {
        return location_longitude;
    }

    public void setLocation_longitude(double location_longitude) {
        this.location_longitude = location_longitude;
    }

    public String getLocation_full_address() {
        return location_full_address;
    }

    public void setLocation_full_address(String location_full_address) {
        this.location_full_address = location_full_address;
    }

    public String getLocation_state() {
        return location_state;
    }

    public void setLocation_state(String location_state) {
        this.location_state = location_state;
    }

    public String getLocation_city() {
        return location_city;
    }

    public void setLocation_city(String location_city) {
        this.location_city = location_city;
    }

    public String getLocation_zip() {
        return location_zip;
    }

    public void setLocation_zip(String location_zip) {
        this.location_zip = location_zip;
    }

    /**
     * Has no matching setter; abilities is set through the public field or the Parcel constructor.
     */
    public AbilitiesModel getAbilities() {
        return abilities;
    }


    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * 0 means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them, so any change here needs
     * the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(firebase_id);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(store_name);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(gender);
        dest.writeString(image_url);
        dest.writeString(display_image_url);
        dest.writeString(provider);
        dest.writeString(provider_user_id);
        dest.writeString(country_code);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(bio);
        // A null Integer becomes a single 0 byte and a present one becomes a 1 byte then the int,
        // e.g. currency_id 3 writes 1 then 3.
        if (currency_id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(currency_id);
        }

        if (created_at_ts == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(created_at_ts);
        }

        if (updated_at_ts == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(updated_at_ts);
        }

        // Packs the Boolean as null 0, true 1, false 2.
        dest.writeByte((byte) (verified == null ? 0 : verified ? 1 : 2));
        if (role_id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(role_id);
        }
        // Nested Parcelable; flags are passed on unchanged.
        dest.writeParcelable(abilities, flags);

        if (dynamic_page_id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(dynamic_page_id);
        }

        if (reviews_no == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(reviews_no);
        }

        if (avg_reviews == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(avg_reviews);
        }
        if (items_no == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(items_no);
        }
        // Doubles are written unconditionally, so a default such as 0.0 travels as a value, not as
        // absence.
        dest.writeDouble(location_latitude);
        dest.writeDouble(location_longitude);
        dest.writeString(location_full_address);
        dest.writeString(location_state);
        dest.writeString(location_country_name);
        dest.writeString(location_country_code);
        dest.writeString(location_city);
        dest.writeString(location_zip);

        // writeString handles null itself, so referral_code needs no presence byte.
        dest.writeString(referral_code);
        if (referred_users == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(referred_users);
        }

        if (total_referred_users == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(total_referred_users);
        }

        // The last byte in the stream, decoded at the end of the Parcel constructor.
        dest.writeByte((byte) (check_for_referral_code_view == null ? 0 : check_for_referral_code_view ? 1 : 2));

    }
}
