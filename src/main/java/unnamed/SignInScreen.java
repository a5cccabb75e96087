package unnamed;

/**
 * The sign-in screen (the same screen as LoginScreen).
 */
public final class SignInScreen implements IntentFactory.Addressable {
    public static final SignInScreen INSTANCE = new SignInScreen();

    private SignInScreen() {
    }

    @Override
    public String getClassName() {
        // The activity's full class name, given as a string instead of a class reference.
        return "io.tordavex.ummahsignin.SignInActivity";
    }
}
