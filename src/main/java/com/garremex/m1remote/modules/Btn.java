/*
 * A scene2d actor that paints one of two textures depending on a pressed flag, and carries two
 * command byte arrays for whatever code handles it. draw picks texturePress while pressed is true
 * and textureNormal otherwise. It stretches the whole texture over the class's own position, width
 * and height fields rather than the Actor's built-in position and size. Callers switch the look
 * through setPressed.
 */
package com.garremex.m1remote.modules;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Btn extends Actor {
	protected Vector2 position;
	protected float width;
	protected float height;
	protected Rectangle bounds;
	
	protected Texture textureNormal;
	protected Texture texturePress;
	protected byte[] cmd;
	protected byte[] cmd2;
	
	protected boolean pressed;
	
	
	public Btn(Vector2 pos, float width, float height, Texture textureNormal, Texture texturePress, byte[] cmd, byte[] cmd2) {
		super();
		this.position = pos;
		this.width = width;
		this.height = height;
		// bounds is built once from the starting position and size; setPosition, setWidth and
		// setHeight leave it unchanged, and draw never reads it.
		this.bounds = new Rectangle(pos.x, pos.y, width, height);
		this.textureNormal = textureNormal;
		this.texturePress = texturePress;
		this.cmd = cmd;
		this.cmd2 = cmd2;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The full texture, from 0,0 to its pixel size, is scaled into width by height, so either
		// texture may have any resolution.
		if (pressed) {
			batch.draw(texturePress, position.x, position.y, width, height, 
					0, 0, texturePress.getWidth(), texturePress.getHeight(), false, false);
		} else {
			batch.draw(textureNormal, position.x, position.y, width, height, 
					0, 0, textureNormal.getWidth(), textureNormal.getHeight(), false, false);
		}
	}
	
	public Vector2 getPosition() {
		return position;
	}
	public void setPosition(Vector2 pos) {
		this.position = pos;
	}
	public float getWidth() {
		return width;
	}
	public float getHeight() {
		return height;
	}
	public Rectangle getBounds() {
		return bounds;
	}
	public byte[] getCmd() {
		return cmd;
	}
	public byte[] getCmd2() {
		return cmd2;
	}
	public void setWidth(float width) {
		this.width = width;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	public void setBounds(Rectangle bounds) {
		this.bounds = bounds;
	}
	public void setCmd(byte[] cmd) {
		this.cmd = cmd;
	}
	public void setCmd2(byte[] cmd2) {
		this.cmd2 = cmd2;
	}
	public boolean isPressed() {
		return pressed;
	}
	public void setPressed(boolean p) {
		this.pressed = p;
	}
	
}
