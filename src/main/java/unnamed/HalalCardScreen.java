package unnamed;

/**
 * The halal card design tool (opened from a Quran verse with a card to share).
 */
public final class HalalCardScreen implements IntentFactory.Addressable {
    public static final HalalCardScreen INSTANCE = new HalalCardScreen();

    private HalalCardScreen() {
    }

    @Override
    public String getClassName() {
        // This class name is resolved only at runtime, so renaming the activity breaks opening it
        // without any compile error.
        return "io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardDesignToolActivity";
    }
}
