/*
 * Shows an on-screen keyboard of letter, punctuation and control buttons laid over a full-width
 * background picture. The constructor and the other lifecycle methods only delegate to
 * AbstractScreen; all building happens in show, which loads and scales the picture, creates 34
 * MyButton actors with fixed bounds, and adds them to the inherited stage. Each key button gets
 * one or two five-byte arrays and the shared buttonClickListener, while the caps lock button gets
 * only a skin and the page listener. show calls super.show() first and adds the picture before any
 * button, so the buttons draw over it.
 */
package com.garremex.m1remote.screens;

import com.garremex.m1remote.MySkin;
import com.garremex.m1remote.modules.MyButton;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Declares no fields; the stage, width, scale, imgBackground and both click listeners it uses are
 * inherited from AbstractScreen.
 */
public class KeyboardCapsScreen extends AbstractScreen  {

	/**
	 * Builds nothing itself; widgets are created later in show, each time the screen becomes
	 * current.
	 */
	public KeyboardCapsScreen() {
		super();
	}
	/**    
	 *  Render
     */
	@Override
	public void render(float delta) {
		// Only delegates, so every frame draws just the actors placed on the stage in show.
		super.render(delta);
	}
	/**  
     *  Set size 
     */
	@Override
	public void resize(int width, int height) {
		// The background scale is computed once in show from width and is not recomputed here.
		super.resize(width, height);

	}
	/**  
     *  Initialization widget
     */
	@Override
    public void show() {
		super.show();
		
		// A new Texture is loaded from the internal asset path on every call to show.
		Texture texture = new Texture("img/keyboardcaps.jpg");
		imgBackground = new Image(texture);
		// Fits the picture to the screen width. For example, a width of 540 and a picture 1080
		// wide give a scale of 0.5. The image's own width stays unscaled, so getWidth here reads
		// the texture width.
		scale = width / imgBackground.getWidth();
		imgBackground.setScale(scale);
		stage.addActor(imgBackground);
		// setZIndex takes effect only once the actor has a parent, so this must follow addActor;
		// index 0 keeps the picture under every button added later.
		imgBackground.setZIndex(0);
		
		// Built from the skin alone with no byte arrays, and wired to pageClickListener instead of
		// the buttonClickListener used by every other button.
		MyButton btnCapsLock = new MyButton(MySkin.btnSkin);
		btnCapsLock.setName("btnCapsLock");
		btnCapsLock.setBounds(20, 224, 80, 80);
		btnCapsLock.addListener(pageClickListener);
		
		// Each array has five bytes: a leading 12 or 7, two value bytes, then the bitwise
		// complement of those two. Here ~0x24 is 0xDB, and ~2 & 0xFF is 0xFD. The second array
		// slot is null. The name passed to the constructor differs from the actor name set below.
		MyButton btnBack = new MyButton(MySkin.btnSkin, "btnKeyboardBack", new byte[]{ 12, 0x24, 2, (byte) (~0x24), (byte) (~2&0xFF) }, null);
		btnBack.setName("btnBack");
		btnBack.setBounds(68, 109, 107, 107);
		btnBack.addListener(buttonClickListener);
		
		// Same layout as the back button except for the value byte 0x23 and its complement 0xDC.
		MyButton btnHome = new MyButton(MySkin.btnSkin, "btnKeyboardHome", new byte[]{ 12, 0x23, 2, (byte) (~0x23), (byte) (~2&0xFF) }, null);
		btnHome.setName("btnHome");
		btnHome.setBounds(385, 109, 107, 107);
		btnHome.addListener(buttonClickListener);
		
		// Every letter key passes two arrays that start with 7. The first array's value bytes are
		// 0x02 and a per-letter byte. Masking with 0xFF before the cast and casting without it
		// give the same low eight bits: ~0x02 & 0xFF is 0xFD, and (byte) ~0x14 is 0xEB.
		MyButton btnQ= new MyButton(MySkin.btnSkin, "btnQ", new byte[]{ 7, 0x02, 0x14, (byte) (~0x02&0xFF), (byte) (~0x14) }, new byte[]{ 7, 0x00, 0x1E, (byte) (~0x00&0xFF), (byte) (~0x1E) });
		btnQ.setName("btnQ");
		// The top letter row staggers vertically. Q sits at y 664 and W at 602, alternating, with
		// x stepping about 49. Each key is 40 by 84 in stage coordinates, with y counted upward.
		btnQ.setBounds(38, 664, 40, 84);
		btnQ.addListener(buttonClickListener);
		
		MyButton btnW= new MyButton(MySkin.btnSkin, "btnW", new byte[]{ 7, 0x02, 0x1A, (byte) (~0x02&0xFF), (byte) (~0x1A) }, new byte[]{ 7, 0x00, 0x23, (byte) (~0x00&0xFF), (byte) (~0x23) });
		btnW.setName("btnW");
		btnW.setBounds(87,602,40,84);
		btnW.addListener(buttonClickListener);

		MyButton btnE= new MyButton(MySkin.btnSkin, "btnE", new byte[]{ 7, 0x02, 0x08, (byte) (~0x02&0xFF), (byte) (~0x08) }, new byte[]{ 7, 0x00, 0x1F, (byte) (~0x00&0xFF), (byte) (~0x1F) });
		btnE.setName("btnE");
		btnE.setBounds(136, 664, 40, 84);
		btnE.addListener(buttonClickListener);

		MyButton btnR= new MyButton(MySkin.btnSkin, "btnR", new byte[]{ 7, 0x02, 0x15, (byte) (~0x02&0xFF), (byte) (~0x15) }, new byte[]{ 7, 0x00, 0x24, (byte) (~0x00&0xFF), (byte) (~0x24) });
		btnR.setName("btnR");
		btnR.setBounds(185, 602, 40, 84);
		btnR.addListener(buttonClickListener);

		MyButton btnT= new MyButton(MySkin.btnSkin, "btnT", new byte[]{ 7, 0x02, 0x17, (byte) (~0x02&0xFF), (byte) (~0x17) }, new byte[]{ 7, 0x00, 0x20, (byte) (~0x00&0xFF), (byte) (~0x20) });
		btnT.setName("btnT");
		btnT.setBounds(234, 664, 40, 84);
		btnT.addListener(buttonClickListener);

		MyButton btnY= new MyButton(MySkin.btnSkin, "btnY", new byte[]{ 7, 0x02, 0x1C, (byte) (~0x02&0xFF), (byte) (~0x1C) }, new byte[]{ 7, 0x00, 0x25, (byte) (~0x00&0xFF), (byte) (~0x25) });
		btnY.setName("btnY");
		btnY.setBounds(283, 602, 40, 84);
		btnY.addListener(buttonClickListener);

		MyButton btnU= new MyButton(MySkin.btnSkin, "btnU", new byte[]{ 7, 0x02, 0x18, (byte) (~0x02&0xFF), (byte) (~0x18) }, new byte[]{ 7, 0x00, 0x21, (byte) (~0x00&0xFF), (byte) (~0x21) });
		btnU.setName("btnU");
		btnU.setBounds(333, 664, 40, 84);
		btnU.addListener(buttonClickListener);

		MyButton btnI= new MyButton(MySkin.btnSkin, "btnI", new byte[]{ 7, 0x02, 0x0C, (byte) (~0x02&0xFF), (byte) (~0x0C) }, new byte[]{ 7, 0x00, 0x26, (byte) (~0x00&0xFF), (byte) (~0x26) });
		btnI.setName("btnI");
		btnI.setBounds(382, 602, 40, 84);
		btnI.addListener(buttonClickListener);

		MyButton btnO= new MyButton(MySkin.btnSkin, "btnO", new byte[]{ 7, 0x02, 0x12, (byte) (~0x02&0xFF), (byte) (~0x12) }, new byte[]{ 7, 0x00, 0x22, (byte) (~0x00&0xFF), (byte) (~0x22) });
		btnO.setName("btnO");
		btnO.setBounds(431, 664, 40, 84);
		btnO.addListener(buttonClickListener);

		MyButton btnP= new MyButton(MySkin.btnSkin, "btnP", new byte[]{ 7, 0x02, 0x13, (byte) (~0x02&0xFF), (byte) (~0x13) }, new byte[]{ 7, 0x00, 0x27, (byte) (~0x00&0xFF), (byte) (~0x27) });
		btnP.setName("btnP");
		btnP.setBounds(481, 602, 40, 84);
		btnP.addListener(buttonClickListener);

		// In the middle row, the second arrays of A through K carry 0x02 as their first value
		// byte, while L's uses 0x00. This row alternates between y 510 and 448.
		MyButton btnA= new MyButton(MySkin.btnSkin, "btnA", new byte[]{ 7, 0x02, 0x04, (byte) (~0x02&0xFF), (byte) (~0x04) }, new byte[]{ 7, 0x02, 0x1E, (byte) (~0x02&0xFF), (byte) (~0x1E) });
		btnA.setName("btnA");
		btnA.setBounds(37, 510, 40, 84);
		btnA.addListener(buttonClickListener);

		MyButton btnS= new MyButton(MySkin.btnSkin, "btnS", new byte[]{ 7, 0x02, 0x16, (byte) (~0x02&0xFF), (byte) (~0x16) }, new byte[]{ 7, 0x02, 0x1F, (byte) (~0x02&0xFF), (byte) (~0x1F) });
		btnS.setName("btnS");
		btnS.setBounds(87, 448, 40, 84);
		btnS.addListener(buttonClickListener);

		MyButton btnD= new MyButton(MySkin.btnSkin, "btnD", new byte[]{ 7, 0x02, 0x07, (byte) (~0x02&0xFF), (byte) (~0x07) }, new byte[]{ 7, 0x02, 0x20, (byte) (~0x02&0xFF), (byte) (~0x20) });
		btnD.setName("btnD");
		btnD.setBounds(136, 510, 40, 84);
		btnD.addListener(buttonClickListener);

		MyButton btnF= new MyButton(MySkin.btnSkin, "btnF", new byte[]{ 7, 0x02, 0x09, (byte) (~0x02&0xFF), (byte) (~0x09) }, new byte[]{ 7, 0x02, 0x21, (byte) (~0x02&0xFF), (byte) (~0x21) });
		btnF.setName("btnF");
		btnF.setBounds(185, 448, 40, 84);
		btnF.addListener(buttonClickListener);

		MyButton btnG= new MyButton(MySkin.btnSkin, "btnG", new byte[]{ 7, 0x02, 0x0A, (byte) (~0x02&0xFF), (byte) (~0x0A) }, new byte[]{ 7, 0x02, 0x22, (byte) (~0x02&0xFF), (byte) (~0x22) });
		btnG.setName("btnG");
		btnG.setBounds(234, 510, 40, 84);
		btnG.addListener(buttonClickListener);

		MyButton btnH= new MyButton(MySkin.btnSkin, "btnH", new byte[]{ 7, 0x02, 0x0B, (byte) (~0x02&0xFF), (byte) (~0x0B) }, new byte[]{ 7, 0x02, 0x24, (byte) (~0x02&0xFF), (byte) (~0x24) });
		btnH.setName("btnH");
		btnH.setBounds(283, 448, 40, 84);
		btnH.addListener(buttonClickListener);

		MyButton btnJ= new MyButton(MySkin.btnSkin, "btnJ", new byte[]{ 7, 0x02, 0x0D, (byte) (~0x02&0xFF), (byte) (~0x0D) }, new byte[]{ 7, 0x02, 0x2E, (byte) (~0x02&0xFF), (byte) (~0x2E) });
		btnJ.setName("btnJ");
		btnJ.setBounds(333, 510, 40, 84);
		btnJ.addListener(buttonClickListener);

		MyButton btnK= new MyButton(MySkin.btnSkin, "btnK", new byte[]{ 7, 0x02, 0x0E, (byte) (~0x02&0xFF), (byte) (~0x0E) }, new byte[]{ 7, 0x02, 0x38, (byte) (~0x02&0xFF), (byte) (~0x38) });
		btnK.setName("btnK");
		btnK.setBounds(382, 448, 40, 84);
		btnK.addListener(buttonClickListener);

		MyButton btnL= new MyButton(MySkin.btnSkin, "btnL", new byte[]{ 7, 0x02, 0x0F, (byte) (~0x02&0xFF), (byte) (~0x0F) }, new byte[]{ 7, 0x00, 0x38, (byte) (~0x00&0xFF), (byte) (~0x38) });
		btnL.setName("btnL");
		btnL.setBounds(431, 510, 40, 84);
		btnL.addListener(buttonClickListener);

		// The bottom letter row alternates between y 357 and 293. Its second arrays mix 0x02 (Z,
		// X, V, N, M) and 0x00 (C, B).
		MyButton btnZ= new MyButton(MySkin.btnSkin, "btnZ", new byte[]{ 7, 0x02, 0x1D, (byte) (~0x02&0xFF), (byte) (~0x1D) }, new byte[]{ 7, 0x02, 0x2D, (byte) (~0x02&0xFF), (byte) (~0x2D) });
		btnZ.setName("btnZ");
		btnZ.setBounds(37,357,40,84);
		btnZ.addListener(buttonClickListener);

		MyButton btnX= new MyButton(MySkin.btnSkin, "btnX", new byte[]{ 7, 0x02, 0x1B, (byte) (~0x02&0xFF), (byte) (~0x1B) }, new byte[]{ 7, 0x02, 0x34, (byte) (~0x02&0xFF), (byte) (~0x34) });
		btnX.setName("btnX");
		btnX.setBounds(87, 293, 40, 84);
		btnX.addListener(buttonClickListener);

		MyButton btnC= new MyButton(MySkin.btnSkin, "btnC", new byte[]{ 7, 0x02, 0x06, (byte) (~0x02&0xFF), (byte) (~0x06) }, new byte[]{ 7, 0x00, 0x34, (byte) (~0x00&0xFF), (byte) (~0x34) });
		btnC.setName("btnC");
		btnC.setBounds(136, 357, 40, 84);
		btnC.addListener(buttonClickListener);

		MyButton btnV= new MyButton(MySkin.btnSkin, "btnV", new byte[]{ 7, 0x02, 0x19, (byte) (~0x02&0xFF), (byte) (~0x19) }, new byte[]{ 7, 0x02, 0x26, (byte) (~0x02&0xFF), (byte) (~0x26) });
		btnV.setName("btnV");
		btnV.setBounds(185, 293, 40, 84);
		btnV.addListener(buttonClickListener);

		MyButton btnB= new MyButton(MySkin.btnSkin, "btnB", new byte[]{ 7, 0x02, 0x05, (byte) (~0x02&0xFF), (byte) (~0x05) }, new byte[]{ 7, 0x00, 0x2D, (byte) (~0x00&0xFF), (byte) (~0x2D) });
		btnB.setName("btnB");
		btnB.setBounds(234, 357, 40, 84);
		btnB.addListener(buttonClickListener);

		MyButton btnN= new MyButton(MySkin.btnSkin, "btnN", new byte[]{ 7, 0x02, 0x11, (byte) (~0x02&0xFF), (byte) (~0x11) }, new byte[]{ 7, 0x02, 0x27, (byte) (~0x02&0xFF), (byte) (~0x27) });
		btnN.setName("btnN");
		btnN.setBounds(283, 293, 40, 84);
		btnN.addListener(buttonClickListener);

		MyButton btnM= new MyButton(MySkin.btnSkin, "btnM", new byte[]{ 7, 0x02, 0x10, (byte) (~0x02&0xFF), (byte) (~0x10) }, new byte[]{ 7, 0x02, 0x25, (byte) (~0x02&0xFF), (byte) (~0x25) });
		btnM.setName("btnM");
		btnM.setBounds(333,357,40,84);
		btnM.addListener(buttonClickListener);
		
		// Unlike the letters, the first array here has 0x00 as its first value byte. The second
		// array of the point key below uses 0x02.
		MyButton btnComma= new MyButton(MySkin.btnSkin, "btnComma", new byte[]{ 7, 0x00, 0x36, (byte) (~0x00&0xFF), (byte) (~0x36) },new byte[]{ 7, 0x00, 0x33, (byte) (~0x00&0xFF), (byte) (~0x33) });
		btnComma.setName("btnComma");
		btnComma.setBounds(187, 187, 40, 84);
		btnComma.addListener(buttonClickListener);
		
		MyButton btnPoint= new MyButton(MySkin.btnSkin, "btnPoint", new byte[]{ 7, 0x00, 0x37, (byte) (~0x00&0xFF), (byte) (~0x37) },new byte[]{ 7, 0x02, 0x33, (byte) (~0x02&0xFF), (byte) (~0x33) });
		btnPoint.setName("btnPoint");
		btnPoint.setBounds(332, 187, 40, 84);
		btnPoint.addListener(buttonClickListener);
		
		// Backspace, space and enter each pass one array and null. They are larger, 82 by 80, than
		// the 40 by 84 letter keys.
		MyButton btnBackspace= new MyButton(MySkin.btnSkin, "btnBackspace", new byte[]{ 7, 0x00, 0x2A, (byte) (~0x00&0xFF), (byte) (~0x2A) }, null);
		btnBackspace.setName("btnBackspace");
		btnBackspace.setBounds(441, 352, 82, 80);
		btnBackspace.addListener(buttonClickListener);
		
		MyButton btnSpace= new MyButton(MySkin.btnSkin, "btnSpace", new byte[]{ 7, 0x00, 0x2C, (byte) (~0x00&0xFF), (byte) (~0x2C) }, null);
		btnSpace.setName("btnSpace");
		btnSpace.setBounds(238, 129, 82, 80);
		btnSpace.addListener(buttonClickListener);
		
		MyButton btnEnter= new MyButton(MySkin.btnSkin, "btnEnter", new byte[]{ 7, 0x00, 0x28, (byte) (~0x00&0xFF), (byte) (~0x28) }, null);
		btnEnter.setName("btnEnter");
		btnEnter.setBounds(452, 234, 82, 80);
		btnEnter.addListener(buttonClickListener);
		
		// The stage draws actors in the order they are added. Because these come after the
		// background, they appear above it. This alphabetical order differs from the order in
		// which the buttons were built.
		stage.addActor(btnCapsLock);
		stage.addActor(btnBack);
		stage.addActor(btnHome);
		stage.addActor(btnA);
		stage.addActor(btnB);
		stage.addActor(btnC);
		stage.addActor(btnD);
		stage.addActor(btnE);
		stage.addActor(btnF);
		stage.addActor(btnG);
		stage.addActor(btnH);
		stage.addActor(btnI);
		stage.addActor(btnJ);
		stage.addActor(btnK);
		stage.addActor(btnL);
		stage.addActor(btnM);
		stage.addActor(btnN);
		stage.addActor(btnO);
		stage.addActor(btnP);
		stage.addActor(btnQ);
		stage.addActor(btnR);
		stage.addActor(btnS);
		stage.addActor(btnT);
		stage.addActor(btnU);
		stage.addActor(btnV);
		stage.addActor(btnW);
		stage.addActor(btnX);
		stage.addActor(btnY);
		stage.addActor(btnZ);
		stage.addActor(btnComma);
		stage.addActor(btnPoint);
		stage.addActor(btnBackspace);
		stage.addActor(btnSpace);
		stage.addActor(btnEnter);
    }
	/**
     * Called when this screen is no longer the current screen for a Game.
     */
	@Override
	public void hide() {
		// Only delegates; nothing created in show is removed here.
		super.hide();
	}

	/**
	 * Pause and resume do nothing here; dispose releases the stage and textures in the superclass.
	 */
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Only delegates, so the background texture created in show is released only if the
		// superclass releases it.
		super.dispose();
	}

}
