/*
 * Drives BTActivity through Robolectric: no adapter, Bluetooth off with the enable request refused
 * or accepted, a saved or missing receiver address, and link events the manager posts to its
 * handler. Each test gets a fresh App, which turns Bluetooth on, pairs one device named Receiver
 * and saves its address; most wait for the link's thread with App.awaitLink before checking the
 * state and the latest toast.
 */
package com.garremex.m1remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import com.garremex.m1remote.utils.iBluetooth;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

/** BTActivity's start and the link events it handles, with the stand-in receiver. */
@RunWith(RobolectricTestRunner.class)
public class BTActivityTest {
    private final App app = new App();

    private String savedAddress(Activity activity) {
        // Reads back the address BTActivity keeps; an empty string means none was saved.
        return activity.getSharedPreferences(BTActivity.DEVICE_DATA, Context.MODE_PRIVATE).getString(BTActivity.DEVICE_ADDRESS, "");
    }

    @Test
    public void withoutAnAdapterItSaysSoAndFinishes() {
        // With no adapter BTActivity is expected to toast and finish at once.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        // finish() in onCreate skips onStart on Android
        BTActivity activity = Robolectric.buildActivity(BTActivity.class).create().get();
        assertEquals("Bluetooth is not available", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** Starts with Bluetooth off and gives the user's answer to the enable request. */
    private BTActivity answerEnableRequest(int result) {
        shadowOf(app.adapter).setEnabled(false);
        BTActivity activity = Robolectric.buildActivity(BTActivity.class).setup().get();
        // The enable request is the activity BTActivity starts for a result; the test answers it
        // as the user would.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(activity).receiveResult(request, result, null);
        return activity;
    }

    @Test
    public void enableRequestRefusedLeaves() {
        BTActivity activity = answerEnableRequest(Activity.RESULT_CANCELED);
        assertEquals(activity.getString(R.string.bt_not_enabled_leaving), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enableRequestAcceptedReconnectsAndOpensMain() {
        BTActivity activity = answerEnableRequest(Activity.RESULT_OK);
        // Accepting lets BTActivity connect to the saved address on the link's thread, so the test
        // waits before checking the state.
        App.awaitLink();
        assertEquals(BluetoothManager.STATE_CONNECTED, App.manager().getState());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startReconnectsToTheSavedReceiverAndOpensMain() {
        app.startLink();
        assertEquals(BluetoothManager.STATE_CONNECTED, App.manager().getState());
        assertEquals(MainActivity.class.getName(), shadowOf(app.btActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutASavedAddressMainOpensAndAConnectSavesTheAddress() {
        // With the saved data cleared there is nothing to reconnect to, so the state stays 0
        // (STATE_NONE), yet MainActivity still opens.
        RuntimeEnvironment.getApplication().getSharedPreferences(BTActivity.DEVICE_DATA, Context.MODE_PRIVATE).edit().clear().commit();
        BTActivity activity = Robolectric.buildActivity(BTActivity.class).setup().get();
        assertEquals(0, App.manager().getState());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        App.manager().connectToAddress(App.ADDRESS);
        App.awaitLink();
        // The saved address and the "Connected to" toast come from BTActivity handling the device
        // message after a connect started from outside it.
        assertEquals(App.ADDRESS, savedAddress(activity));
        assertEquals("Connected to Receiver", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyIsShownAndAFailedOrLostLinkIsToldAndIdle() throws IOException {
        app.startLink();
        shadowOf(app.socket()).getInputStreamFeeder().write("ok".getBytes());
        // The reading thread posts "ok" asynchronously, so the loop sleeps and runs the main
        // looper until the toast shows, giving up after about five seconds.
        for (int i = 0; i < 500 && !"ok".equals(ShadowToast.getTextOfLatestToast()); i++) { App.sleep(10); App.idle(); }
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        assertEquals("ok", App.manager().getMessage());
        // Closing the feeder ends the input stream, so read returns -1, the read loop ends and
        // failed() stops the link and posts its reason.
        shadowOf(app.socket()).getInputStreamFeeder().close();
        for (int i = 0; i < 500 && App.manager().getState() != 0; i++) App.sleep(10);
        App.idle();
        assertEquals("Device connection was lost", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedConnectIsToldAndLeavesTheLinkIdle() throws IOException {
        // The socket the link will be handed is closed first, so its connect throws and the link
        // reports that it could not connect.
        app.socket().close();
        app.startLink();
        assertEquals(0, App.manager().getState());
        assertEquals("Unable to connect device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitStopsTheLinkAndFinishes() {
        app.startLink();
        // Posts the exit message straight to BTActivity's handler, as the manager does for its
        // other messages.
        App.manager().sendActivityMessage(iBluetooth.MESSAGE_EXIT, "");
        App.idle();
        assertEquals(0, App.manager().getState());
        assertTrue(app.btActivity.isFinishing());
    }
}
