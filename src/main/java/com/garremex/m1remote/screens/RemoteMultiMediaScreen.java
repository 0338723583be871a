/*
 * Builds the multimedia remote page. show() loads a background image, scales it to the screen
 * width, and lays out buttons at fixed positions on the inherited stage. Buttons made from the
 * skin alone get pageClickListener. Buttons given a name, a five-byte array and null get
 * buttonClickListener, so the inherited listeners decide what a tap does. Every other lifecycle
 * method passes straight through to AbstractScreen or is empty, so the inherited stage, fields and
 * listeners hold all state.
 */
package com.garremex.m1remote.screens;

import com.garremex.m1remote.MySkin;
import com.garremex.m1remote.modules.MyButton;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class RemoteMultiMediaScreen extends AbstractScreen {

	@Override
	public void render(float delta) {
		// Nothing is added per frame; drawing and input handling come entirely from
		// AbstractScreen.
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
		final Texture backgroundTexture = new Texture("img/remote_mm.jpg");

		/*
		 * Create a Image actors to display the texture
		 */

		// add image to stage
		imgBackground = new Image(backgroundTexture);
		// Uniform factor that makes the image as wide as the inherited width field; getWidth()
		// returns a float, so width 540 over a 1080-wide image gives 0.5 rather than an integer 0.
		scale = width/imgBackground.getWidth();
		imgBackground.setScale(scale);
		stage.addActor(imgBackground);
				
		// put background behind all other actors
		imgBackground.setZIndex(0);

		// Page number 0 for the shared screen code; RemoteNumberScreen sets 2.
		remoteScreenID = 0;

		// Navigation buttons carry no name string or bytes, so apart from bounds their setName
		// values are what tell them apart.
		MyButton btnMCE = new MyButton(MySkin.btnSkin);
		btnMCE.setName("btnMCE");
		btnMCE.setBounds(439, 545, 95, 96);
		btnMCE.addListener(pageClickListener);
			
		MyButton btnNum = new MyButton(MySkin.btnSkin);
		btnNum.setName("btnNum");
		btnNum.setBounds(20, 545, 95, 96);
		btnNum.addListener(pageClickListener);
		 
		// These cursor arrays are identical to the ones on RemoteNumberScreen's Up, Down, Left,
		// Right and OK buttons, so both pages pass the same bytes for the same key.
		MyButton btnUp = new MyButton(MySkin.btnSkin, "btnMmUp", new byte[] { (byte) 0x07, (byte) 0x00,  0x52,  (byte) 0xFF,  (byte) 0xAD }, null);		
		btnUp.setName("btnUp");
		btnUp.setBounds(229, 659, 95, 95);
		btnUp.addListener(buttonClickListener);
		 
		MyButton btnDown = new MyButton(MySkin.btnSkin, "btnMmDown", new byte[] { (byte) 0x07, (byte) 0x00,  0x51,  (byte) 0xFF,  (byte) 0xAE }, null);		
		btnDown.setName("btnDown");
		btnDown.setBounds(229, 433, 95, 95);                  
		btnDown.addListener(buttonClickListener);
		
		MyButton btnLeft = new MyButton(MySkin.btnSkin, "btnMmLeft", new byte[] { (byte) 0x07, (byte) 0x00,  0x50,  (byte) 0xFF,  (byte) 0xAF }, null);		
		btnLeft.setName("btnLeft");
		btnLeft.setBounds(117, 546, 95, 95);                  
		btnLeft.addListener(buttonClickListener); 
		 
		MyButton btnRight = new MyButton(MySkin.btnSkin, "btnMmRight", new byte[] { (byte) 0x07, (byte) 0x00,  0x4F,  (byte) 0xFF,  (byte) 0xB0 }, null);		
		btnRight.setName("btnRight");
		btnRight.setBounds(342, 546, 95, 95);                  
		btnRight.addListener(buttonClickListener);
		
		MyButton btnEnter = new MyButton(MySkin.btnSkin, "btnMmOK", new byte[] { (byte) 0x07, (byte) 0x00,  0x28, (byte) 0xFF, (byte) 0xD7 }, null);		
		btnEnter.setName("btnEnter");
		// At 131 px this key is larger than the 95 px arrows, and its x range 211 to 342 overlaps
		// btnLeft (117 to 212) by one pixel; since it is added later, it takes touches in that
		// column.
		btnEnter.setBounds(211, 528, 131, 131);                  
		btnEnter.addListener(buttonClickListener); 

		MyButton btnVolUp = new MyButton(MySkin.btnSkin, "btnVolUp", new byte[] { (byte) 0x0C, (byte) 0xE9,  0x00,  0x16,  (byte) 0xFF }, null);		
		btnVolUp.setName("btnVolUp");
		btnVolUp.setBounds(22, 280, 120, 130);
		btnVolUp.addListener(buttonClickListener);

		MyButton btnVolDown = new MyButton(MySkin.btnSkin, "btnVolDown", new byte[] { (byte) 0x0C, (byte) 0xEA,  0x00,  0x15,  (byte) 0xFF }, null);		
		btnVolDown.setName("btnVolDown");
		btnVolDown.setBounds(22, 141, 120, 130);
		btnVolDown.addListener(buttonClickListener);

		MyButton btnMute = new MyButton(MySkin.btnSkin, "btnMute", new byte[] { (byte) 0x0C, (byte) 0xE2,  0x00,  0x1D,  (byte) 0xFF }, null);		
		btnMute.setName("btnMute");
		btnMute.setBounds(207, 171, 135, 95);
		btnMute.addListener(buttonClickListener);

		// Same array as btnBack on RemoteNumberScreen.
		MyButton btnBackspace = new MyButton(MySkin.btnSkin, "btnMmBack", new byte[] {(byte) 0x0C,  0x24, 0x02,  (byte) 0xDB, (byte) 0xFD }, null);		
		btnBackspace.setName("btnBackspace");
		btnBackspace.setBounds(207, 286, 135, 95);
		btnBackspace.addListener(buttonClickListener);

		 
		MyButton btnChUp = new MyButton(MySkin.btnSkin, "btnChUp", new byte[] { (byte) 0x0C, (byte) 0x9C,  0x00,  0x63,  (byte) 0xFF }, null);		
		btnChUp.setName("btnChUp"); 
		btnChUp.setBounds(412, 280, 120, 130);
		btnChUp.addListener(buttonClickListener);

		MyButton btnChDown = new MyButton(MySkin.btnSkin, "btnChDown", new byte[] { (byte) 0x0C, (byte) 0x9D,  0x00, 0x62,   (byte) 0xFF }, null);		
		btnChDown.setName("btnChDown");
		btnChDown.setBounds(412, 141, 120, 130);
		btnChDown.addListener(buttonClickListener);
		
		// Add order sets drawing and hit priority: later actors draw on top and get touches first
		// where bounds meet, and all come after imgBackground.
		stage.addActor(btnMCE);
		stage.addActor(btnNum);
		stage.addActor(btnUp);
		stage.addActor(btnDown);
		stage.addActor(btnLeft);
		stage.addActor(btnRight);
		stage.addActor(btnEnter);
		stage.addActor(btnVolUp);
		stage.addActor(btnVolDown);
		stage.addActor(btnBackspace);
		stage.addActor(btnMute);
		stage.addActor(btnChUp);
		stage.addActor(btnChDown);

	}

	@Override
	public void hide() {
		// Stage and resource cleanup is left to AbstractScreen.
		super.hide();
	}

	@Override
	public void pause() {
	}

	/**
	 * Empty, like pause(): nothing is saved or rebuilt when the app resumes.
	 */
	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Releasing resources is handled entirely by the base class.
		super.dispose();
	}

}
