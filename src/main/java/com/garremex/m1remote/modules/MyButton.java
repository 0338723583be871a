/*
 * A skinned scene2d button that holds a tap command and an optional hold command, and limits touch
 * hits to a rectangle of its own. A listener marks it pressed on touch-down. act then counts time
 * and writes cmd2 over Bluetooth once the hold passes half a second, while a release before that
 * lets the listener send cmd instead.
 */
package com.garremex.m1remote.modules;

import com.garremex.m1remote.utils.BluetoothSingleton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class MyButton extends Button {
	
	private byte[] cmd;
	private byte[] cmd2;
	private float timePress;
	private boolean press;
	private float hitLeft, hitRight, hitTop, hitBottom;

	public MyButton(Skin skin) {
		super(skin);
		// The hit area starts at the origin with the button's size at construction; later resizing
		// leaves it unchanged until setHitArea is called.
		hitRight = this.getWidth();
		hitTop = this.getHeight();
	}
	
	public MyButton (Skin skin, String styleName, byte[] cmd, byte[] cmd2) {
		super(skin, styleName);
		this.setCmd(cmd);
		this.setCmd2(cmd2);
		hitRight = this.getWidth();
		hitTop = this.getHeight();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		// check if need to send command 2 for this button
		if(this.press) {
			timePress += delta;
			// Strictly more than 0.5 s. Clearing press here makes a later touch-up find it false
			// and send nothing. E.g. held 0.6 s gives cmd2 only; released at 0.3 s gives cmd only.
			if (timePress > 0.5f) {
				this.press = false;
				if (this.cmd2 != null) {
					BluetoothSingleton.getInstance().bluetoothManager.write(cmd2);
				}
			}
		}
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
        // Left and bottom edges count as hits, right and top edges do not; the touchable flag is
        // not consulted.
        return x>=hitLeft && x<hitRight && y>=hitBottom && y<hitTop ? this : null;
    }
	
	public void setHitArea(float x, float y, float width, float height) {
		hitLeft = x;
		hitRight = x + width;
		hitTop = y + height;
		hitBottom = y;
	}
	
	public byte[] getCmd() {
		return cmd;
	}

	public void setCmd(byte[] cmd) {
		this.cmd = cmd;
	}

	public byte[] getCmd2() {
		return cmd2;
	}

	public void setCmd2(byte[] cmd2) {
		this.cmd2 = cmd2;
	}

	public float getTimePress() {
		return timePress;
	}

	public void setTimePress(float timePress) {
		this.timePress = timePress;
	}

	public boolean isPress() {
		return press;
	}

	public void setPress(boolean press) {
		this.press = press;
	}
}
