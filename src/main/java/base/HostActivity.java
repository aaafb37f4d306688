package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import localization.LanguageHelper;
import prefs.ListUtils;

/**
 * Base of the app's screens; each applies the saved language before it draws.
 */
public class HostActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ListUtils.getLanguage(this) != null) {
            LanguageHelper.applyLanguage(this, ListUtils.getLanguage(this));
        }
        super.onCreate(savedInstanceState);
    }
}
