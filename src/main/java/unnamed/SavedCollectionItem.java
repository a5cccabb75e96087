/*
 * Holds one saved item of a collection as plain data with a getter and setter for each field. The
 * object carries two separate string ids (its own id and the id of the item it points to) next to
 * a numeric type id, a title, a description, an icon url and an image url.
 */
package unnamed;


/** One saved item inside a saved collection. */
public class SavedCollectionItem {
    /**
     * The row's own id, kept apart from item_id below; both are strings, unlike the int type_id.
     */
    private String id;
    private String item_id;
    private int type_id;
    private String title;
    private String description;
    private String icon_url;
    private String image_url;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getItem_id() { return item_id; }

    public void setItem_id(String item_id) { this.item_id = item_id; }

    public int getType_id() { return type_id; }

    public void setType_id(int type_id) { this.type_id = type_id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getIcon_url() { return icon_url; }

    public void setIcon_url(String icon_url) { this.icon_url = icon_url; }

    public String getImage_url() { return image_url; }

    public void setImage_url(String image_url) { this.image_url = image_url; }
}
