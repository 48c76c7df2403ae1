/*
 * Keeps the user's language under one MMKV key and applies it. LANGUAGES and LANGUAGE_IDS are
 * matched by index. The constructor marks the stored (or device) language as checked,
 * onLanguageChecked stores and applies a new pick, and applyChosenLanguage reapplies the stored
 * one.
 */
package com.tradplus.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.MmkvUtils;
import com.lanlalin.indiegame.buildandshoot.R;

import java.util.Locale;

/**
 * The language picker of the setting dialog: it shows the chosen language, and a new choice is
 * kept and switches the app's locale at once.
 */
public class LanguageSettingViewModel extends ViewModel {
    private static final String KEY_LANGUAGE = "app.language";
    private static final int[] LANGUAGE_IDS = {R.id.language_en, R.id.language_es, R.id.language_pt, R.id.language_ru};
    private static final String[] LANGUAGES = {"en", "es", "pt", "ru"};

    public ObservableField<Integer> checkedId = new ObservableField<>();

    private final Context context;

    public LanguageSettingViewModel(Context context) {
        this.context = context;
        // Without a stored choice the device language is used; a language outside the four, such
        // as "de", leaves checkedId null, so nothing is checked.
        String language = MmkvUtils.getStringValue(context, KEY_LANGUAGE, Locale.getDefault().getLanguage());
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                checkedId.set(LANGUAGE_IDS[i]);
            }
        }
    }

    public void onLanguageChecked(int id) {
        for (int i = 0; i < LANGUAGE_IDS.length; i++) {
            // An unknown id, or the one already checked, changes nothing.
            if (LANGUAGE_IDS[i] == id && !Integer.valueOf(id).equals(checkedId.get())) {
                MmkvUtils.putStringValue(context, KEY_LANGUAGE, LANGUAGES[i]);
                applyLocale(context, new Locale(LANGUAGES[i]));
                checkedId.set(id);
            }
        }
    }

    /** Switches the app to the kept language, when one was chosen; the Application does this at start. */
    public static void applyChosenLanguage(Context context) {
        String language = MmkvUtils.getStringValue(context, KEY_LANGUAGE, null);
        if (language != null) {
            applyLocale(context, new Locale(language));
        }
    }

    private static void applyLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        // Both the given context's resources and the application's are updated, so strings loaded
        // through either follow the new locale.
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            // A copy of the current configuration is changed, keeping its other settings.
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
