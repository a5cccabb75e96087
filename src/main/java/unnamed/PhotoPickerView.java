package unnamed;

/** The photo picker as a view (it needs no presenter calls). */
public interface PhotoPickerView {
}
