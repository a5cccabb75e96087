/*
 * Wraps an event id and an untyped payload object for delivery between screens. It is built either
 * by the static factory or by the setters.
 */
package io.tordavex.base;

import android.os.Parcel;
import android.os.Parcelable;

public class EventBusModel implements Parcelable {

    private int event_id;
    /**
     * This is an untyped payload, so a receiver must cast it to whatever type the sender stored
     * for that event id.
     */
    private Object objects;

    public EventBusModel(){}

    /** An event with the given id carrying the given object (MainActivity's tab re-select events). */
    public static EventBusModel getEventBusModel(int event_id, Object objects) {
        EventBusModel event = new EventBusModel();
        event.setEvent_id(event_id);
        event.setObjects(objects);
        return event;
    }

    //region Parcelable
    protected EventBusModel(Parcel in) {
        // Only the event id crosses a parcel. The payload is neither written nor read, so an
        // unparcelled model has null objects.
        event_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(event_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventBusModel> CREATOR = new Creator<EventBusModel>() {
        @Override
        public EventBusModel createFromParcel(Parcel source) {
            return new EventBusModel(source);
        }

        @Override
        public EventBusModel[] newArray(int size) {
            return new EventBusModel[size];
        }
    };
    //endregion


    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public Object getObjects() {
        return objects;
    }

    public void setObjects(Object objects) {
        this.objects = objects;
    }
}
