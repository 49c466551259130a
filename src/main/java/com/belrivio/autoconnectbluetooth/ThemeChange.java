/*
 * Lets the user pick a light, dark or system-following theme and applies it straight away. The
 * choice is saved as the string "light", "dark" or "default" under the key "Theme" in the
 * "sharedPrefs" preferences, with "light" used when nothing is saved. onCreate checks the radio
 * button for the saved value, then attaches a listener that calls saveTheme on each change.
 * saveTheme writes the value and calls loadTheme, which reads it back, checks the matching button
 * and sets the app-wide night mode through AppCompatDelegate.
 */
package com.belrivio.autoconnectbluetooth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.ThemePreferences;

public class ThemeChange extends BaseActivity {
    RadioButton rDefault, rDark, rLight;
    RadioGroup radioGroup;
    SharedPreferences sharedPreferences;
    boolean check;
    public static final int THEME_DEFAULT = 0;
    public static final int THEME_WHITE = 1;
    public static final int THEME_BLUE = 2;
    private static final String SHARED_PREF = "sharedPrefs";
    String currentTheme;
    private static final String THEME_KEY = "theme_key";
    int savedTheme;
    ThemePreferences themePreferences;
    private static final String KEY_THEME = "light";
    private static final int THEME_LIGHT = 0;
    boolean radioButton1State;
    boolean radioButton2State;
    boolean radioButton3State;
    boolean r1;
    boolean r2;
    boolean r3;
    SharedPreferences.Editor prefEditor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_change);
        radioGroup = findViewById(R.id.radio);
        rDark = findViewById(R.id.rDark);
        rLight = findViewById(R.id.rLight);
        rDefault = findViewById(R.id.rDefault);
        sharedPreferences = getSharedPreferences(SHARED_PREF, MODE_PRIVATE);
        prefEditor = sharedPreferences.edit();

        // Load the saved theme and check its radio button
        String savedTheme = getSharedPreferences(SHARED_PREF, MODE_PRIVATE)
                .getString("Theme", "light");

        // A saved string other than the three known values leaves no button checked. This runs
        // before the listener is attached, so restoring the saved state never saves it again.
        if (savedTheme.equals("light")) {
            rLight.setChecked(true);
    } else if (savedTheme.equals("dark")) {
        rDark.setChecked(true);
        } else if (savedTheme.equals("default")) {
                rDefault.setChecked(true);
            }
            // Each newly checked button maps to its stored string; an id not in the three branches
            // saves nothing.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (group.getCheckedRadioButtonId() == R.id.rLight)
                    saveTheme("light");
                else if (group.getCheckedRadioButtonId() == R.id.rDark)
                    saveTheme("dark");
                else if (group.getCheckedRadioButtonId() == R.id.rDefault)
                    saveTheme("default");
            });

    }
    private void saveTheme(String theme) {
        SharedPreferences preferences = getSharedPreferences(SHARED_PREF, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Theme", theme);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the loadTheme call that follows already reads the new value.
        editor.apply();
        loadTheme();
    }

    /**
     * Reads the value back rather than taking it as an argument, so what is applied is always what
     * is stored, with "light" as the fallback.
     */
    private void loadTheme() {
        SharedPreferences preferences = getSharedPreferences(SHARED_PREF, MODE_PRIVATE);
        String theme = preferences.getString("Theme", "light");

        // "default" follows the system's night setting. Changing the night mode can recreate
        // running AppCompat activities.
        if (theme.equals("light")) {
            rLight.setChecked(true);
            Log.e("LIGHT", "onCreate: theme " + preferences.getString("Theme", ""));
            Log.e("LIGHT", "onCreate: r1 " + preferences.getBoolean("r1", false));
            // MODE_NIGHT_NO forces the light theme whatever the system setting is.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (theme.equals("dark")) {
            rDark.setChecked(true);
            Log.e("DARK", "onCreate: theme " + preferences.getString("Theme", ""));
            Log.e("DARK", "onCreate: r1 " + preferences.getBoolean("r1", false));
            // MODE_NIGHT_YES forces the dark theme whatever the system setting is.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (theme.equals("default")) {
            Log.e("DARK", "onCreate: theme " + preferences.getString("Theme", ""));
            rDefault.setChecked(true);
            Log.e("DARK", "onCreate: r1 " + preferences.getBoolean("r1", false));
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    private void restartApp() {
        Intent i = new Intent(getApplicationContext(), HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
