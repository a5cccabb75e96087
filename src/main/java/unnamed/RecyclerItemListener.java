package unnamed;

/**
 * A list screen told which row was tapped.
 */
public interface RecyclerItemListener {
    /**
     * object is the tapped row's model; implementers cast it to the type they expect.
     */
    void onClickItem(Object object);
}
