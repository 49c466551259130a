/*
 * Robolectric tests of the add-widget screen and the home-screen widget provider. The first test
 * gives the Bluetooth adapter two bonded devices, opens AddWidgetActivity and clicks each row's
 * add button, then checks the shortcuts that ShortcutManager reports as pinned. It then turns pin
 * support off and expects a toast instead of a new shortcut. The second test creates two
 * MyAppWidget widgets and checks that the update fills in the bluetooth image.
 */
package com.belrivio.autoconnectbluetooth;

import static com.belrivio.autoconnectbluetooth.ScanDeviceNewTest.device;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashSet;
import java.util.List;

/** The add-widget screen's pinned shortcut and the home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void addPinsOneShortcutPerDeviceNamedForItThatOpensHomeOrToastsWithoutLauncherSupport() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The set is in place before setup, when the list fills. Its insertion order keeps Buds
        // ahead of Car, which the row-0 label check relies on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new LinkedHashSet<>(List.of(
                device("00:00:00:00:00:01", "Buds"), device("00:00:00:00:00:02", "Car"))));
        AddWidgetActivity a = Robolectric.buildActivity(AddWidgetActivity.class).setup().get();
        RecyclerView list = PairedDevicesTest.list(a, R.id.founded_list, null);
        assertEquals(2, list.getAdapter().getItemCount());
        View add = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAddwidget);
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);

        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        add.performClick();
        // Row 0's shortcut is labelled with its device's name, and its intent opens HomeActivity.
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals("Buds", pinned.getShortLabel().toString());
        assertEquals(HomeActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnAddwidget).performClick();
        // Pinning row 1 adds a second shortcut next to the first rather than replacing it.
        assertEquals(2, shortcuts.getPinnedShortcuts().size());

        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false);
        // The same row-0 button is clicked again with support off; the pinned count staying at 2
        // shows that nothing new was pinned.
        add.performClick();
        assertEquals("Launcher does not support Shortcut Icon", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shortcuts.getPinnedShortcuts().size());
    }

    @Test
    public void updatePutsBluetoothImageIntoEveryWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Created with another layout, so only the update brings in the widget's image.
        for (int id : widgets.createWidgets(MyAppWidget.class, android.R.layout.simple_list_item_1, 2)) {
            ImageView image = widgets.getViewFor(id).findViewById(R.id.widget);
            // getCreatedFromResId tells which drawable resource the image was loaded from, and it
            // must be R.drawable.bluetooth for both widget ids.
            assertEquals(R.drawable.bluetooth, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
