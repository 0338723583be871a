package com.garremex.m1remote;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.garremex.m1remote.utils.BluetoothSingleton;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import org.robolectric.Robolectric;

/**
 * The app as a user starts it: Bluetooth on, one paired receiver whose address is saved, BTActivity
 * from the launcher, then MainActivity and its game on the stand-in GL host.
 */
class App {
    static final String ADDRESS = "00:11:22:33:44:55";
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    final BluetoothDevice receiver = adapter.getRemoteDevice(ADDRESS);
    BTActivity btActivity;
    MainActivity main;
    GlHost host;

    App() {
        // Set up before BTActivity starts. The saved address is what makes it reconnect on start.
        shadowOf(adapter).setEnabled(true);
        shadowOf(receiver).setName("Receiver");
        shadowOf(adapter).setBondedDevices(Collections.singleton(receiver));
        RuntimeEnvironment.getApplication().getSharedPreferences(BTActivity.DEVICE_DATA, Context.MODE_PRIVATE)
            .edit().putString(BTActivity.DEVICE_ADDRESS, ADDRESS).commit();
    }

    App startLink() {
        btActivity = Robolectric.buildActivity(BTActivity.class).setup().get();
        awaitLink();
        return this;
    }

    /** Waits for the link's thread to connect or give up, then handles what it posted. */
    static void awaitLink() {
        // Waits at most 500 × 10 ms = 5 s.
        for (int i = 0; i < 500 && manager().getState() == BluetoothManager.STATE_CONNECTING; i++) sleep(10);
        // Runs after the thread is done, so the messages it posted are handled on the main looper.
        idle();
    }

    App start() {
        startLink();
        // BTActivity starts MainActivity, and its intent is reused here.
        Intent next = shadowOf(btActivity).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        host = new GlHost();
        return this;
    }

    static BluetoothManager manager() {
        return (BluetoothManager) BluetoothSingleton.getInstance().bluetoothManager;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    BluetoothSocket socket() {
        try {
            // Same UUID as BluetoothManager's SPP_UUID.
            return receiver.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A finger tap at x, y in screen pixels (y down). */
    void tap(float x, float y) {
        // A down and an up at the same point, with no frames between them.
        host.touch("down", 0, x, y);
        host.touch("up", 0, x, y);
    }

    /** The reports the receiver got since the last call, in hex: 9 bytes after 0x09, else 5. */
    List<String> reports() {
        List<String> reports = new ArrayList<>();
        try {
            InputStream sink = shadowOf(socket()).getOutputStreamSink();
            // Reading takes everything written since the last call.
            byte[] bytes = new byte[sink.available()];
            sink.read(bytes);
            for (int i = 0; i < bytes.length; ) {
                StringBuilder hex = new StringBuilder();
                // The first byte sets the length. A short tail at the end is kept as a shorter
                // entry.
                for (int end = i + (bytes[i] == 9 ? 9 : 5); i < end && i < bytes.length; i++) hex.append(String.format("%02x", bytes[i]));
                reports.add(hex.toString());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return reports;
    }
}
