/*
 * Runs the same steps on two screens that list the adapter's bonded devices,
 * PairedDeviceNewActivity and HistoryActivity, and adds AddWidgetActivity for the resume case.
 * Each screen reads the bonded set on an executor and posts a new adapter, so the list helper
 * polls until the RecyclerView holds an adapter other than the one seen before. A row's unpair
 * control opens a dialog: cancel keeps the bond, unpair removes it, and the row goes only after a
 * bond-state broadcast makes the screen reread the set. With Bluetooth off each screen asks to
 * enable it with request code 90; OK leads to the empty layout, refusal to a toast and finish.
 */
package com.belrivio.autoconnectbluetooth;

import static com.belrivio.autoconnectbluetooth.ScanDeviceNewTest.device;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/** Paired devices and History share one shape: the bonded list with an unpair dialog. */
@RunWith(RobolectricTestRunner.class)
public class PairedDevicesTest {
    /**
     * Robolectric's default adapter; its shadow supplies the enabled state and the bonded set that
     * each screen reads.
     */
    private final BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
    /**
     * Screens run by the listing test and the Bluetooth-off test; the resume test uses its own
     * list that adds AddWidgetActivity.
     */
    private final List<Class<? extends Activity>> screens = List.of(PairedDeviceNewActivity.class, HistoryActivity.class);

    // The list is read on an executor thread; waits for the adapter that replaces old.
    static RecyclerView list(Activity a, int id, Object old) throws InterruptedException {
        RecyclerView list = a.findViewById(id);
        // Polls at most 300 times, each pass sleeping 10 ms of real time for the worker thread and
        // idling 20 ms of looper time for the result it posts, so the wait is at least 3 s of
        // sleep before giving up; on timeout the caller's checks fail.
        for (int t = 0; t < 300 && (list.getAdapter() == null || list.getAdapter() == old); t++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // One more idle lets the RecyclerView lay out rows from the new adapter, so view holders
        // exist for the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list;
    }

    /**
     * The row must be laid out; otherwise findViewHolderForAdapterPosition returns null and this
     * throws a NullPointerException.
     */
    private String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void bondedDevicesListedAndUnpairedThroughDialog() throws Exception {
        shadowOf(bt).setEnabled(true);
        for (Class<? extends Activity> screen : screens) {
            // The two screens use different ids for the list, name, address and unpair views; this
            // flag picks them.
            boolean paired = screen == PairedDeviceNewActivity.class;
            int listId = paired ? R.id.recycler : R.id.founded_list, nameId = paired ? R.id.title : R.id.device_name;
            // Devices are made afresh on each pass, so the second screen starts with anon bonded
            // again after the first screen unpaired it.
            BluetoothDevice buds = device("00:00:00:00:00:01", "Buds"), anon = device("00:00:00:00:00:02", "");
            shadowOf(anon).setCreatedBond(true);
            shadowOf(anon).setBondState(BluetoothDevice.BOND_BONDED);
            shadowOf(bt).setBondedDevices(new LinkedHashSet<>(List.of(buds, anon)));
            Activity a = Robolectric.buildActivity(screen).setup().get();
            RecyclerView list = list(a, listId, null);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Buds", text(list, 0, nameId));
            assertEquals("00:00:00:00:00:02", text(list, 1, paired ? R.id.id : R.id.address));
            // The device with an empty name shows "Unknown" on the paired screen and the empty
            // name as it is on the history screen.
            assertEquals(paired ? "Unknown" : "", text(list, 1, nameId));

            View unpair = list.findViewHolderForAdapterPosition(1).itemView.findViewById(paired ? R.id.unpair : R.id.delete_ll);
            unpair.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.btn_cancel).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(BluetoothDevice.BOND_BONDED, anon.getBondState());

            // The bond is still listed right after the unpair; the list drops it once the bond
            // state broadcast tells that it is gone.
            unpair.performClick();
            dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.btn_unpair).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(BluetoothDevice.BOND_NONE, anon.getBondState());
            // Passing the current adapter waits for the reload that follows the unpair; the
            // adapter's bonded set still holds both devices, so two rows remain.
            list = list(a, listId, list.getAdapter());
            assertEquals(2, list.getAdapter().getItemCount());
            shadowOf(bt).setBondedDevices(Set.of(buds));
            // The broadcast carries only the new bond state and no device; the screen's receiver
            // answers by reading the bonded set again.
            a.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
            // Idling delivers the broadcast to the screen's receiver before waiting for the next
            // adapter.
            shadowOf(Looper.getMainLooper()).idle();
            list = list(a, listId, list.getAdapter());
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void refreshOnResumeLeavesTheShownListUntilTheUiThreadSwapsIn() throws Exception {
        shadowOf(bt).setEnabled(true);
        // AddWidgetActivity joins this case and, like history, shows its devices in founded_list.
        for (Class<? extends Activity> screen : List.of(PairedDeviceNewActivity.class, HistoryActivity.class, AddWidgetActivity.class)) {
            int listId = screen == PairedDeviceNewActivity.class ? R.id.recycler : R.id.founded_list;
            shadowOf(bt).setBondedDevices(Set.of(device("00:00:00:00:00:01", "Buds")));
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup();
            // The adapter shown after setup, listing the single bonded device.
            RecyclerView.Adapter<?> shown = list(c.get(), listId, null).getAdapter();
            shadowOf(bt).setBondedDevices(Set.of());
            // The worker waits until the resume is over, then fills; the UI thread has not run yet.
            ExecutorService worker = ReflectionHelpers.getField(c.get(), "executorService");
            CountDownLatch resumed = new CountDownLatch(1);
            worker.execute(() -> {
                try {
                    resumed.await();
                } catch (InterruptedException ignored) {
                }
            });
            // Pausing then resuming makes the screen submit its reload of the now empty bonded
            // set.
            c.pause().resume();
            resumed.countDown();
            // Waiting on an empty task submitted last lets the queued reload finish on the worker
            // before the checks.
            worker.submit(() -> {}).get();
            // The old adapter still counts one: the reload does not change the shown adapter, and
            // the main looper has not run since, so nothing has been swapped in.
            assertEquals(1, shown.getItemCount());
            // Only once list() idles the looper does the posted empty adapter replace the old one.
            assertEquals(0, list(c.get(), listId, shown).getAdapter().getItemCount());
        }
    }

    @Test
    public void bluetoothOffAsksToEnableShowsEmptyStateOnOkAndClosesOnRefusal() throws Exception {
        shadowOf(bt).setEnabled(false);
        for (Class<? extends Activity> screen : screens) {
            // Each screen is built twice, once for an accepted and once for a refused enable
            // request.
            for (int result : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
                Activity a = Robolectric.buildActivity(screen).setup().get();
                ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
                assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, r.intent.getAction());
                // The enable request is expected to use request code 90.
                assertEquals(90, r.requestCode);
                // Delivers the chosen result to the activity's onActivityResult for that request.
                shadowOf(a).receiveResult(r.intent, result, null);
                if (result == Activity.RESULT_OK) {
                    // Waits for the list posted after Bluetooth is accepted; the bonded set is
                    // empty, so the no-data layout shows.
                    list(a, screen == HistoryActivity.class ? R.id.founded_list : R.id.recycler, null);
                    assertEquals(View.VISIBLE, a.findViewById(R.id.no_data_layout).getVisibility());
                } else {
                    assertEquals("Please enable Bluetooth", ShadowToast.getTextOfLatestToast());
                    assertTrue(a.isFinishing());
                }
            }
        }
    }
}
