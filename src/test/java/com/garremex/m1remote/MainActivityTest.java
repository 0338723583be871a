/*
 * Drives MainActivity's options menu under Robolectric and checks the intents, link state, menu
 * titles and reports that result. The select helper clicks an item and then calls App.idle, so
 * posted work runs before the next activity started from the Bluetooth activity is read.
 */
package com.garremex.m1remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Menu;
import android.view.MenuItem;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** MainActivity's options menu and the air mouse. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates one instance per test method, so each test starts its own App.
     */
    private final App app = new App().start();

    private Intent select(int item) {
        shadowOf(app.main).clickMenuItem(item);
        // Without idling first, an activity started by posted work could still be pending when the
        // intent is read.
        App.idle();
        return shadowOf(app.btActivity).getNextStartedActivity();
    }

    @Test
    public void scanAndConnectOpenTheDeviceListAndDisconnectStops() {
        Intent scan = select(R.id.item_scan);
        assertEquals(DeviceListActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("", scan.getStringExtra("address"));
        assertEquals(App.ADDRESS, select(R.id.item_bt).getStringExtra("address"));
        select(R.id.item_disconnect);
        assertEquals(0, App.manager().getState());
    }

    @Test
    public void airMouseSendsGyroscopeTurnsAsMovesWhileOn() {
        SensorManager sensors = (SensorManager) app.main.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric registers no gyroscope by default, so one is added before the air mouse is
        // turned on.
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensors).addSensor(gyroscope);
        SensorEvent turn = SensorEventBuilder.newBuilder(gyroscope, new float[] {0.5f, 0, -0.25f}).build();
        // The menu is built by hand so the test keeps a MenuItem whose title it can read after
        // each toggle.
        Menu menu = new RoboMenu(app.main);
        app.main.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.item_airmouse);
        assertEquals(app.main.getString(R.string.airmouse_enable), item.getTitle());

        // The same item toggles the air mouse, and its title switches to the disable label.
        app.main.onOptionsItemSelected(item);
        assertEquals(app.main.getString(R.string.airmouse_disable), item.getTitle());
        shadowOf(sensors).sendSensorEventToListeners(turn);
        // While on, exactly one report is expected for this single turn event.
        assertEquals(List.of("090005f600fffa09ff"), app.reports());

        app.main.onOptionsItemSelected(item);
        assertEquals(app.main.getString(R.string.airmouse_enable), item.getTitle());
        // The identical event, sent after turning the mouse off, must produce no report.
        shadowOf(sensors).sendSensorEventToListeners(turn);
        assertEquals(List.of(), app.reports());
    }
}
