/*
 * Builds one single-choice list of text rows: a paired-devices title, a row for each bonded
 * device, an other-devices title, then rows for unbonded devices that a scan reports through
 * broadcasts. Device rows read "name\naddress", so a click can take the address after the last
 * newline, hand it to the shared link's connectToAddress and close the list. The broadcast
 * receiver is registered in onCreate and unregistered in onDestroy, which also cancels any running
 * discovery.
 */
package com.garremex.m1remote;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garremex.m1remote.utils.BluetoothSingleton;

/**
 * Lists the paired devices and those a scan finds, each as "name\naddress", with the device whose
 * address came in the "address" extra checked. Picking a device connects to it and closes the list.
 */
public class DeviceListActivity extends Activity {
	private ArrayAdapter<String> mDevicesArrayAdapter;
	private ListView mDevicesView;
	private String mAddress;
	/**
	 * Counts the unbonded devices the receiver has added over this activity's life and is never
	 * reset, so "none found" is added only while no scan has found any.
	 */
	private int mFoundCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);

		mAddress = getIntent().getStringExtra("address");
		mDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
		mDevicesView = (ListView) findViewById(R.id.new_devices);
		mDevicesView.setAdapter(mDevicesArrayAdapter);
		mDevicesView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mDevicesView.setOnItemClickListener(mDeviceClickListener);

		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(mReceiver, filter);

		// The title goes first, so a count of 1 after the loop means no bonded device was added;
		// with one bonded device the count is 2 and no "none paired" row follows.
		mDevicesArrayAdapter.add(getString(R.string.title_paired_devices));
		for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
			addDevice(device);
		}
		if (mDevicesArrayAdapter.getCount() == 1) mDevicesArrayAdapter.add(getString(R.string.none_paired));
		mDevicesArrayAdapter.add(getString(R.string.title_other_devices));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BluetoothSingleton.getInstance().bluetoothManager.stopDiscovering();
		unregisterReceiver(mReceiver);
	}

	private void addDevice(BluetoothDevice device) {
		mDevicesArrayAdapter.add(device.getName() + "\n" + device.getAddress());
		// getCount() - 1 is the row just added; with no "address" extra mAddress is null, which
		// never equals an address, so no row is checked.
		if (device.getAddress().equals(mAddress)) mDevicesView.setItemChecked(mDevicesArrayAdapter.getCount() - 1, true);
	}

	/**
	 * The scan button's onClick.
	 */
	public void scan(View view) {
		setTitle(R.string.scanning);
		BluetoothSingleton.getInstance().bluetoothManager.discoverDevices();
	}

	// Rows without an address are the titles and the "none" lines
	private final AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			String info = ((TextView) v).getText().toString();
			// The last newline is used because the address has none, even when a name does.
			int newline = info.lastIndexOf('\n');
			if (newline < 0) return;
			BluetoothSingleton.getInstance().bluetoothManager.connectToAddress(info.substring(newline + 1));
			// connectToAddress returns once the link's thread has started, so the list closes
			// without waiting for the connection.
			finish();
		}
	};

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// paired devices are listed already
				if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
					addDevice(device);
					mFoundCount++;
				}
			} else {
				// Any other action is ACTION_DISCOVERY_FINISHED, the only other one the filter
				// admits.
				setTitle(R.string.select_device);
				if (mFoundCount == 0) mDevicesArrayAdapter.add(getString(R.string.none_found));
			}
		}
	};
}
