/*
 * Wraps a list of ZoomImageModel so it can travel as one Parcelable. The list is written and read
 * as a typed list, each element through ZoomImageModel's own parcelling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The pictures handed to the full-screen photo zoom. */
public class ZoomModelsList implements Parcelable {
    private List<ZoomImageModel> zoomModel = new ArrayList<>();

    public ZoomModelsList() {
    }

    protected ZoomModelsList(Parcel in) {
        // Replaces the empty default with a new list built through ZoomImageModel.CREATOR.
        zoomModel = in.createTypedArrayList(ZoomImageModel.CREATOR);
    }

    public static final Creator<ZoomModelsList> CREATOR = new Creator<ZoomModelsList>() {
        @Override
        public ZoomModelsList createFromParcel(Parcel in) {
            return new ZoomModelsList(in);
        }

        @Override
        public ZoomModelsList[] newArray(int size) {
            return new ZoomModelsList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(zoomModel);
    }

    public List<ZoomImageModel> getZoomModel() { return zoomModel; }
    /**
     * Keeps the given list itself, not a copy, so later changes to it are parcelled too.
     */
    public void setZoomModel(List<ZoomImageModel> zoomModel) { this.zoomModel = zoomModel; }
}
