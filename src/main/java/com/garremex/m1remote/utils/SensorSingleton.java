/*
 * Holds one shared, lazily created instance whose public sensorManager field is set and read by
 * callers.
 */
package com.garremex.m1remote.utils;

public class SensorSingleton {

	private static volatile SensorSingleton instance = null;
	
	/**
	 * Stays null until a caller assigns it.
	 */
	public iSensor sensorManager;
	
	public static SensorSingleton getInstance() {
        // With double-checked locking, the volatile field lets this unlocked check skip
        // synchronization once the instance exists.
        if(instance == null) {
            synchronized(SensorSingleton.class) {
                if (instance == null) {
                    instance = new SensorSingleton();
                }
            }
        }
        return instance;
    }

    private SensorSingleton() {
    		
    }
	
}
