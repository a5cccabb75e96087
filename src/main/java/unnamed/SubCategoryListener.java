package unnamed;

/** Taps in the category and sub-category lists. */
public interface SubCategoryListener {
    void onClickCategory(CategoryModel categoryModel);

    /**
     * Receives the whole model, selected flag included.
     */
    void onClickSubCategory(SubCategoryModel subCategoryModel);
}
