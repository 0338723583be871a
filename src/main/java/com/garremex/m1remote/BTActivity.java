package com.garremex.m1remote;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.garremex.m1remote.utils.BluetoothSingleton;

/**
 * Entry activity that makes sure Bluetooth is on, creates the shared BluetoothManager, reconnects
 * to the last saved device and then opens MainActivity.
 */
public class BTActivity extends Activity {
	// Intent request codes
	private static final int REQUEST_ENABLE_BT = 1;
	/**
	 * Name of the private preferences file holding the last connected device address under
	 * DEVICE_ADDRESS.
	 */
	public static final String DEVICE_DATA = "device_data";
	public static final String DEVICE_ADDRESS = "device_address";
	public static final String DEVICE_NAME = "device_name";
	public static final String TOAST = "toast";
	

	// Message types sent from the BluetoothManager Handler
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_TOAST = 5;
	public static final int MESSAGE_SCAN = 6;
	public static final int MESSAGE_CONNECT = 7;
	public static final int MESSAGE_EXIT = 8;
	public static final int MESSAGE_ENABLE_AIRMOUSE = 9;
	public static final int MESSAGE_DISABLE_AIRMOUSE = 10;
	
	// Bluetooth variable
	BluetoothAdapter mBluetoothAdapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Get local Bluetooth adapter
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// If the adapter is null, then Bluetooth is not supported
		if (mBluetoothAdapter == null) {
			Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		else {
        	// share the manager through the singleton
        	BluetoothManager btm = new BluetoothManager(this, mHandler);
        	// The manager must be stored in the singleton before onStart runs, because onStart and
        	// the input handler read it from there without a null check.
        	btm.getAdapter();
        	BluetoothSingleton.getInstance().bluetoothManager = btm;
        }
	}

	@Override
	public void onStart() {
		super.onStart();

		// If Bluetooth is not on, request that it be enabled
		if (!mBluetoothAdapter.isEnabled()) {
			Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
			// Otherwise, reconnect to the saved device and open the main screen
		} else {
          // Only reconnect when the manager reports STATE_NONE; otherwise a link is already in
          // progress or up and a second connect is skipped.
          if (BluetoothSingleton.getInstance().bluetoothManager.getState() == BluetoothManager.STATE_NONE) {
            SharedPreferences deviceData = getSharedPreferences(DEVICE_DATA, MODE_PRIVATE);
            // An empty default means no device was saved yet; the length check below then skips
            // the connect.
            String address = deviceData.getString(DEVICE_ADDRESS, "");
            // A Bluetooth MAC address in text form, such as "00:11:22:33:44:55", is exactly 17
            // characters, so any other length is treated as no saved device.
            if(address.length()==17) BluetoothSingleton.getInstance().bluetoothManager.connectToAddress(address);
          }
          // MainActivity is started whether or not a saved address was found, so the user always
          // reaches the main screen.
          Intent intent = new Intent(this, MainActivity.class);
          startActivity(intent);
        }

	}

	@Override
	public void onPause() {
		super.onPause();
            Log.d("BTActivity", "onPause");
	}

	@Override
	public void onResume() {
        super.onResume();
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
	}

	/**
	 * Mirrors onStart once the user answers the enable request; refusing it closes this activity.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_ENABLE_BT:
			// When the request to enable Bluetooth returns
			if (resultCode == Activity.RESULT_OK) {
				// Bluetooth is now enabled, so reconnect to the saved device
              if (BluetoothSingleton.getInstance().bluetoothManager.getState() == BluetoothManager.STATE_NONE) {
                SharedPreferences deviceData = getSharedPreferences(DEVICE_DATA, MODE_PRIVATE);
                String address = deviceData.getString(DEVICE_ADDRESS, "");
                if(address.length()==17) BluetoothSingleton.getInstance().bluetoothManager.connectToAddress(address);
              }
              Intent intent = new Intent(this, MainActivity.class);
              startActivity(intent);
			} else {
				// User did not enable Bluetooth or an error occurred
				Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	// The Handler that gets information back from the BluetoothManager
	private final Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
	        case MESSAGE_EXIT:
	        	// Stops the connection before finishing, so closing the app also drops the link.
	        	BluetoothSingleton.getInstance().bluetoothManager.stop();
	    		finish();
	            break;
			case MESSAGE_WRITE:
				break;
			case MESSAGE_READ:
				byte[] readBuf = (byte[]) msg.obj;
				// construct a string from the valid bytes in the buffer
				String readMessage = new String(readBuf, 0, msg.arg1);
				Toast.makeText(getApplicationContext(), readMessage, Toast.LENGTH_SHORT).show();
				break;

			case MESSAGE_DEVICE_NAME:
				String address = msg.getData().getString(DEVICE_ADDRESS);
				// Only a well-formed 17-character address is saved, so a bad value never replaces
				// the stored device.
				if(address.length()==17) {
					SharedPreferences deviceData = getSharedPreferences(DEVICE_DATA, MODE_PRIVATE);
					deviceData.edit().putString(DEVICE_ADDRESS, address).commit();
				}
				// show the connected device's name
				Toast.makeText(getApplicationContext(), "Connected to " + msg.getData().getString(DEVICE_NAME), Toast.LENGTH_SHORT).show();
				break;

			case MESSAGE_TOAST:
				Toast.makeText(getApplicationContext(), msg.getData().getString(TOAST), Toast.LENGTH_SHORT).show();
				break;
			// Scan opens the device list with an empty address, so no device is preselected.
			case MESSAGE_SCAN:
				Intent scanIntent = new Intent(BTActivity.this, DeviceListActivity.class);
				scanIntent.putExtra("address", "");
				startActivity(scanIntent);
				break;
			// Connect passes the saved address to the device list when one is stored, and an empty
			// string otherwise.
			case MESSAGE_CONNECT:
				Intent connectIntent = new Intent(BTActivity.this, DeviceListActivity.class);
				SharedPreferences deviceData = getSharedPreferences(DEVICE_DATA, MODE_PRIVATE);
				String savedAddress = deviceData.getString(DEVICE_ADDRESS, "");
				if(savedAddress.length()==17) {
					connectIntent.putExtra("address", savedAddress);
					startActivity(connectIntent);
				}
				else {
					connectIntent.putExtra("address", "");
					startActivity(connectIntent);
				}
				break;
			}
        }

	};
}
