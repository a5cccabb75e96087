package unnamed;

import android.content.Context;

/**
 * Remembers the screens that app links and shared links open: the main screen, a shop dynamic
 * page and a product's details. Registered once by the Application.
 */
public class DeepLinkHelper {

    private static Context context;
    private static Class<?> mainActivity;
    private static Class<?> dynamicPageActivity;
    private static Class<?> productDetailsActivity;

    /**
     * Call this once before any getter is used; until then every getter returns null. The context
     * is kept in a static field, so pass the application context.
     */
    public static void init(Context appContext, Class<?> main, Class<?> dynamicPage, Class<?> productDetails) {
        context = appContext;
        mainActivity = main;
        dynamicPageActivity = dynamicPage;
        productDetailsActivity = productDetails;
    }

    public static Context getContext() {
        return context;
    }

    public static Class<?> getMainActivity() {
        return mainActivity;
    }
}
