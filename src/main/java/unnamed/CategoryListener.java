package unnamed;

/** A tap on a category row. */
public interface CategoryListener {
    /**
     * Receives the tapped row's model, not its position.
     */
    void onClickCategory(CategoryModel categoryModel);
}
