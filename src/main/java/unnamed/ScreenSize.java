package unnamed;

/**
 * The screen size in pixels, recorded by the qibla screen for its renderer.
 */
public class ScreenSize {
    /**
     * Plain static fields shared by every reader; each is 0 until written.
     */
    public static int ScreenWidth;
    public static int ScreenHieght;
}
