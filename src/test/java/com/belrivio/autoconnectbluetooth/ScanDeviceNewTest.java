/*
 * Tests the scan screen, which starts discovery on setup and reacts to broadcasts the test sends
 * through the application. Discovery start shows a progress dialog and hides the empty state and
 * scan-again button; discovery end shows either the list or the empty state. Found devices are
 * kept one per name, a later device taking the earlier one's row, and a device with no name is
 * left out. Each row's button follows whether the device is in the adapter's bonded set and pairs
 * or unpairs on click, while bond-state broadcasts show toasts. The device helper is shared with
 * PairedDevicesTest.
 */
package com.belrivio.autoconnectbluetooth;

import static android.bluetooth.BluetoothAdapter.*;
import static android.bluetooth.BluetoothDevice.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScanDeviceNewTest {
    private final BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();

    /**
     * Builds a shadow device with the given address and name, plus a BluetoothClass made through
     * its hidden int constructor so the screen can read a device class; every device gets the same
     * class value.
     */
    static BluetoothDevice device(String address, String name) {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance(address);
        shadowOf(d).setName(name);
        shadowOf(d).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 0x0418)));
        return d;
    }

    /**
     * Sends one broadcast, attaching a device or a bond state according to the runtime type of
     * extra, or a bare action for null; idling delivers it to the screen's receivers before the
     * caller checks.
     */
    private void send(String action, Object extra) {
        Intent i = new Intent(action);
        if (extra instanceof BluetoothDevice) i.putExtra(EXTRA_DEVICE, (BluetoothDevice) extra);
        if (extra instanceof Integer) i.putExtra(EXTRA_BOND_STATE, (int) extra);
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns a view inside a laid-out row of the scan list; a row that is not laid out makes this
     * throw a NullPointerException.
     */
    private View cell(ScanDeviceNew a, int row, int id) {
        RecyclerView list = a.findViewById(R.id.recycler);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /**
     * Drawables are compared by constant state, since each getDrawable call returns a new object
     * while those loaded from one resource share a constant state.
     */
    private boolean shows(View v, int drawable) {
        return v.getBackground().getConstantState() == ContextCompat.getDrawable(v.getContext(), drawable).getConstantState();
    }

    @Test
    public void discoveryShowsEmptyStateThenScanAgainListsOneDevicePerName() {
        ScanDeviceNew a = Robolectric.buildActivity(ScanDeviceNew.class).setup().get();
        // Setup itself starts discovery on the enabled default adapter.
        assertTrue(bt.isDiscovering());
        View empty = a.findViewById(R.id.no_data_layout), scan = a.findViewById(R.id.scan_again);
        send(ACTION_DISCOVERY_STARTED, null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // With nothing found, the end of discovery hides the dialog and shows the empty state and
        // scan-again button.
        send(ACTION_DISCOVERY_FINISHED, null);
        assertFalse(progress.isShowing());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, scan.getVisibility());

        // Discovery is still running from setup; cancelling it lets the check after the click show
        // that the click started a new one.
        bt.cancelDiscovery();
        // Puts 1100 ms of clock time between setup and the scan-again click.
        ShadowSystemClock.advanceBy(1100, TimeUnit.MILLISECONDS);
        scan.performClick();
        assertTrue(bt.isDiscovering());
        send(ACTION_DISCOVERY_STARTED, null);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.GONE, scan.getVisibility());
        send(ACTION_FOUND, device("00:00:00:00:00:01", "Buds"));
        send(ACTION_FOUND, device("00:00:00:00:00:02", null));
        send(ACTION_FOUND, device("00:00:00:00:00:03", "Buds"));
        send(ACTION_FOUND, device("00:00:00:00:00:04", "Car"));
        send(ACTION_DISCOVERY_FINISHED, null);
        // Worked example: Buds at 01 is listed, the unnamed 02 is skipped, Buds at 03 takes the
        // Buds row and Car at 04 is added, giving two rows with 03 in row 0.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("00:00:00:00:00:03", ((TextView) cell(a, 0, R.id.id)).getText().toString());
        assertEquals("Car", ((TextView) cell(a, 1, R.id.title)).getText().toString());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, scan.getVisibility());
    }

    @Test
    public void bluetoothOffIsEnabledAndDiscoveryStartsOnceTheAdapterIsOn() {
        shadowOf(bt).setEnabled(false);
        Robolectric.buildActivity(ScanDeviceNew.class).setup();
        // Setup turned the adapter on through enable, yet a started discovery is checked only
        // after the state broadcast.
        assertTrue(bt.isEnabled());
        // A phone's adapter comes on after enable() returns, so the first discovery fails.
        bt.cancelDiscovery();
        // The state-on broadcast is what starts discovery again here.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ACTION_STATE_CHANGED).putExtra(EXTRA_STATE, STATE_ON));
        ShadowLooper.idleMainLooper();
        assertTrue(bt.isDiscovering());
    }

    @Test
    public void rowsPairOrUnpairByBondStateAndBondBroadcastsToast() {
        BluetoothDevice buds = device("00:00:00:00:00:01", "Buds"), car = device("00:00:00:00:00:02", "Car");
        shadowOf(buds).setCreatedBond(true);
        shadowOf(car).setCreatedBond(true);
        shadowOf(car).setBondState(BOND_BONDED);
        // Only car is in the bonded set, so its row offers unpair and the buds row offers pair.
        shadowOf(bt).setBondedDevices(Set.of(car));
        ScanDeviceNew a = Robolectric.buildActivity(ScanDeviceNew.class).setup().get();
        send(ACTION_FOUND, buds);
        send(ACTION_FOUND, car);
        send(ACTION_DISCOVERY_FINISHED, null);
        View pairBuds = cell(a, 0, R.id.pair_unpair), pairCar = cell(a, 1, R.id.pair_unpair);
        assertTrue(shows(pairBuds, R.drawable.pair));
        assertTrue(shows(pairCar, R.drawable.unpair));

        pairBuds.performClick();
        assertEquals(BOND_BONDED, buds.getBondState());
        assertTrue(shows(pairBuds, R.drawable.unpair));
        // The toast depends only on the bond-state extra; no device is attached to the broadcast.
        send(ACTION_BOND_STATE_CHANGED, BOND_BONDING);
        assertEquals("Pairing...", ShadowToast.getTextOfLatestToast());
        send(ACTION_BOND_STATE_CHANGED, BOND_NONE);
        assertEquals("unBonded", ShadowToast.getTextOfLatestToast());

        pairCar.performClick();
        assertEquals(BOND_NONE, car.getBondState());
        assertTrue(shows(pairCar, R.drawable.pair));

        // A row that showed unpair is bound again once nothing is bonded: it offers pairing.
        shadowOf(bt).setBondedDevices(Set.of());
        ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().notifyDataSetChanged();
        // The 100 ms idle lets the list rebind its rows before the button is read again.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shows(cell(a, 0, R.id.pair_unpair), R.drawable.pair));
    }
}
