/*
 * Holds one saved collection as plain data: id, title, item count, type id and image url. The item
 * count and type id have getters only, so in the code shown nothing sets them after the object is
 * built.
 */
package unnamed;


/** One saved collection of the user (savedItems/collections): shop items or daily content. */
public class SavedCollection {
    private int id;
    private String title;
    private int no_of_items;
    private int saved_type_id;
    private String image_url;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    /**
     * Item count and type id are read-only here; only id, title and image url can be changed
     * through setters.
     */
    public int getNo_of_items() { return no_of_items; }

    public int getSaved_type_id() { return saved_type_id; }

    public String getImage_url() { return image_url; }

    public void setImage_url(String image_url) { this.image_url = image_url; }
}
