package unnamed;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/** A photo filter of the design tool, with its preview and the colour behind its name. Also named FilterItem by the tool's adapter. */
public class HalalCardFilterModel {
    public int id;
    public String filter_name;
    public Filter filter;
    public Bitmap image;
    public boolean selected;
    /**
     * Black until a colour from getFiltersNameBackground is set.
     */
    public String filterNameBackgroundColor = "#000000";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFilter_name() { return filter_name; }
    public void setFilter_name(String filter_name) { this.filter_name = filter_name; }
    public void setFilter(Filter filter) { this.filter = filter; }
    public Bitmap getImage() { return image; }
    public void setImage(Bitmap image) { this.image = image; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public String getFilterNameBackgroundColor() { return filterNameBackgroundColor; }
    public void setFilterNameBackgroundColor(String color) { this.filterNameBackgroundColor = color; }
}
