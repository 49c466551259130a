/*
 * Exercises the language picker, whose mode comes from the "Type" extra: 1 on first run, with no
 * back button and save opening the intro, and 2 from settings, with back shown and save restarting
 * at home. A tap only marks a pending code, read through getLanguageCodeSnip; save commits it to
 * getLanguageCode, and back in mode 2 leaves the committed code as it was. List order is checked
 * too: English first and the other 18 sorted, with Hindi and Punjabi placed after English when the
 * SIM country is "in". The tap helper zeroes the adapter's static click time and idles the looper
 * on each side of the click.
 */
package com.belrivio.autoconnectbluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivio.autoconnectbluetooth.Adapter.LanguageAdapter;
import com.belrivio.autoconnectbluetooth.Model.LanguageModel;
import com.belrivio.autoconnectbluetooth.Utils.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the picker through create, start and resume with the given mode in the "Type" extra.
     */
    private LanguageActivity open(int type) {
        return Robolectric.buildActivity(LanguageActivity.class,
                new Intent(app, LanguageActivity.class).putExtra("Type", type)).setup().get();
    }

    // The adapter's tap guard is static and outlives the test's clock, which restarts each test.
    private RecyclerView tap(LanguageActivity a, int pos) throws Exception {
        // The private static field is reached by reflection; setLong takes a null target because
        // the field is static.
        java.lang.reflect.Field last = LanguageAdapter.class.getDeclaredField("mLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        RecyclerView list = a.findViewById(R.id.language_layout);
        // Idling 1100 ms first moves the looper clock on and lets the list bind its rows;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // The second idle runs what the click posted, so the caller sees the updated row icons.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        return list;
    }

    private List<String> names(LanguageActivity a) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's backing list, so every entry is counted in adapter order, including
        // rows that are not on screen.
        for (LanguageModel m : a.languageAdapter.language_list) names.add(m.getLanguage_name());
        return names;
    }

    @Test
    public void firstRunPickOneRowAndSaveOpensIntro() throws Exception {
        LanguageActivity a = open(1);
        assertEquals(View.GONE, a.findViewById(R.id.back).getVisibility());
        List<String> names = names(a);
        // Nineteen entries: row 0 is English, and rows 1 to 18 are shown to be in natural string
        // order by sorting a copy and comparing it with the original.
        assertEquals(19, names.size());
        assertEquals("English(Default)", names.get(0));
        List<String> rest = new ArrayList<>(names.subList(1, 19));
        rest.sort(null);
        assertEquals(rest, names.subList(1, 19));

        // Row 4 is French in the default order; after the tap the French row's check icon uses the
        // selected drawable and every other laid-out row uses the unselected one.
        RecyclerView list = tap(a, 4);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean fr = ((TextView) row.findViewById(R.id.language)).getText().toString().equals("French(Français)");
            assertEquals(fr ? R.drawable.language_select : R.drawable.language_unselect,
                    shadowOf(((ImageView) row.findViewById(R.id.select)).getDrawable()).getCreatedFromResId());
        }
        // Tapping alone does not commit: the saved code stays "en" until save is clicked.
        assertEquals("en", SpManager.getLanguageCode());
        a.findViewById(R.id.save).performClick();
        assertEquals("fr", SpManager.getLanguageCode());
        assertEquals(IntroActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void indianUsersGetHindiAndPunjabiAfterEnglish() {
        // A SIM country of "in" is what moves Hindi and Punjabi up, pushing Arabic to the fourth
        // row.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("in");
        assertEquals(Arrays.asList("English(Default)", "Hindi(हिन्दी)", "Punjabi(ਪੰਜਾਬੀ)", "Arabic(عربي)"), names(open(1)).subList(0, 4));
    }

    @Test
    public void backLeavesAppOnFirstRunAndKeepsOldLanguageInApp() throws Exception {
        LanguageActivity first = open(1);
        // One registered task lets the first-run back press, which finishes and removes the app's
        // tasks, be checked.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(Arrays.asList(task));
        first.onBackPressed();
        assertTrue(shadowOf(task).isFinishedAndRemoved());

        LanguageActivity inApp = open(2);
        assertEquals(View.VISIBLE, inApp.findViewById(R.id.back).getVisibility());
        tap(inApp, 4);
        // Only the pending code holds French; pressing back in mode 2 finishes without saving, so
        // the committed code stays "en" and nothing is started.
        assertEquals("fr", SpManager.getLanguageCodeSnip());
        inApp.findViewById(R.id.back).performClick();
        assertTrue(inApp.isFinishing());
        assertEquals("en", SpManager.getLanguageCode());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void inAppSaveOpensHomeAndLaterScreensUseTheNewLanguage() throws Exception {
        // Opens the picker the way the app does, from the settings row, so its intent carries mode
        // 2.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.language).performClick();
        LanguageActivity a = Robolectric.buildActivity(LanguageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        tap(a, 4);
        a.findViewById(R.id.save).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Together the three flags start home in a new task with the earlier stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        // A HomeActivity built from that intent reports French as the first locale of its
        // configuration, so screens created after the save use the committed code.
        assertEquals("fr", Robolectric.buildActivity(HomeActivity.class, next).setup().get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
