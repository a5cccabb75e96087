package unnamed;

/**
 * The sign-in screen, opened when an action needs a signed-in user.
 */
public final class LoginScreen implements IntentFactory.Addressable {
    public static final LoginScreen INSTANCE = new LoginScreen();

    private LoginScreen() {
    }

    @Override
    public String getClassName() {
        // Opened by this class name; moving or renaming the activity needs this string changed
        // too.
        return "io.tordavex.ummahsignin.SignInActivity";
    }
}
