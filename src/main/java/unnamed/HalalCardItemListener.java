package unnamed;

/** The design tool's panels (options, fonts, photos, filters). */
public interface HalalCardItemListener extends HalalCardListener {
}
