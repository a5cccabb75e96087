package unnamed;

/**
 * The main screen with the bottom tabs.
 */
public final class MainActivity2 implements IntentFactory.Addressable {
    public static final MainActivity2 INSTANCE = new MainActivity2();

    private MainActivity2() {
    }

    @Override
    public String getClassName() {
        // Opened by this class name; moving or renaming the activity needs this string changed
        // too.
        return "io.tordavex.MainActivity";
    }
}
