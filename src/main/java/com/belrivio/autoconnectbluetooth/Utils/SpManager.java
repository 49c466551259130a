/*
 * Reads and writes the first-run state, the saved and pending language codes and a language-chosen
 * flag in one private preferences file, through static fields set by initializingSharedPreference.
 * The setters use apply, so the disk write happens in the background while later reads in the same
 * process already see the new value.
 */
package com.belrivio.autoconnectbluetooth.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrivio.autoconnectbluetooth.ads.AdsSplashUtils;

/**
 * Static access to the app's preferences. initializingSharedPreference must run before any getter
 * or setter.
 */
public class SpManager {
    /**
     * These strings are the stored keys; renaming one loses the value kept under the old name.
     */
    private static final String PREF_NAME = "autoconnectbluetooth";
    private static final String IS_FIRST_TIME = "is_first_time";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String LANGUAGE_CODE_SNIP = "language_code_snip";
    private static final String LANGUAGE_SELECTED = "language_selected";

    private static Context context;
    private static SharedPreferences sharedPreferences;

    public static void initializingSharedPreference(Context context) {
        // The application context is kept, so the static field does not hold the activity passed
        // in.
        SpManager.context = context.getApplicationContext();
        sharedPreferences = SpManager.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True until the intro is finished.
     */
    public static boolean getIsFirstTime() {
        return sharedPreferences.getBoolean(IS_FIRST_TIME, true);
    }

    public static void setIsFirstTime(boolean isFirstTime) {
        sharedPreferences.edit().putBoolean(IS_FIRST_TIME, isFirstTime).apply();
    }

    public static String getLanguageCode() {
        // Returns en until setLanguageCode has stored a code.
        return sharedPreferences.getString(LANGUAGE_CODE, "en");
    }

    public static void setLanguageCode(String languageCode) {
        sharedPreferences.edit().putString(LANGUAGE_CODE, languageCode).apply();
    }

    /**
     * The language picked on the language screen and not saved yet.
     */
    public static String getLanguageCodeSnip() {
        return sharedPreferences.getString(LANGUAGE_CODE_SNIP, "en");
    }

    public static void setLanguageCodeSnip(String languageCode) {
        sharedPreferences.edit().putString(LANGUAGE_CODE_SNIP, languageCode).apply();
    }

    public static void setLanguageSelected(boolean languageSelected) {
        sharedPreferences.edit().putBoolean(LANGUAGE_SELECTED, languageSelected).apply();
    }

    /**
     * True when the SIM or network country is India.
     */
    public static boolean isIndian() {
        // The literal is compared first, so a null country gives false rather than an exception.
        return "in".equals(AdsSplashUtils.getUserCountry(context));
    }
}
