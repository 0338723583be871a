/*
 * Shows a mouse-pad screen: show scales a background to the screen width, points the inherited
 * input handler at the mouse screen and adds its circle, then places back and home buttons. Render
 * updates that handler every frame after the base class draws.
 */
package com.garremex.m1remote.screens;

import com.garremex.m1remote.MySkin;
import com.garremex.m1remote.controllers.InputHandler;
import com.garremex.m1remote.modules.MyButton;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MouseScreen extends AbstractScreen{
    /**
     * Package-private so BackButtonListener can toggle its pressed state; it is set in show before
     * any touch can reach that listener.
     */
    MyButton btnBack;

    @Override
    public void render(float delta) {
        super.render(delta);
        // Runs after the base render, passing the same frame delta to the handler.
        input.update(delta);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width,height);
    }

    @Override
    public void show() {
        super.show();

        imgBackground = new Image(new Texture("img/mouse.jpg"));
        scale = width/imgBackground.getWidth();

        imgBackground.setScale(scale);
        stage.addActor(imgBackground);
        imgBackground.setZIndex(0);

        input.setScreenID(InputHandler.SCREEN_MOUSE);
        input.addCircle();

        btnBack = new MyButton(MySkin.btnSkin,"btnMouseBack",new byte[]{(byte) 0x0C, (byte) 0x24, (byte) 0x02, (byte) 0xDB, (byte) 0xFD}, null);
        btnBack.setName("btnBack");
        // Back carries two listeners: the shared click listener and a BackButtonListener that
        // shows it pressed while held.
        btnBack.setBounds(68 ,109 , 107, 107);btnBack.addListener(buttonClickListener);btnBack.addListener(new BackButtonListener(this));

        MyButton btnHome = new MyButton(MySkin.btnSkin,"btnMouseHome",new byte[]{(byte) 0x0C, (byte) 0x23, (byte) 0x02, (byte) 0xDC, (byte) 0xFD}, null);
        btnHome.setName("btnHome");
        btnHome.setBounds(385 ,109 , 107, 107);btnHome.addListener(buttonClickListener);


        stage.addActor(btnBack);
        stage.addActor(btnHome);


    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        super.dispose();

    }



}
