/*
 * Robolectric tests of the ThemeChange screen. Its radio group shows the word stored under "Theme"
 * in the "sharedPrefs" preferences. Each button click stores its own word and sets
 * AppCompatDelegate's default night mode. The before and after hooks clear static
 * AppCompatDelegate state that would otherwise carry from one test into the next.
 */
package com.belrivio.autoconnectbluetooth;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArraySet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ThemeChangeTest {
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);

    private ThemeChange open() {
        return Robolectric.buildActivity(ThemeChange.class).setup().get();
    }

    /**
     * Both checks run right after the click, so the screen must store the word and set the mode
     * while handling the click.
     */
    private void pick(ThemeChange a, int id, String word, int nightMode) {
        ((RadioButton) a.findViewById(id)).performClick();
        assertEquals(word, prefs.getString("Theme", null));
        assertEquals(nightMode, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * A night-mode change recreates every AppCompat activity still known to AppCompatDelegate,
     * which includes the ones that earlier tests left behind: forget them.
     */
    @Before
    public void forgetEarlierTestsActivities() {
        ((ArraySet<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
    }

    @After
    public void resetNightMode() {
        // The default night mode is process-wide, so without this reset a test that picks dark
        // would leave later tests starting in dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    @Test
    public void savedChoiceIsCheckedAndPicksSaveTheirWordAndNightMode() {
        ThemeChange a = open();
        // With no word stored yet, the light button is the checked one.
        assertEquals(R.id.rLight, ((RadioGroup) a.findViewById(R.id.radio)).getCheckedRadioButtonId());
        pick(a, R.id.rDefault, "default", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        pick(a, R.id.rDark, "dark", AppCompatDelegate.MODE_NIGHT_YES);
        // A second screen opened after picking dark checks dark, so the choice is read back from
        // preferences rather than kept in the first screen's views.
        assertEquals(R.id.rDark, ((RadioGroup) open().findViewById(R.id.radio)).getCheckedRadioButtonId());
        pick(a, R.id.rLight, "light", AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void storedWordMatchingNoButtonLeavesNoneChecked() {
        prefs.edit().putString("Theme", "blue").commit();
        // -1 is RadioGroup's id for no checked button, so an unknown word such as "blue" does not
        // fall back to any button.
        assertEquals(-1, ((RadioGroup) open().findViewById(R.id.radio)).getCheckedRadioButtonId());
    }
}
