/*
 * Plain holder for one quick access tile: a numeric id, the category name, an int image id and an
 * image URL, with public fields and bean-style accessors.
 */
package unnamed;

/**
 * A quick access tile of the Fortress home (55 all duas, 56 favourites).
 */
public class QuickAccessModel {
    /**
     * Boxed Integer, so it can be null; compare ids with equals rather than ==.
     */
    public Integer id;
    public String category_name;
    public int image_id;
    public String image_url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getImage_url() {
        return image_url;
    }
}
