package unnamed;

/**
 * The main screen with the bottom tabs.
 */
public final class MainScreen implements IntentFactory.Addressable {
    public static final MainScreen INSTANCE = new MainScreen();

    private MainScreen() {
    }

    @Override
    public String getClassName() {
        // The activity is named by a string, so renaming or moving MainActivity must also update
        // this name.
        return "io.tordavex.MainActivity";
    }
}
