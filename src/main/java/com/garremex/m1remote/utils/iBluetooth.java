/*
 * Declares Bluetooth operations for enabling the adapter, discovery, connecting by address or as a
 * server, sending bytes or text, and stepping through devices. It also declares integer message
 * type codes. Implementations supply the behaviour, and every operation is declared without a
 * default body.
 */
package com.garremex.m1remote.utils;

public interface iBluetooth {
	 // Message types
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    
    /**
     * Each message code is a distinct value from 1 to 10, so adding a type needs an unused number.
     */
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_SCAN = 6;
    public static final int MESSAGE_CONNECT = 7;
    
    public static final int MESSAGE_EXIT = 8;
	
    public static final int MESSAGE_ENABLE_AIRMOUSE = 9;
    public static final int MESSAGE_DISABLE_AIRMOUSE = 10;
    
    void enableBluetooth();
    void enableDiscoveribility();
    boolean isConnected();
    void connectToServer();
    boolean startServer();
    void write(byte[] out);
    void sendMessage(String message);
    void sendActivityMessage(int type, String message);
    String getDevice();
    int getState();
	void discoverDevices();
	void connectToAddress(String address);
	void stop();
	boolean canConnect();
	String getMessage();
	void switchToPrevDevice();
	void switchToNextDevice();
	boolean isFirst();
	boolean isLast();
	boolean isDiscovering();
	void stopDiscovering();
	String getTest();
}
