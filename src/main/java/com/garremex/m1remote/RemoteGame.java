package com.garremex.m1remote;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.garremex.m1remote.screens.RemoteMultiMediaScreen;

/**
 * The game MainActivity runs: loads the skins and opens the first remote page; the screens then
 * switch pages through setScreen.
 */
public class RemoteGame extends Game {

	@Override
	public void create() {
		// The Back key goes to InputHandler, which exits the game and stops the link.
		Gdx.input.setCatchKey(Keys.BACK, true);
		MySkin.create();
		setScreen(new RemoteMultiMediaScreen());
	}

	@Override
	public void dispose() {
		super.dispose();
		MySkin.dispose();
	}
}
