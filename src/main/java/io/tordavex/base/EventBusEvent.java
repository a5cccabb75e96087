/*
 * Carries an event id, an action id, a flag and a message between screens and across Parcel
 * boundaries. The constructors fill the four parcelled fields, while shop_page_id can only be set
 * through its setter.
 */
package io.tordavex.base;

import android.os.Parcel;
import android.os.Parcelable;

public class EventBusEvent implements Parcelable {

    private int id;
    private int action_id;
    private boolean action;
    private String message;
    // The shop page a refresh is meant for ("-1": the profile's own tabs); not parcelled.
    private String shop_page_id;

    public EventBusEvent(){}
    /**
     * Sets the four parcelled fields; shop_page_id stays null until its setter is called.
     */
    public EventBusEvent(int id, int action_id, boolean action, String message) {
        this.id = id;
        this.action_id = action_id;
        this.action = action;
        this.message = message;
    }

    //region Parcelable
    protected EventBusEvent(Parcel in) {
        id = in.readInt();
        action_id = in.readInt();
        // Any non-zero byte counts as true, which matches the 1 or 0 that writeToParcel stores.
        action = in.readByte() != 0;
        message = in.readString();
    }

    public static final Creator<EventBusEvent> CREATOR = new Creator<EventBusEvent>() {
        @Override
        public EventBusEvent createFromParcel(Parcel in) {
            return new EventBusEvent(in);
        }

        @Override
        public EventBusEvent[] newArray(int size) {
            return new EventBusEvent[size];
        }
    };
    //endregion

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAction_id() {
        return action_id;
    }

    public void setAction_id(int action_id) {
        this.action_id = action_id;
    }

    public boolean isAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.action_id);
        dest.writeByte((byte) (this.action ? 1 : 0));
        dest.writeString(this.message);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShop_page_id() {
        return shop_page_id;
    }

    public void setShop_page_id(String shop_page_id) {
        this.shop_page_id = shop_page_id;
    }
}
