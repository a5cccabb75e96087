package unnamed;

/** The design tool's share options. */
public interface ShareOptionListener extends HalalCardListener {
}
