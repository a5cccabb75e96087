/*
 * Carries the category and sub-category picked in the category picker as plain serializable
 * fields, each id and name pair set and read through its own getter and setter; unset ids read as
 * 0 and unset names as null.
 */
package unnamed;

import java.io.Serializable;

/** The category (and sub-category) chosen in the category picker, posted back to the sell form. */
public class CategorySelectedEvent implements Serializable {
    private int category_id;
    private String category_name;
    /**
     * The sub-category pair is stored separately from the category pair, and nothing here checks
     * that one belongs to the other.
     */
    private int sub_category_id;
    private String sub_category_name;

    public int getCategory_id() { return category_id; }

    public void setCategory_id(int category_id) { this.category_id = category_id; }

    public String getCategory_name() { return category_name; }

    public void setCategory_name(String category_name) { this.category_name = category_name; }

    public int getSub_category_id() { return sub_category_id; }

    public void setSub_category_id(int sub_category_id) { this.sub_category_id = sub_category_id; }

    public String getSub_category_name() { return sub_category_name; }

    public void setSub_category_name(String sub_category_name) { this.sub_category_name = sub_category_name; }
}
