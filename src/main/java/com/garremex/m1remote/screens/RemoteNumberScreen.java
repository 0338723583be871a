/*
 * Builds the numeric keypad remote page in show(). It scales a background to the screen width,
 * then places these on the inherited stage at fixed coordinates: two navigation buttons wired to
 * pageClickListener, plus a cursor cluster, a two-row digit grid and a bottom row wired to
 * buttonClickListener. Each command button is created with a name, a five-byte array and null. The
 * cursor, OK and back arrays match RemoteMultiMediaScreen's. Every other lifecycle method passes
 * through to AbstractScreen or does nothing, and AbstractScreen owns the stage, listeners and
 * shared fields.
 */
package com.garremex.m1remote.screens;

import com.garremex.m1remote.MySkin;
import com.garremex.m1remote.modules.MyButton;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class RemoteNumberScreen extends AbstractScreen  {


	@Override
	public void render(float delta) {
	 // Per-frame work is all inherited.
	 super.render(delta);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void show() {

		super.show();
		
		// create textures for backgrounds
		final Texture backgroundTexture = new Texture("img/remote_num.jpg");

		/*
		 * Create a Image actors to display the texture
		 */

		// add image to stage
		imgBackground = new Image(backgroundTexture);
		// Width over image width, both floats: a 720-wide screen and a 1440-wide image give 0.5,
		// shrinking the picture to exactly fill the width.
		scale = width/imgBackground.getWidth();
		imgBackground.setScale(scale);
		stage.addActor(imgBackground);
				
		// put background behind all other actors
		imgBackground.setZIndex(0);

		// Marks this screen as page 2 for the shared screen code, as the other remote pages set 0
		// and 1 in show().
		remoteScreenID = 2;
		
		// btnMM sits at x 20, where the multimedia page has btnNum, while btnMCE stays near x 439
		// on both pages, so the left page button differs per screen.
		MyButton btnMM = new MyButton(MySkin.btnSkin);
		btnMM.setName("btnMM");
		btnMM.setBounds(20, 546, 95, 95);
		btnMM.addListener(pageClickListener);
			
		MyButton btnMCE = new MyButton(MySkin.btnSkin);
		btnMCE.setName("btnMCE");
		btnMCE.setBounds(439, 546, 95, 95);
		btnMCE.addListener(pageClickListener);
		 
		// The cursor cluster repeats RemoteMultiMediaScreen's bounds and arrays with only the name
		// strings changed, so a layout or byte change on one page has to be copied to the other.
		MyButton btnUp = new MyButton(MySkin.btnSkin, "btnNumberUp", new byte[] { (byte) 0x07, (byte) 0x00,  0x52,  (byte) 0xFF,  (byte) 0xAD }, null);		
		btnUp.setName("btnUp");
		btnUp.setBounds(229, 659, 95, 95);
		btnUp.addListener(buttonClickListener);
		 
		MyButton btnDown = new MyButton(MySkin.btnSkin, "btnNumberDown", new byte[] { (byte) 0x07, (byte) 0x00,  0x51,  (byte) 0xFF,  (byte) 0xAE }, null);		
		btnDown.setName("btnDown");
		btnDown.setBounds(229, 433, 95, 95);                  
		btnDown.addListener(buttonClickListener);
		
		MyButton btnLeft = new MyButton(MySkin.btnSkin, "btnNumberLeft", new byte[] { (byte) 0x07, (byte) 0x00,  0x50,  (byte) 0xFF,  (byte) 0xAF }, null);		
		btnLeft.setName("btnLeft");
		btnLeft.setBounds(117, 546, 95, 95);                  
		btnLeft.addListener(buttonClickListener); 
		 
		MyButton btnRight = new MyButton(MySkin.btnSkin, "btnNumberRight", new byte[] { (byte) 0x07, (byte) 0x00,  0x4F,  (byte) 0xFF,  (byte) 0xB0 }, null);		
		btnRight.setName("btnRight");
		btnRight.setBounds(342, 546, 95, 95);                  
		btnRight.addListener(buttonClickListener);
		
		MyButton btnOK = new MyButton(MySkin.btnSkin, "btnNumberOK", new byte[] { (byte) 0x07, (byte) 0x00,  0x28, (byte) 0xFF, (byte) 0xD7 }, null);		
		btnOK.setName("btnOK");
		btnOK.setBounds(211, 528, 131, 131);                  
		btnOK.addListener(buttonClickListener); 
		
		// Digits form a five-column grid of 90 px squares with x steps of about 97 (38, 135, 233,
		// 330, 427). Rows sit at y 322 and 224, so keys 1 to 5 are above 6, 7, 8, 9 and 0.
		MyButton btn1 = new MyButton(MySkin.btnSkin, "btnNumber1", new byte[] { (byte) 0x07, (byte) 0x00,  0x1E,  (byte) 0xFF, (byte) 0xE1 }, null);		
		btn1.setName("btn1");		
		btn1.setBounds(38, 322, 90, 90);
		btn1.addListener(buttonClickListener);

		MyButton btn2 = new MyButton(MySkin.btnSkin, "btnNumber2", new byte[] { (byte) 0x07, (byte) 0x00,  0x1F, (byte) 0xFF,  (byte) 0xE0 }, null);		
		btn2.setName("btn2");
		btn2.setBounds(135, 322, 90, 90);
		btn2.addListener(buttonClickListener);
		 
		MyButton btn3 = new MyButton(MySkin.btnSkin, "btnNumber3", new byte[] { (byte) 0x07, (byte) 0x00,  0x20, (byte) 0xFF,  (byte) 0xDF }, null);		
		btn3.setName("btn3");
		btn3.setBounds(233, 322, 90, 90);
		btn3.addListener(buttonClickListener);

		MyButton btn4 = new MyButton(MySkin.btnSkin, "btnNumber4", new byte[] { (byte) 0x07, (byte) 0x00,  0x21, (byte) 0xFF,  (byte) 0xDE }, null);		
		btn4.setName("btn4");
		btn4.setBounds(330, 322, 90, 90);
		btn4.addListener(buttonClickListener);

		MyButton btn5 = new MyButton(MySkin.btnSkin, "btnNumber5", new byte[] { (byte) 0x07, (byte) 0x00,  0x22, (byte) 0xFF,  (byte) 0xDD }, null);		
		btn5.setName("btn5");		
		btn5.setBounds(427, 322, 90, 90);
		btn5.addListener(buttonClickListener);

		MyButton btn6 = new MyButton(MySkin.btnSkin, "btnNumber6", new byte[] { (byte) 0x07, (byte) 0x00,  0x23, (byte) 0xFF,  (byte) 0xDC }, null);		
		btn6.setName("btn6");
		btn6.setBounds(38, 224, 90, 90);
		btn6.addListener(buttonClickListener);

		MyButton btn7 = new MyButton(MySkin.btnSkin, "btnNumber7", new byte[] { (byte) 0x07, (byte) 0x00,  0x24, (byte) 0xFF,  (byte) 0xDB }, null);		
		btn7.setName("btn7");
		btn7.setBounds(135, 224, 90, 90);
		btn7.addListener(buttonClickListener);

		MyButton btn8 = new MyButton(MySkin.btnSkin, "btnNumber8", new byte[] { (byte) 0x07, (byte) 0x00,  0x25, (byte) 0xFF,  (byte) 0xDA }, null);		
		btn8.setName("btn8");
		btn8.setBounds(233, 224, 90, 90);
		btn8.addListener(buttonClickListener);

		MyButton btn9 = new MyButton(MySkin.btnSkin, "btnNumber9", new byte[] { (byte) 0x07, (byte) 0x00,  0x26, (byte) 0xFF,  (byte) 0xD9 }, null);		
		btn9.setName("btn9");
		btn9.setBounds(330, 224, 90, 90);
		btn9.addListener(buttonClickListener);

		MyButton btn0 = new MyButton(MySkin.btnSkin, "btnNumber0", new byte[] { (byte) 0x07, (byte) 0x00,  0x27, (byte) 0xFF,  (byte) 0xD8 }, null);		
		btn0.setName("btn0");
		btn0.setBounds(427, 224, 90, 90);
		btn0.addListener(buttonClickListener);

		// Width 187 from x 38 ends at 225, spanning the first two columns exactly as btn6 and btn7
		// do above it.
		MyButton btnBack = new MyButton(MySkin.btnSkin, "btnNumberBack", new byte[] {(byte) 0x0C,  0x24, 0x02,  (byte) 0xDB, (byte) 0xFD }, null);		
		btnBack.setName("btnBack");
		btnBack.setBounds(38, 127, 187, 90);
		btnBack.addListener(buttonClickListener);

		MyButton btnPoint = new MyButton(MySkin.btnSkin, "btnNumberPoint", new byte[] { (byte) 0x07, (byte) 0x00, 0x37, (byte) 0xFF, (byte) 0xC8 }, null);		
		btnPoint.setName("btnPoint");
		btnPoint.setBounds(233, 127, 90, 90);
		btnPoint.addListener(buttonClickListener);
		 
		// Carries the same bytes as btnOK, so the two keys differ only in name and position. Width
		// 187 from x 330 ends at 517, spanning the fourth and fifth columns.
		MyButton btnEnter = new MyButton(MySkin.btnSkin, "btnNumberEnter", new byte[] { (byte) 0x07, (byte) 0x00,  0x28,  (byte) 0xFF, (byte) 0xD7 }, null);		
		btnEnter.setName("btnEnter");
		btnEnter.setBounds(330, 127, 187, 90);
		btnEnter.addListener(buttonClickListener);

		// Later actors draw over and get touches before earlier ones; btnOK (x 211 to 342)
		// overlaps btnLeft (117 to 212) by one pixel and wins there.
		stage.addActor(btnMM);
		stage.addActor(btnMCE);
		stage.addActor(btnUp);
		stage.addActor(btnDown);
		stage.addActor(btnLeft);
		stage.addActor(btnRight);
		stage.addActor(btnOK);
		stage.addActor(btn1);
		stage.addActor(btn2);
		stage.addActor(btn3);
		stage.addActor(btn4);
		stage.addActor(btn5);
		stage.addActor(btn6);
		stage.addActor(btn7);
		stage.addActor(btn8);
		stage.addActor(btn9);
		stage.addActor(btn0);
		// btnPoint is added before btnBack, unlike construction order; this is harmless because
		// the bottom-row keys (38 to 225, 233 to 323, 330 to 517) do not overlap.
		stage.addActor(btnPoint);
		stage.addActor(btnBack);
		stage.addActor(btnEnter);

	}

	@Override
	public void hide() {
		// Teardown of the stage is inherited.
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
		// Any freeing of textures and actors is done by AbstractScreen.
		super.dispose();
	}

}
