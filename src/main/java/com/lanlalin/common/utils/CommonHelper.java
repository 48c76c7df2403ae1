/*
 * Reads the device locale and the app's display locale as language codes, hashes text with SHA-1
 * to hex, and checks the external-storage write permission. Both language methods pass their
 * Locale through toLanguageCode, so their results share one format.
 */
package com.lanlalin.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import com.lanlalin.common.base.app.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class CommonHelper {

    private CommonHelper() {
    }

    /**
     * The device's language, e.g. "en_US".
     */
    public static String getLanguage() {
        // Locale.getDefault follows the process default, not the resource configuration that
        // getGameLanguage reads.
        return toLanguageCode(Locale.getDefault());
    }

    /**
     * The language the app shows, in the same form as getLanguage.
     */
    public static String getGameLanguage() {
        // Takes the first, highest-priority locale of the configuration reached through
        // BaseApplication.getContext.
        return toLanguageCode(ConfigurationCompat.getLocales(
                BaseApplication.getContext().getResources().getConfiguration()).get(0));
    }

    /**
     * The SHA-1 of the UTF-8 bytes of text, as lower-case hex.
     */
    public static String SHA1(String text) {
        try {
            // Every Java platform must provide SHA-1, so the checked exception is wrapped as
            // unchecked rather than declared.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps each byte's leading zero and prints negative bytes unsigned, so 10
                // gives "0a", -1 gives "ff", and 20 digest bytes give 40 characters. Locale.ROOT
                // keeps the digits ASCII.
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean hasWriteExternalStorage(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static String toLanguageCode(Locale locale) {
        String country = locale.getCountry();
        // An empty country drops the separator: Locale("en", "US") gives "en_US", while
        // Locale("fr") gives "fr".
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }
}
