/*
 * Lets the Universal Tween Engine animate a scene2d Actor's vertical position or its scale, by
 * reading and writing them as float arrays chosen by a tween type constant.
 */
package com.garremex.m1remote.tweens;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorAccessor implements TweenAccessor<Actor> {

	public static final int Y = 0;
	public static final int SCALE = 1;
	
	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		// Returns how many floats were written: Y writes one, SCALE writes two (x then y), and an
		// unknown type gives -1.
		int result=1;
		
		switch (tweenType) {
	        case Y:
	            returnValues[0] = target.getY();
	            break;
	        case SCALE:
	            returnValues[0] = target.getScaleX();
	            returnValues[1] = target.getScaleY();
	            result = 2;
	            break;
	        default:
	        	assert false;
	        	result = -1;
	            break;
	    }
	    
	    return result;
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
	    // The slot order must match getValues: for SCALE, index 0 is the x scale and index 1 is
	    // the y scale.
	    switch (tweenType) {
            case Y:
            	target.setY(newValues[0]);
                break;
            case SCALE:
            	target.setScaleX(newValues[0]);
            	target.setScaleY(newValues[1]);
                break;
            default:
            	assert false;
                break;
	    }
	}

}
