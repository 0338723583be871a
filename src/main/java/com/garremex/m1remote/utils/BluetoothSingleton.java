package com.garremex.m1remote.utils;

public class BluetoothSingleton {

	/**
	 * volatile makes the double-checked lock publish a fully built instance to other threads.
	 */
	private static volatile BluetoothSingleton instance = null;
	
	/**
	 * Public and unset by the constructor; BTActivity assigns it before anything reads it.
	 */
	public iBluetooth bluetoothManager;
	
	public static BluetoothSingleton getInstance() {
        // Once the instance is set, this check lets callers skip the lock.
        if(instance == null) {
            synchronized(BluetoothSingleton.class) {
                if (instance == null) {
                    instance = new BluetoothSingleton();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to create one.
     */
    private BluetoothSingleton() {
    		
    }
	
}
