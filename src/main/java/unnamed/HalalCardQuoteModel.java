package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The texts of a card offered in the text selection screen, with the ones ticked; posted back to
 * the design tool when done. Also named QuoteModel.
 */
public class HalalCardQuoteModel implements Parcelable {
    public List<HalalCardContentModel> selectTextModels = new ArrayList<>();

    public HalalCardQuoteModel() {
    }

    /**
     * After unparceling, selectTextModels is null if a null list was written, not the empty
     * default.
     */
    protected HalalCardQuoteModel(Parcel in) {
        selectTextModels = in.createTypedArrayList(HalalCardContentModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field parceled. The constructor must read it back with the same
        // CREATOR, so change both sides together.
        dest.writeTypedList(selectTextModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HalalCardQuoteModel> CREATOR = new Creator<HalalCardQuoteModel>() {
        @Override
        public HalalCardQuoteModel createFromParcel(Parcel in) {
            return new HalalCardQuoteModel(in);
        }

        @Override
        public HalalCardQuoteModel[] newArray(int size) {
            return new HalalCardQuoteModel[size];
        }
    };

    public List<HalalCardContentModel> getSelectTextModels() {
        return selectTextModels;
    }

    public void setSelectTextModels(List<HalalCardContentModel> selectTextModels) {
        this.selectTextModels = selectTextModels;
    }
}
