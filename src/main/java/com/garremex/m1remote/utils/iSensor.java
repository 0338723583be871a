/*
 * Declares turning an air mouse on or off and reading back its boolean state.
 */
package com.garremex.m1remote.utils;

public interface iSensor {
	public abstract void enableAirMouse(boolean enable);

	boolean getState();
}
