/*
 * Holds one slide's id, image url, title, subtitle, background colour string and image resource
 * id, and lets a slide travel through a Parcel. writeToParcel writes these six fields, and the
 * Parcel constructor reads them back in the same order, so the two must change together.
 */
package io.tordavex.customview;

import android.os.Parcel;
import android.os.Parcelable;

public class SlideShowModel  implements Parcelable {


    private String id;
    private String imageUrl,title,subtitle,color_background;
    private int mipmap_image_id;



    /**
     * With no setters in this class, a slide made here keeps null strings and a zero image id.
     */
    public SlideShowModel() {
    }

    protected SlideShowModel(Parcel in) {
        id = in.readString();
        imageUrl = in.readString();
        title = in.readString();
        subtitle = in.readString();
        color_background = in.readString();
        mipmap_image_id = in.readInt();
    }


    /**
     * Android uses this to rebuild single slides and typed arrays from a Parcel.
     */
    public static final Creator<SlideShowModel> CREATOR = new Creator<SlideShowModel>() {
        @Override
        public SlideShowModel createFromParcel(Parcel in) {
            return new SlideShowModel(in);
        }

        @Override
        public SlideShowModel[] newArray(int size) {
            return new SlideShowModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getMipmap_image_id() {
        return mipmap_image_id;
    }

    @Override
    public int describeContents() {
        // Only strings and an int are written, so no special content such as file descriptors is
        // flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(color_background);
        dest.writeInt(mipmap_image_id);
    }
}
