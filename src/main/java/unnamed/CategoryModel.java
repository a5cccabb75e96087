/*
 * Serializable so it can travel as an intent extra, as SubCategoryActivity reads it. Gson maps the
 * server's JSON keys to these field names, so renaming a field breaks that mapping.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/** A shop category with its sub-categories (shop/categories). */
public class CategoryModel implements Serializable {
    private int id;
    private String name;
    private String icon_url;
    /**
     * Null if the server response omits the list.
     */
    private List<SubCategoryModel> items;
    /**
     * Starts false unless the JSON or a setter sets it.
     */
    private boolean selected;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIcon_url() { return icon_url; }

    public void setIcon_url(String icon_url) { this.icon_url = icon_url; }

    public List<SubCategoryModel> getItems() { return items; }

    public void setItems(List<SubCategoryModel> items) { this.items = items; }

    public boolean getSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
