package navigation;

/**
 * Where the app goes home to.
 */
public final class AppNavigation {
    public static boolean enabled;
    public static Class<?> homeActivity;
}
