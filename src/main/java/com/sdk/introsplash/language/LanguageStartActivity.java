/*
 * Shows a language picker. Eleven fixed languages, each with a flag, a name and a code, go into a
 * one-column RecyclerView through a LanguageAdapter. Before the list is shown, the device's
 * default language is compared with those codes. A match applies the device language through
 * LanguageHelper; no match shows the unsupported-language text instead. The screen also carries
 * either a banner or a native ad, and a back button.
 */
package com.sdk.introsplash.language;

import listeners.DismissClickListener;

import adshelper.AdSettings;

import base.BaseActivity;

import languages.LanguageItem;

import localization.LanguageHelper;

import prefs.ListUtils;

import adapters.LanguageAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.DebugLog;
import com.sdk.introsplash.R;

import java.util.ArrayList;
import java.util.Locale;

import recycler.ListItemAnimator;

public class LanguageStartActivity extends BaseActivity {
    public ArrayList languages = new ArrayList();
    /**
     * Holds the "value" extra from the launching intent, or "-1" when none was given.
     */
    public String initialLanguage = "-1";
    public RecyclerView languageList;
    public TextView unsupportedView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_language);
        // A failure here only prints a stack trace and leaves the field at "-1".
        try {
            this.initialLanguage = getIntent().getStringExtra("value");
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        if (initialLanguage == null) {
            initialLanguage = "-1";
        }

        if (ListUtils.isBannerAdEnabled(this)) {
            AdSettings.showBanner(this, (RelativeLayout) findViewById(R.id.ly_adbanner));
        } else {
            findViewById(R.id.ly_adbanner).setVisibility(View.GONE);
            AdSettings.showNativeAd(this, (FrameLayout) findViewById(R.id.adsplash), false, true);
        }
        this.unsupportedView = (TextView) findViewById(R.id.textlanguage);
        this.unsupportedView.setVisibility(View.GONE);
        findViewById(R.id.btnBack).setOnClickListener(new DismissClickListener(3, this));
        this.languages = new ArrayList();
        this.languages.add(new LanguageItem(R.drawable.ic_flag_usa, "English", "en"));
        this.languages.add(new LanguageItem(R.drawable.ic_flag_china, "Chinese", "zh"));
        this.languages.add(new LanguageItem(R.drawable.ic_flag_france, "French", "fr"));
        this.languages.add(new LanguageItem(R.drawable.ic_flag_germany, "German", "de"));
        this.languages.add(new LanguageItem(R.drawable.ic_flag_vietnam, "VietNam", "vi"));
        this.languages.add(new LanguageItem(R.drawable.ic_flag_india, "Hindi", "hi"));
        this.languages.add(new LanguageItem(R.drawable.ic_flag_indonesia, "Indonesia", "in"));
        this.languages.add(new LanguageItem(R.drawable.ic_flag_brazil, "Portuguese", "pt"));
        this.languages.add(new LanguageItem(R.drawable.ic_flag_spanish, "Spanish", "es"));
        this.languages.add(new LanguageItem(R.drawable.ic_flag_south_korea, "Korean", "ko"));
        this.languages.add(new LanguageItem(R.drawable.ic_flag_japan, "Japanese", "ja"));
        String defaulfLanguage = Locale.getDefault().getLanguage();
        boolean languageSupport = false;
        DebugLog.log("checkLanguageSupport -> defaulfLanguage : " + defaulfLanguage);
        // The comparison ignores case and keeps scanning after a hit. Example: a default of "fr"
        // matches the third entry and sets languageSupport, while a code not among the eleven
        // leaves it false.
        for (int i = 0; i < languages.size(); i++) {
            if (defaulfLanguage.equalsIgnoreCase(((LanguageItem) languages.get(i)).code)) {
                languageSupport = true;
            }
        }
        BaseActivity activity = this.activity;
        // The unsupported-language text, hidden earlier, is shown only when nothing matched.
        if (!languageSupport) {
            this.unsupportedView.setVisibility(View.VISIBLE);
        } else {
            LanguageHelper.applyDeviceLanguage(activity);
        }
        this.languageList = findViewById(R.id.listlanguage);
        // A grid with one column lays the items out as a single vertical list.
        this.languageList.setLayoutManager(new GridLayoutManager(this, 1));
        this.languageList.setItemAnimator(new ListItemAnimator());
        ArrayList arrayList = languages;
        LanguageAdapter adapter = new LanguageAdapter(2);
        new ArrayList();
        // The adapter's context and items are set directly on its fields after construction.
        adapter.context = activity;
        adapter.items = arrayList;
        this.languageList.setAdapter(adapter);
    }
}
