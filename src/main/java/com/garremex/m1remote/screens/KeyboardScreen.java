/*
 * Builds an on-screen keyboard: show scales a background image to the screen width, then creates
 * one button per key, each with a name string and one or two byte arrays, places it at fixed
 * coordinates and adds it to the stage. The letter, punctuation and control keys, plus back and
 * home, all share the inherited buttonClickListener, while caps lock alone goes to
 * pageClickListener. The stage, listeners, width, scale and imgBackground all come from
 * AbstractScreen, and the other lifecycle methods only call the base class or do nothing.
 */
package com.garremex.m1remote.screens;

import com.garremex.m1remote.MySkin;
import com.garremex.m1remote.modules.MyButton;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class KeyboardScreen extends AbstractScreen {
    /**
     * Unlike the mouse screen, rendering adds no per-frame input update, so drawing and resizing
     * are left entirely to the base class.
     */
    @Override
    public void render(float delta) {
        super.render(delta);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width,height);
    }

    @Override
    public void show() {
        super.show();

        //background
        Texture texture = new Texture("img/keyboard.jpg");
        // Each call to show builds a new texture, image and full set of buttons.
        imgBackground = new Image(texture);
        // Scale fits the image's width to the screen width, for example 1080 / 720 = 1.5; setScale
        // applies the same factor to height, so the aspect ratio holds.
        scale = width/imgBackground.getWidth();
        imgBackground.setScale(scale);
        stage.addActor(imgBackground);
        // Z-index 0 moves the background to the back of the stage's children, behind any actor
        // already on the stage and every button added below.
        imgBackground.setZIndex(0);


        //---------------------------------------------buttons
        final MyButton
                btnCapsLock = new MyButton(MySkin.btnSkin),
                btnBack = new MyButton(MySkin.btnSkin,"btnKeyboardBack",new byte[]{(byte) 0x0C, (byte) 0x24, (byte) 0x02, (byte) 0xDB, (byte) 0xFD}, null),
                btnHome = new MyButton(MySkin.btnSkin,"btnKeyboardHome",new byte[]{(byte) 0x0C, (byte) 0x23, (byte) 0x02, (byte) 0xDC, (byte) 0xFD}, null),
                btna = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,4,(byte)0xFF,(byte)0xFB},new byte[]{}),
                btnb = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,5,(byte)0xFF,(byte)0xFA},new byte[]{7,0,(byte)0x2D,(byte)0xFF,(byte)0xD2}),
                btnc = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,6,(byte)0xFF,(byte)0xF9},new byte[]{7,0,(byte)0x34,(byte)0xFF,(byte)0xCB}),
                btnd = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,7,(byte)0xFF,(byte)0xF8},new byte[]{}),
                btne = new MyButton(MySkin.btnSkin,"btne",new byte[]{7,0,8,(byte)0xFF,(byte)0xF7},new byte[]{7,0,(byte)0x1F,(byte)0xFF,(byte)0xE0}),
                btnf = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,9,(byte)0xFF,(byte)0xF6},new byte[]{}),
                btng = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x0a,(byte)0xFF,(byte)0xF5},new byte[]{}),
                btnh = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x0B,(byte)0xFF,(byte)0xF4},new byte[]{}),
                btni = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x0c,(byte)0xFF,(byte)0xF3},new byte[]{7,0,0x26,(byte)0xFF,(byte)0xD9}),
                btnj = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x0D,(byte)0xFF,(byte)0xF2},new byte[]{}),
                btnk = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x0E,(byte)0xFF,(byte)0xF1},new byte[]{}),
                btnl = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x0F,(byte)0xFF,(byte)0xF0},new byte[]{7,0,0x38,(byte)0xFF,(byte)0xC7}),
                btnm = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x10,(byte)0xFF,(byte)0xEF},new byte[]{}),
                btnn = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x11,(byte)0xFF,(byte)0xEE},new byte[]{}),
                btno = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x12,(byte)0xFF,(byte)0xED},new byte[]{7,0,0x22,(byte)0xFF,(byte)0xDD}),
                btnp = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x13,(byte)0xFF,(byte)0xEC},new byte[]{7,0,0x27,(byte)0xFF,(byte)0xD8}),
                btnq = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x14,(byte)0xFF,(byte)0xEB},new byte[]{7,0,0x1E,(byte)0xFF,(byte)0xE1}),
                btnr = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x15,(byte)0xFF,(byte)0xEA},new byte[]{7,0,0x24,(byte)0xFF,(byte)0xDB}),
                btns = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x16,(byte)0xFF,(byte)0xE9},new byte[]{}),
                btnt = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x17,(byte)0xFF,(byte)0xE8},new byte[]{7,0,0x20,(byte)0xFF,(byte)0xDF}),
                btnu = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x18,(byte)0xFF,(byte)0xE7},new byte[]{7,0,0x21,(byte)0xFF,(byte)0xDE}),
                btnv = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x19,(byte)0xFF,(byte)0xE6},new byte[]{}),
                btnw = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x1a,(byte)0xFF,(byte)0xE5},new byte[]{7,0,0x23,(byte)0xFF,(byte)0xDC}),
                btnx = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x1b,(byte)0xFF,(byte)0xE4},new byte[]{}),
                btny = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x1c,(byte)0xFF,(byte)0xE3},new byte[]{7,0,0x25,(byte)0xFF,(byte)0xDA}),
                btnz = new MyButton(MySkin.btnSkin,"",new byte[]{7,0,0x1d,(byte)0xFF,(byte)0xE2},new byte[]{}),

                btnComma = new MyButton(MySkin.btnSkin,"btnComma",new byte[]{7,0,0x36,(byte)0xFF,(byte)0xC9},new byte[]{7,0,0x33,(byte)0xFF,(byte)0xCC}),
                btnPoint = new MyButton(MySkin.btnSkin,"btnPoint",new byte[]{7,0,0x37,(byte)0xFF,(byte)0xC8},new byte[]{}),
                btnSpace = new MyButton(MySkin.btnSkin,"btnSpace",new byte[]{7,0,0x2C,(byte)0xFF,(byte)0xD3},null),
                btnEnter = new MyButton(MySkin.btnSkin,"btnEnter",new byte[]{7,0,0x28,(byte)0xFF,(byte)0xD7},null),
                btnBackspace = new MyButton(MySkin.btnSkin,"btnBackspace",new byte[]{7,0,0x2A,(byte)0xFF,(byte)0xD5},null);

        // Caps lock gets only the skin, with no name string or byte arrays, and its listener is
        // pageClickListener rather than buttonClickListener. Every other key passes a five-byte
        // array as its third argument. The fourth argument is null for back, home, space, enter
        // and backspace, an empty array for point and several letters, and a second five-byte
        // array for the rest.
        btnCapsLock.setName("btnCapsLock");btnCapsLock.setBounds(4 ,224  , 80, 80);btnCapsLock.addListener(pageClickListener);
        // Back and home send the same byte arrays as the matching buttons on the mouse screen and
        // use the same 107 by 107 bounds, differing only in their name strings.
        btnBack.setName("btnBack");btnBack.setBounds(68 ,109 , 107, 107);btnBack.addListener(buttonClickListener);
        btnHome.setName("btnHome");btnHome.setBounds(385,109, 107, 107);btnHome.addListener(buttonClickListener);

        // Letters are 40 by 84 and laid out QWERTY in three rows, each staggered between two
        // heights: q, e, t, u, o sit at y 664 and w, r, y, i, p at 602; a, d, g, j, l at 510 and
        // s, f, h, k at 448; z, c, b, m at 357 and x, v, n at 293. In scene2d y grows upward, so
        // 664 is the top row, and x steps by about 49 between keys.
        btna.setName("");btna.setBounds(37,510,40,84);btna.addListener(buttonClickListener);
        btnb.setName("");btnb.setBounds(234,357,40,84);btnb.addListener(buttonClickListener);
        btnc.setName("");btnc.setBounds(136,357,40,84);btnc.addListener(buttonClickListener);
        btnd.setName("");btnd.setBounds(136,510,40,84);btnd.addListener(buttonClickListener);
        // Only e among the letters gets a non-empty name, so the other letters cannot be told
        // apart by name.
        btne.setName("btne");btne.setBounds(136,664,40,84);btne.addListener(buttonClickListener);
        btnf.setName("");btnf.setBounds(185,448,40,84);btnf.addListener(buttonClickListener);
        btng.setName("");btng.setBounds(234,510,40,84);btng.addListener(buttonClickListener);
        btnh.setName("");btnh.setBounds(283,448,40,84);btnh.addListener(buttonClickListener);
        btni.setName("");btni.setBounds(382,602,40,84);btni.addListener(buttonClickListener);
        btnj.setName("");btnj.setBounds(333,510,40,84);btnj.addListener(buttonClickListener);
        btnk.setName("");btnk.setBounds(382,448,40,84);btnk.addListener(buttonClickListener);
        btnl.setName("");btnl.setBounds(431,510,40,84);btnl.addListener(buttonClickListener);
        btnm.setName("");btnm.setBounds(333,357,40,84);btnm.addListener(buttonClickListener);
        btnn.setName("");btnn.setBounds(283,293,40,84);btnn.addListener(buttonClickListener);
        btno.setName("");btno.setBounds(431,664,40,84);btno.addListener(buttonClickListener);
        btnp.setName("");btnp.setBounds(481,602,40,84);btnp.addListener(buttonClickListener);
        btnq.setName("");btnq.setBounds(38,664,40,84);btnq.addListener(buttonClickListener);
        btnr.setName("");btnr.setBounds(185,602,40,84);btnr.addListener(buttonClickListener);
        btns.setName("");btns.setBounds(87,448,40,84);btns.addListener(buttonClickListener);
        btnt.setName("");btnt.setBounds(234,664,40,84);btnt.addListener(buttonClickListener);
        btnu.setName("");btnu.setBounds(333,664,40,84);btnu.addListener(buttonClickListener);
        btnv.setName("");btnv.setBounds(185,293,40,84);btnv.addListener(buttonClickListener);
        btnw.setName("");btnw.setBounds(87,602,40,84);btnw.addListener(buttonClickListener);
        btnx.setName("");btnx.setBounds(87,293,40,84);btnx.addListener(buttonClickListener);
        btny.setName("");btny.setBounds(283,602,40,84);btny.addListener(buttonClickListener);
        btnz.setName("");btnz.setBounds(37,357,40,84);btnz.addListener(buttonClickListener);

        // Comma and point share the letters' 40 by 84 size on a fourth row at y 187, below the z
        // row.
        btnComma.setName("btnComma");btnComma.setBounds(187,187,40,84);btnComma.addListener(buttonClickListener);
        btnPoint.setName("btnPoint");btnPoint.setBounds(332,187,40,84);btnPoint.addListener(buttonClickListener);
        // Backspace, space and enter are larger 82 by 80 keys: backspace and enter sit on the
        // right of the letter grid, and space at y 129 lies below the comma row.
        btnBackspace.setName("btnBackspace");btnBackspace.setBounds(441, 352, 82, 80);btnBackspace.addListener(buttonClickListener);
        btnSpace.setName("btnSpace");btnSpace.setBounds(238, 129, 82, 80);btnSpace.addListener(buttonClickListener);
        btnEnter.setName("btnEnter");btnEnter.setBounds(452, 234, 82, 80);btnEnter.addListener(buttonClickListener);

        // Actors draw in the order they are added, so a later button paints over an earlier one
        // where their bounds overlap and is hit first.
        stage.addActor(btnCapsLock);
        stage.addActor(btnBack);
        stage.addActor(btnHome);

        stage.addActor(btna);
        stage.addActor(btnb);
        stage.addActor(btnc);
        stage.addActor(btnd);
        stage.addActor(btne);
        stage.addActor(btnf);
        stage.addActor(btng);
        stage.addActor(btnh);
        stage.addActor(btni);
        stage.addActor(btnj);
        stage.addActor(btnk);
        stage.addActor(btnl);
        stage.addActor(btnm);
        stage.addActor(btnn);
        stage.addActor(btno);
        stage.addActor(btnp);
        stage.addActor(btnq);
        stage.addActor(btnr);
        stage.addActor(btns);
        stage.addActor(btnt);
        stage.addActor(btnu);
        stage.addActor(btnv);
        stage.addActor(btnw);
        stage.addActor(btnx);
        stage.addActor(btny);
        stage.addActor(btnz);
        stage.addActor(btnComma);
        stage.addActor(btnPoint);
        stage.addActor(btnBackspace);
        stage.addActor(btnSpace);
        stage.addActor(btnEnter);

    }



    /**
     * Hide and dispose only call through to the base class.
     */
    @Override
    public void hide() {
        super.hide();
    }

    /**
     * Pause and resume do nothing and, unlike the other lifecycle methods, do not call the base
     * class.
     */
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
