package com.garremex.m1remote;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.garremex.m1remote.utils.BluetoothSingleton;
import com.garremex.m1remote.utils.SensorSingleton;
import com.garremex.m1remote.utils.iBluetooth;
import com.garremex.m1remote.utils.iSensor;

/**
 * Hosts the libGDX game whose screens turn touches into reports, offers the link's options menu,
 * and is the gyroscope listener of the air mouse.
 */
public class MainActivity extends AndroidApplication implements SensorEventListener {
	// Pointer pixels per radian per second of turn
	private static final float AIR_MOUSE_SPEED = 20;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the game starts, so the screens find the sensor manager when they open.
		SensorSingleton.getInstance().sensorManager = new MySensorManager(this, (SensorManager) getSystemService(Context.SENSOR_SERVICE));
		// As a view, so the window keeps its action bar and the options menu
		setContentView(initializeForView(new RemoteGame(), new AndroidApplicationConfiguration()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.option_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		iBluetooth bluetoothManager = BluetoothSingleton.getInstance().bluetoothManager;
		iSensor sensorManager = SensorSingleton.getInstance().sensorManager;
		switch (item.getItemId()) {
		case R.id.item_scan:
			// The list is not opened here; BTActivity's handler acts on the message.
			bluetoothManager.sendActivityMessage(iBluetooth.MESSAGE_SCAN, "");
			return true;
		case R.id.item_bt:
			bluetoothManager.sendActivityMessage(iBluetooth.MESSAGE_CONNECT, "");
			return true;
		case R.id.item_disconnect:
			bluetoothManager.stop();
			return true;
		case R.id.item_airmouse:
			sensorManager.enableAirMouse(!sensorManager.getState());
			// The title follows the state after the toggle: enabled shows "disable".
			item.setTitle(sensorManager.getState() ? R.string.airmouse_disable : R.string.airmouse_enable);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Turning the phone left or right (about its z axis) moves the pointer across, tilting it up
	 * or down (about its x axis) moves it up or down, in the touchpad's move report.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Gyroscope rates are in rad/s, and the cast truncates toward zero. For example, a turn of
		// -0.5 rad/s about z gives moveX 10, and anything under 0.05 rad/s gives 0.
		int moveX = (int) (-event.values[2] * AIR_MOUSE_SPEED);
		int moveY = (int) (-event.values[0] * AIR_MOUSE_SPEED);
		// The last four bytes are bytes 1 to 4 inverted. For example, moveX 10 and moveY -10 give
		// 09 00 0a f6 00 ff f5 09 ff.
		BluetoothSingleton.getInstance().bluetoothManager.write(new byte[]{(byte)0x09,(byte)0,(byte)moveX,(byte)moveY,(byte)0,(byte) -1,(byte)~moveX,(byte)~moveY,(byte)-1 });
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
