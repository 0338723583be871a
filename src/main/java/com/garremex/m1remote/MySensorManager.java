/*
 * Toggles gyroscope events for the activity passed in, which must implement SensorEventListener or
 * the casts throw ClassCastException. The flag turns repeat enable or disable calls into no-ops,
 * and getState reports it.
 */
package com.garremex.m1remote;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.garremex.m1remote.utils.iSensor;

public class MySensorManager implements iSensor
{
	SensorManager sensorManager;
	Activity currentActivity;
	boolean enableAirMouse = false;
	
	MySensorManager(Activity activity, SensorManager sensorManager){
		this.currentActivity = activity;
		this.sensorManager = sensorManager;
	}

	public void enableAirMouse(boolean enable) {
		// Registers at game rate only on a false-to-true change, so the listener is never
		// registered twice.
		if(enable && !enableAirMouse){
			enableAirMouse = true;
			sensorManager.registerListener((SensorEventListener)currentActivity, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
		}
		else if(!enable && enableAirMouse){
			enableAirMouse = false;
			sensorManager.unregisterListener((SensorEventListener)currentActivity);
		}
	}

	public boolean getState() {
		return enableAirMouse;
	}

}
