/*
 * Returns a new context whose resources resolve for the given language code, leaving the passed
 * context unchanged.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * App locale helper: wraps a context so its resources use the given language.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Context wrap(Context context, String language) {
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Layout direction follows the locale, so a right-to-left language also mirrors layouts.
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
