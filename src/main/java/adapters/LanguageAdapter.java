/*
 * Lists the languages in items as rows with a flag, a name and a radio button. The button is
 * checked for the saved language, or for the device language when none is saved. A tap on a row
 * goes to choose, which saves and applies the code, opens the next screen and closes the host. The
 * host set in context must be a LanguageStartActivity, since choose casts it to read its
 * initialLanguage field.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedex.tiktok.nowatermark.R;
import com.elbedex.tiktok.nowatermark.activities.MainActivityYouAreHereAndIamAnd;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;

import java.util.ArrayList;
import java.util.Locale;

import base.BaseActivity;
import languages.LanguageItem;
import localization.LanguageHelper;
import prefs.ListUtils;

/**
 * The language list. A tap saves and applies the language, then goes on: to the intro (or the
 * main screen once the intro is done) on a first run, back to the main screen from the drawer.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    public static final class LanguageHolder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;
        public final RadioButton check;

        public LanguageHolder(View view) {
            super(view);
            flag = view.findViewById(R.id.language_flag);
            name = view.findViewById(R.id.language_name);
            check = view.findViewById(R.id.language_check);
        }
    }

    public final int kind;
    /**
     * Must be set before the first bind, because binding reads the saved language through it and
     * choose starts the next screen from it.
     */
    public BaseActivity context;
    /**
     * A raw list; each bind casts the entry at its position to LanguageItem.
     */
    public ArrayList items = new ArrayList();

    public LanguageAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        LanguageItem item = (LanguageItem) items.get(position);
        String current = ListUtils.getLanguage(context);
        // With no saved language, the device locale's language code picks the row, so a French
        // device checks the row whose code is "fr".
        if (current == null) {
            current = Locale.getDefault().getLanguage();
        }
        holder.flag.setImageResource(item.flag);
        holder.name.setText(item.name);
        // The match ignores case, so a saved "EN" still checks a row with code "en".
        holder.check.setChecked(item.code.equalsIgnoreCase(current));
        // Set on every bind, so a recycled row's listener is replaced with one for its new item.
        holder.itemView.setOnClickListener(v -> choose(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void choose(LanguageItem item) {
        ListUtils.setLanguage(context, item.code);
        LanguageHelper.applyLanguage(context, item.code);
        // "ok" in initialLanguage marks an open from the drawer; any other value, null included,
        // counts as a first run.
        boolean fromDrawer = "ok".equals(((LanguageStartActivity) context).initialLanguage);
        // The flag defaults to true, so a missing key counts as the intro not yet finished.
        boolean introDone = !context.getSharedPreferences(ListUtils.PREFS_NAME, 0).getBoolean("IntroSetupFistOpen", true);
        // From the drawer or after a finished intro the main screen opens; otherwise the intro
        // does.
        Intent next = new Intent(context, fromDrawer || introDone ? MainActivityYouAreHereAndIamAnd.class : WelcomeActivity.class);
        if (fromDrawer) {
            // From the drawer the main screen starts in a fresh task with the back stack cleared,
            // so the earlier main screen is not returned to.
            next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(next);
        // Closes the language screen so Back does not lead to it again.
        context.finish();
    }
}
