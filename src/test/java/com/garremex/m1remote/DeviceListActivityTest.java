/*
 * Opens DeviceListActivity from the intent BTActivity starts on a CONNECT or SCAN message and
 * checks its rows, which row is checked, what a click does and how scan broadcasts add rows.
 */
package com.garremex.m1remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import com.garremex.m1remote.utils.iBluetooth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** The device list as BTActivity's SCAN and CONNECT messages open it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {
    private final App app = new App();
    private DeviceListActivity activity;
    private ListView list;

    /**
     * Starts a connected link, posts the message to BTActivity's handler and builds the list from
     * the activity that handler started.
     */
    private void open(int message) {
        app.startLink();
        App.manager().sendActivityMessage(message, "");
        App.idle();
        Intent intent = shadowOf(app.btActivity).getNextStartedActivity();
        activity = Robolectric.buildActivity(DeviceListActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.new_devices);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Each row is the adapter's string, titles and "none" rows included.
        for (int i = 0; i < list.getCount(); i++) rows.add((String) list.getItemAtPosition(i));
        return rows;
    }

    private void broadcast(Intent intent) {
        activity.sendBroadcast(intent);
        App.idle();
    }

    @Test
    public void connectListsThePairedReceiverPickedAndPickingItConnects() {
        open(iBluetooth.MESSAGE_CONNECT);
        assertEquals(List.of("Paired Devices", "Receiver\n" + App.ADDRESS, "Other Available Devices"), rows());
        // Row 1, the receiver, is checked, so the CONNECT intent carried its address.
        assertEquals(1, list.getCheckedItemPosition());
        // Row 0 is a title with no newline, so the click neither connects nor closes the list.
        shadowOf(list).performItemClick(0);
        assertFalse(activity.isFinishing());
        ShadowBluetoothDevice.reset(); // the receiver's next socket
        // Row 1 holds the receiver's address, so the click reconnects and finishes the activity.
        shadowOf(list).performItemClick(1);
        App.awaitLink();
        assertEquals(BluetoothManager.STATE_CONNECTED, App.manager().getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanListsTheDevicesFound() {
        open(iBluetooth.MESSAGE_SCAN);
        // The SCAN intent brings no matching address, so no row is checked.
        assertEquals(ListView.INVALID_POSITION, list.getCheckedItemPosition());
        ((ViewGroup) list.getParent()).getChildAt(1).performClick();
        // The click on the list's sibling at index 1, the scan button, started discovery and set
        // the scanning title.
        assertTrue(app.adapter.isDiscovering());
        assertEquals(activity.getString(R.string.scanning), activity.getTitle());
        BluetoothDevice found = app.adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
        shadowOf(found).setName("Other");
        // The found device is not bonded, so the receiver adds it and counts it.
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        assertEquals("Other\nAA:BB:CC:DD:EE:FF", rows().get(3));
        // Four rows: three from onCreate plus the found one; "none found" is skipped because one
        // device was counted.
        assertEquals(4, rows().size());
        assertEquals(activity.getString(R.string.select_device), activity.getTitle());
    }

    @Test
    public void withNoDevicesItSaysNonePairedAndNoneFound() {
        shadowOf(app.adapter).setBondedDevices(Collections.emptySet());
        open(iBluetooth.MESSAGE_SCAN);
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // With no bonded devices "none paired" follows the first title, and a scan that ends with
        // no finds adds "none found".
        assertEquals(List.of("Paired Devices", "No devices have been paired", "Other Available Devices", "No devices found"), rows());
    }
}
