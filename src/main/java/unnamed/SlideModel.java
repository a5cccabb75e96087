/*
 * Holds one picture of a slider: its id, image url, an int radius and a status id, each with a
 * getter and a setter.
 */
package unnamed;


/** One picture of the image slider. */
public class SlideModel {
    private String id;
    private String image_url;
    private int item_radius;
    private int item_status_id;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getImage_url() { return image_url; }

    public void setImage_url(String image_url) { this.image_url = image_url; }

    /**
     * The radius is a plain int, so it is 0 until it is set.
     */
    public int getItem_radius() { return item_radius; }

    public void setItem_radius(int item_radius) { this.item_radius = item_radius; }

    public int getItem_status_id() { return item_status_id; }

    public void setItem_status_id(int item_status_id) { this.item_status_id = item_status_id; }
}
