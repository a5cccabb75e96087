/*
 * One selectable background photo: its id and address are fixed at construction, and the selected
 * flag is the only field that changes, through setSelected.
 */
package unnamed;

/** A background photo of the design tool. Also named PhotoItem. */
public class HalalCardPhotoModel {
    public final int id;
    public final String photo_url;
    public boolean selected;

    public HalalCardPhotoModel(int id, String photoUrl, boolean selected) {
        this.id = id;
        this.photo_url = photoUrl;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
