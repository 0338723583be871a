package com.garremex.m1remote;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garremex.m1remote.utils.iBluetooth;

/**
 * The RFCOMM link to the receiver. One thread at a time connects (or listens) and then reads what
 * the receiver sends; everything that happens is posted to BTActivity's handler.
 */
public class BluetoothManager implements iBluetooth {
	// Serial port profile
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * Name of the service record that startServer advertises together with SPP_UUID.
	 */
	private static final String SERVICE_NAME = "Remote";

	/**
	 * canConnect compares with <, so the order matters: only NONE and LISTEN allow a new connect.
	 */
	public static final int STATE_NONE = 0;
	public static final int STATE_LISTEN = 1;
	public static final int STATE_CONNECTING = 2;
	public static final int STATE_CONNECTED = 3;

	private final Context mContext;
	private final Handler mHandler;
	private final BluetoothAdapter mAdapter;
	private int mState = STATE_NONE;
	// The thread that owns the link; a thread that is no longer this one reports nothing
	private Thread mThread;
	private BluetoothSocket mSocket;
	private BluetoothServerSocket mServerSocket;
	private OutputStream mOutStream;
	private String mMessage = "";
	// Index into the paired devices for switchToPrevDevice and switchToNextDevice
	private int mDeviceIndex;

	public BluetoothManager(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
		mAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	public BluetoothAdapter getAdapter() {
		return mAdapter;
	}

	/**
	 * Every call posts the new state in arg1. stop calls this only when the state changes, so a
	 * stop while idle posts nothing.
	 */
	private synchronized void setState(int state) {
		mState = state;
		mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
	}

	public synchronized int getState() {
		return mState;
	}

	public synchronized boolean isConnected() {
		return mState == STATE_CONNECTED;
	}

	public synchronized boolean canConnect() {
		// A connect attempt or an open link blocks another connect. A listening server does not,
		// because connect stops it first.
		return mAdapter.isEnabled() && mState < STATE_CONNECTING;
	}

	public void enableBluetooth() {
		if (!mAdapter.isEnabled()) mAdapter.enable();
	}

	public void enableDiscoveribility() {
		Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
		// Asks for 300 seconds of discoverability; the system shows the user a prompt.
		discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
		mContext.startActivity(discoverableIntent);
	}

	public void discoverDevices() {
		// Cancelling first means a scan already running starts over instead of being left as it
		// is.
		if (mAdapter.isDiscovering()) mAdapter.cancelDiscovery();
		mAdapter.startDiscovery();
	}

	public boolean isDiscovering() {
		return mAdapter.isDiscovering();
	}

	public void stopDiscovering() {
		mAdapter.cancelDiscovery();
	}

	public void connectToAddress(String address) {
		connect(mAdapter.getRemoteDevice(address));
	}

	/**
	 * Connects to the paired device that switchToPrevDevice and switchToNextDevice point at.
	 */
	public void connectToServer() {
		List<BluetoothDevice> devices = pairedDevices();
		// If the paired list has shrunk below the selected index, nothing happens.
		if (mDeviceIndex < devices.size()) connect(devices.get(mDeviceIndex));
	}

	private synchronized void connect(final BluetoothDevice device) {
		// stop clears mThread and closes the old socket, so the old thread's later reports are
		// dropped.
		stop();
		setState(STATE_CONNECTING);
		mThread = new Thread() {
			public void run() {
				BluetoothSocket socket;
				try {
					socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
					// A stop or another connect while the socket was being created replaces
					// mThread; this thread then returns without reporting.
					synchronized (BluetoothManager.this) {
						if (mThread != this) return;
						mSocket = socket;
					}
					// Android advises ending discovery before connecting, because a running scan
					// slows the connection.
					mAdapter.cancelDiscovery();
					// This blocks. A stop closes mSocket, which makes it throw, and failed then
					// stays silent because mThread has changed.
					socket.connect();
				} catch (IOException e) {
					failed(this, "Unable to connect device");
					return;
				}
				connected(this, socket, device);
			}
		};
		mThread.start();
	}

	/**
	 * Listens for the receiver to connect to this phone; false when the server socket can't open.
	 */
	public synchronized boolean startServer() {
		// Stops any link first, since one thread owns the link at a time.
		stop();
		final BluetoothServerSocket serverSocket;
		try {
			// Opened on the caller's thread so a failure comes back as false rather than as a
			// toast.
			serverSocket = mAdapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, SPP_UUID);
		} catch (IOException e) {
			Log.e("BluetoothManager", "listen failed", e);
			return false;
		}
		mServerSocket = serverSocket;
		setState(STATE_LISTEN);
		mThread = new Thread() {
			public void run() {
				BluetoothSocket socket;
				try {
					// This blocks until the receiver connects. A stop closes mServerSocket, which
					// ends the wait with an exception.
					socket = serverSocket.accept();
					// Only one link is taken, so no further connections are accepted.
					serverSocket.close();
				} catch (IOException e) {
					failed(this, "Unable to accept a connection");
					return;
				}
				// A connection accepted after a stop or a restart is not taken into the link.
				synchronized (BluetoothManager.this) {
					if (mThread != this) return;
					mSocket = socket;
				}
				connected(this, socket, socket.getRemoteDevice());
			}
		};
		mThread.start();
		return true;
	}

	/**
	 * Runs on the link's thread once the socket is open: reports the device, then reads until the
	 * link is lost or stopped.
	 */
	private void connected(Thread thread, BluetoothSocket socket, BluetoothDevice device) {
		InputStream in;
		try {
			in = socket.getInputStream();
			// The stream and STATE_CONNECTED are set under one lock, so write sees both or
			// neither.
			synchronized (this) {
				if (mThread != thread) return;
				mOutStream = socket.getOutputStream();
				setState(STATE_CONNECTED);
			}
		} catch (IOException e) {
			failed(thread, "Device connection was lost");
			return;
		}
		// The device is reported after the state change, on this thread and without the lock.
		Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
		Bundle bundle = new Bundle();
		bundle.putString(BTActivity.DEVICE_NAME, device.getName());
		bundle.putString(BTActivity.DEVICE_ADDRESS, device.getAddress());
		msg.setData(bundle);
		mHandler.sendMessage(msg);

		// A reply longer than 1024 bytes arrives as several MESSAGE_READ messages, and mMessage
		// holds only the last chunk.
		byte[] buffer = new byte[1024];
		try {
			int bytes;
			// read returns -1 at the end of the stream, which ends the loop as a lost link.
			while ((bytes = in.read(buffer)) >= 0) {
				synchronized (this) {
					if (mThread != thread) return;
					// Decoded with the platform's default charset.
					mMessage = new String(buffer, 0, bytes);
				}
				// The copy keeps the posted bytes from being overwritten by the next read.
				mHandler.obtainMessage(MESSAGE_READ, bytes, -1, Arrays.copyOf(buffer, bytes)).sendToTarget();
			}
		} catch (IOException e) {
			Log.d("BluetoothManager", "read failed", e);
		}
		// Also reached after a stop closes the socket; failed then stays silent because mThread is
		// null.
		failed(thread, "Device connection was lost");
	}

	/**
	 * Tells the user why the link ended and returns to STATE_NONE, unless the link was stopped or
	 * replaced meanwhile.
	 */
	private synchronized void failed(Thread thread, String reason) {
		if (mThread != thread) return;
		stop();
		sendActivityMessage(MESSAGE_TOAST, reason);
	}

	public synchronized void stop() {
		// Cleared before closing, so a thread woken by the close sees it is no longer the owner.
		mThread = null;
		try {
			if (mSocket != null) mSocket.close();
			if (mServerSocket != null) mServerSocket.close();
		} catch (IOException e) {
			Log.e("BluetoothManager", "close failed", e);
		}
		mSocket = null;
		mServerSocket = null;
		mOutStream = null;
		if (mState != STATE_NONE) setState(STATE_NONE);
	}

	public void write(byte[] out) {
		OutputStream stream;
		synchronized (this) {
			// The stream is taken under the lock and written outside it, so a slow write does not
			// hold up stop. A write after stop throws and is only logged.
			if (mState != STATE_CONNECTED) return;
			stream = mOutStream;
		}
		try {
			stream.write(out);
			// Posts the caller's array itself.
			mHandler.obtainMessage(MESSAGE_WRITE, -1, -1, out).sendToTarget();
		} catch (IOException e) {
			Log.e("BluetoothManager", "write failed", e);
		}
	}

	public void sendMessage(String message) {
		// Encoded with the platform's default charset.
		write(message.getBytes());
	}

	/**
	 * Posts a message of the given type to BTActivity; the text goes under TOAST.
	 */
	public void sendActivityMessage(int type, String message) {
		Message msg = mHandler.obtainMessage(type);
		Bundle bundle = new Bundle();
		bundle.putString(BTActivity.TOAST, message);
		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	/**
	 * The last text the receiver sent.
	 */
	public synchronized String getMessage() {
		return mMessage;
	}

	private List<BluetoothDevice> pairedDevices() {
		// The order is the adapter set's iteration order. mDeviceIndex indexes into it, so a
		// change in pairings can move the selection.
		return new ArrayList<BluetoothDevice>(mAdapter.getBondedDevices());
	}

	/**
	 * Name of the paired device that switchToPrevDevice and switchToNextDevice point at, empty
	 * when none is paired.
	 */
	public String getDevice() {
		List<BluetoothDevice> devices = pairedDevices();
		return mDeviceIndex < devices.size() ? devices.get(mDeviceIndex).getName() : "";
	}

	public void switchToPrevDevice() {
		// The index never goes below 0.
		if (!isFirst()) mDeviceIndex--;
	}

	public void switchToNextDevice() {
		if (!isLast()) mDeviceIndex++;
	}

	public boolean isFirst() {
		return mDeviceIndex <= 0;
	}

	public boolean isLast() {
		// With no paired devices this is 0 >= -1, true, so switchToNextDevice does nothing.
		return mDeviceIndex >= pairedDevices().size() - 1;
	}

	/**
	 * One line on the link for checking it by hand: the state and the selected device.
	 */
	public String getTest() {
		return "state " + getState() + ", device " + getDevice();
	}
}
