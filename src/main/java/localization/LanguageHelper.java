/*
 * Switches the process default locale and the given context's resource configuration to a language
 * code. applyDeviceLanguage reapplies the language of the current default locale.
 */
package localization;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies a language to the app's resources.
 */
public final class LanguageHelper {
    public static void applyDeviceLanguage(Activity activity) {
        applyLanguage(activity, Locale.getDefault().getLanguage());
    }

    public static void applyLanguage(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        // Copies the current configuration so that only the locale differs in the update.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
