/*
 * Holds one notification: ids, text, a time string, image and link URLs, popup content, type ids,
 * read and global flags, and an action value. It implements Parcelable so instances can be passed
 * between Android components. The Parcel constructor reads fields in exactly the order that
 * writeToParcel writes them, and CREATOR is the entry point Android uses to rebuild instances.
 * Besides setIs_read, the only code here that assigns fields is the Parcel constructor.
 */
package io.tordavex.notification.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationModel implements Parcelable {
    /**
     * time is stored as a string, but NotificationAdapter parses it as whole seconds, so it must
     * hold a decimal integer. NotificationFeedAdapter matches notifications by id.
     */
    private String img_url, id, time, text, item_id, link_url, icon_url, popup_text,type_id,dc_type_id,popup_img_url;
    private boolean is_global_notification, is_read;
    private int action_value;

    public NotificationModel() {
    }


    /**
     * This constructor must read the same types in the same order as writeToParcel. A field added
     * to only one of the two makes every later value read from the wrong bytes.
     */
    protected NotificationModel(Parcel in) {
        img_url = in.readString();
        id = in.readString();
        // Booleans are written as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        is_global_notification = in.readByte() != 0;
        time = in.readString();
        text = in.readString();
        item_id = in.readString();
        link_url = in.readString();
        icon_url = in.readString();
        popup_text = in.readString();
        is_read = in.readByte() != 0;
        type_id = in.readString();
        dc_type_id = in.readString();
        popup_img_url = in.readString();
        // action_value is written last as an int, so it is read last.
        action_value = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparceling NotificationModel, including for
     * elements of lists read with createTypedArrayList.
     */
    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };

    public String getImg_url() {
        return img_url;
    }

    public String getId() {
        return id;
    }

    public boolean isIs_global_notification() {
        return is_global_notification;
    }

    public String getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getPopup_text() {
        return popup_text;
    }

    /**
     * This is the only setter, so read state is the one field that can change on an existing
     * instance.
     */
    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public int getAction_value() {
        return action_value;
    }

    public boolean isIs_read() {
        return is_read;
    }

    public String getType_id() {
        return type_id;
    }

    public String getDc_type_id() {
        return dc_type_id;
    }

    public String getPopup_img_url() {
        return popup_img_url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img_url);
        dest.writeString(id);
        dest.writeByte((byte) (is_global_notification ? 1 : 0));
        dest.writeString(time);
        dest.writeString(text);
        dest.writeString(item_id);
        dest.writeString(link_url);
        dest.writeString(icon_url);
        dest.writeString(popup_text);
        dest.writeByte((byte) (is_read ? 1 : 0));
        dest.writeString(type_id);
        dest.writeString(dc_type_id);
        dest.writeString(popup_img_url);
        dest.writeInt(action_value);
    }
}
