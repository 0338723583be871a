package com.garremex.m1remote;

import com.badlogic.gdx.Game;
import com.garremex.m1remote.screens.RemoteMultiMediaScreen;

/**
 * The game MainActivity runs: loads the skins and opens the first remote page; the screens then
 * switch pages through setScreen.
 */
public class RemoteGame extends Game {

	@Override
	public void create() {
		// The skins are loaded before the first screen, which draws with them.
		MySkin.create();
		setScreen(new RemoteMultiMediaScreen());
	}

	@Override
	public void dispose() {
		super.dispose();
		// Freed after super.dispose, so the current screen is disposed while the skins still
		// exist.
		MySkin.dispose();
	}
}
