/*
 * Checks BluetoothManager apart from BTActivity: a manager of the test's own posts to a
 * main-looper handler that logs only device-name messages, by address, and write messages. One
 * test has the receiver connect to the manager's server socket and checks which writes reach it;
 * the other steps through two bonded devices and connects to the one selected.
 */
package com.garremex.m1remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.garremex.m1remote.utils.iBluetooth;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The link on its own, its messages caught by a handler of the test's. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothManagerTest {
    private final App app = new App();
    private final List<String> messages = new ArrayList<>();
    private final BluetoothManager manager = new BluetoothManager(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == iBluetooth.MESSAGE_DEVICE_NAME) messages.add("device " + msg.getData().getString(BTActivity.DEVICE_ADDRESS));
            if (msg.what == iBluetooth.MESSAGE_WRITE) messages.add("write");
        }
    });

    /**
     * The link's thread changes the state, so this polls it, then runs the looper so posted
     * messages reach the list; the assert fails if five seconds pass first.
     */
    private void await(int state) {
        for (int i = 0; i < 500 && manager.getState() != state; i++) App.sleep(10);
        App.idle();
        assertEquals(state, manager.getState());
    }

    @Test
    public void aServerTakesTheReceiversConnectionAndWritesOnlyWhenConnected() throws Exception {
        // Not connected yet, so write returns at once: no bytes go out and no "write" is logged.
        manager.write(new byte[] {1});
        assertTrue(manager.startServer());
        assertEquals(BluetoothManager.STATE_LISTEN, manager.getState());
        // LISTEN is 1, below STATE_CONNECTING, so another connect is still allowed; once connected
        // it is not.
        assertTrue(manager.canConnect());
        // The server socket is private, so it is read by reflection; deviceConnected hands
        // accept() a socket from the receiver, whose output sink then holds what the manager
        // writes.
        BluetoothServerSocket server = ReflectionHelpers.getField(manager, "mServerSocket");
        BluetoothSocket socket = shadowOf(server).deviceConnected(app.receiver);
        await(BluetoothManager.STATE_CONNECTED);
        assertFalse(manager.canConnect());
        manager.write(new byte[] {7, 0, 4, -1, -5});
        App.idle();
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // Five bytes: only the second write went out.
        assertEquals(5, sink.available());
        // The device message comes before the write because connected() posts it before starting
        // its read loop.
        assertEquals(List.of("device " + App.ADDRESS, "write"), messages);
        manager.stop();
        assertEquals(0, manager.getState());
    }

    @Test
    public void stepsThroughThePairedDevicesAndConnectsToTheOneChosen() {
        BluetoothDevice other = app.adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
        shadowOf(other).setName("Other");
        LinkedHashSet<BluetoothDevice> paired = new LinkedHashSet<>(List.of(app.receiver, other));
        shadowOf(app.adapter).setBondedDevices(paired);
        List<BluetoothDevice> order = new ArrayList<>(app.adapter.getBondedDevices());
        assertTrue(manager.isFirst());
        manager.switchToPrevDevice();
        assertTrue(manager.isFirst());
        manager.switchToNextDevice();
        // With two devices the index goes 0 to 1; the second call finds isLast (1 >= 2 - 1) and
        // stays.
        manager.switchToNextDevice();
        assertTrue(manager.isLast());
        // order is read from the adapter, as pairedDevices copies getBondedDevices, so index 1
        // means the same device for both.
        assertEquals(order.get(1).getName(), manager.getDevice());
        manager.connectToServer();
        await(BluetoothManager.STATE_CONNECTED);
        assertEquals(List.of("device " + order.get(1).getAddress()), messages);
    }
}
