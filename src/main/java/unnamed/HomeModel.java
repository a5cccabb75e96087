/*
 * Serves two roles. Gson fills the three SerializedName lists from the server's Fortress data,
 * while the transient fields carry a home section built in code. Gson skips transient fields, so
 * categoryModelList and itemEnum are never read from or written to JSON and exist only in memory.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortresMuslimGroupModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortressMuslimCategoryModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UfortressMuslimItemModel;

/**
 * The Fortress of the Muslim as the server sends it (GET fortressOfTheMuslim: categories, groups,
 * duas), and also one section of the Fortress home (its rows and their kind).
 */
public class HomeModel {
    @SerializedName("category_list")
    public List<UFortressMuslimCategoryModel> category_list = new ArrayList<>();
    @SerializedName("group_list")
    public List<UFortresMuslimGroupModel> group_list = new ArrayList<>();
    @SerializedName("item_list")
    public List<UfortressMuslimItemModel> item_list = new ArrayList<>();

    /**
     * Typed as Object so one section can hold rows of different classes; readers must check each
     * row's class.
     */
    public transient List<Object> categoryModelList = new ArrayList<>();
    /**
     * Null until setItemEnum is called; nothing here gives it a default kind.
     */
    public transient ItemType itemEnum;

    public List<UFortressMuslimCategoryModel> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<UFortressMuslimCategoryModel> category_list) {
        this.category_list = category_list;
    }

    /**
     * group_list and item_list have getters only; they change only by replacing the public field.
     */
    public List<UFortresMuslimGroupModel> getGroup_list() {
        return group_list;
    }

    public List<UfortressMuslimItemModel> getItem_list() {
        return item_list;
    }

    public List<Object> getCategoryModelList() {
        return categoryModelList;
    }

    public void setCategoryModelList(List<Object> categoryModelList) {
        this.categoryModelList = categoryModelList;
    }

    public ItemType getItemEnum() {
        return itemEnum;
    }

    public void setItemEnum(ItemType itemEnum) {
        this.itemEnum = itemEnum;
    }
}
