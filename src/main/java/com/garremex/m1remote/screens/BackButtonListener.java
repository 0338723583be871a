/*
 * Mirrors touches on the mouse screen's back button into its pressed state: touch down sets it
 * pressed and logs the hit, and touch up clears it.
 */
package com.garremex.m1remote.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BackButtonListener extends InputListener{
    final MouseScreen screen;

    BackButtonListener(MouseScreen screen){
        this.screen = screen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        screen.btnBack.setPress(true);
        Gdx.app.log("Hit", "BackPressed");

        // Returning true claims the touch, which scene2d needs before it sends touchUp to this
        // listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        screen.btnBack.setPress(false);
    }
}
