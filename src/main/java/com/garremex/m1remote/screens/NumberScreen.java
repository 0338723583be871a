/*
 * Shows a number-pad page made of a full-width background image, ten digit buttons and two further
 * buttons. Each button is built with its own five-byte command and attached to the inherited
 * buttonClickListener. Everything is created in show(), after super.show(), using the inherited
 * stage, width, scale and imgBackground fields. The other lifecycle methods pass straight to the
 * superclass, except pause and resume, which do nothing.
 */
package com.garremex.m1remote.screens;

import com.garremex.m1remote.MySkin;
import com.garremex.m1remote.modules.MyButton;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Declares no fields of its own; stage, width, scale, imgBackground and buttonClickListener are
 * all inherited from AbstractScreen.
 */
public class NumberScreen extends AbstractScreen
{
	@Override
	public void render(float delta)
	{
		super.render(delta);
	}
	
	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);
	}
	
	@Override
	public void show()
	{
		// Runs before any inherited field is read below, so whatever the superclass sets up in
		// show is already in place.
		super.show();
		
		// Background image
		Texture textureBackground = new Texture("img/number.jpg");
		imgBackground = new Image(textureBackground);
		// getWidth() returns a float, so this is float division: a 540-wide screen and a
		// 1080-pixel image give 0.5, fitting the picture exactly to the screen width, and setScale
		// applies the same factor to height so the aspect ratio is kept.
		scale = width / imgBackground.getWidth();
		imgBackground.setScale(scale);
		stage.addActor(imgBackground);
		// setZIndex only takes effect once the actor has a parent, hence after addActor; index 0
		// puts it beneath every other child, including anything super.show() may have added.
		imgBackground.setZIndex(0);
		
		MyButton btnBack;
		MyButton btnHome;
		MyButton btn1, btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn0;
		
		Skin btnSkin;
		byte[] cmd;
		
		// Every button here uses the same static skin, so reassigning it before each block leaves
		// the value unchanged.
		btnSkin = MySkin.btnSkin;
		// A new array is made per button, so reassigning cmd later leaves the array already passed
		// to an earlier button untouched; this sequence matches the one RemoteMceScreen gives its
		// back button.
		cmd = new byte[] {(byte) 0x0C, (byte) 0x24, (byte) 0x02, (byte) 0xDB, (byte) 0xFD, };
		btnBack = new MyButton(btnSkin, "btnBack", cmd, null);
		btnBack.setName("btnBack");
		// Bounds are x, y, width and height in stage units with y growing upward, and they are not
		// multiplied by scale.
		btnBack.setBounds(68, 109, 107, 107);
		btnBack.addListener(buttonClickListener);
		
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x0C, (byte) 0x23, (byte) 0x02, (byte) 0xDC, (byte) 0xFD, };
		btnHome = new MyButton(btnSkin, "btnHome", cmd, null);
		btnHome.setName("btnHome");
		btnHome.setBounds(385, 109, 107, 107);
		btnHome.addListener(buttonClickListener);

		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x1E, (byte) 0xFF, (byte) 0xE1, };
		btn1 = new MyButton(btnSkin, "btn1", cmd, null);
		btn1.setName("btn1");
		// Digits 1 to 5 form the upper row at y 643 and 6 to 0 the lower row at y 539; widths
		// alternate 104 and 103 so the columns touch: 18+104=122, 122+103=225, 225+104=329,
		// 329+103=432, 432+104=536.
		btn1.setBounds(18, 643, 104, 104);
		btn1.addListener(buttonClickListener);

		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x1F, (byte) 0xFF, (byte) 0xE0, };
		btn2 = new MyButton(btnSkin, "btn2", cmd, null);
		btn2.setName("btn2");
		btn2.setBounds(122, 643, 103, 104);
		btn2.addListener(buttonClickListener);

		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x20, (byte) 0xFF, (byte) 0xDF, };
		btn3 = new MyButton(btnSkin, "btn3", cmd, null);
		btn3.setName("btn3");
		btn3.setBounds(225, 643, 104, 104);
		btn3.addListener(buttonClickListener);

		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x21, (byte) 0xFF, (byte) 0xDE, };
		btn4 = new MyButton(btnSkin, "btn4", cmd, null);
		btn4.setName("btn4");
		btn4.setBounds(329, 643, 103, 104);
		btn4.addListener(buttonClickListener);

		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x22, (byte) 0xFF, (byte) 0xDD, };
		btn5 = new MyButton(btnSkin, "btn5", cmd, null);
		btn5.setName("btn5");
		btn5.setBounds(432, 643, 104, 104);
		btn5.addListener(buttonClickListener);

		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x23, (byte) 0xFF, (byte) 0xDC, };
		btn6 = new MyButton(btnSkin, "btn6", cmd, null);
		btn6.setName("btn6");
		btn6.setBounds(18, 539, 104, 104);
		btn6.addListener(buttonClickListener);

		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x24, (byte) 0xFF, (byte) 0xDB, };
		btn7 = new MyButton(btnSkin, "btn7", cmd, null);
		btn7.setName("btn7");
		btn7.setBounds(122, 539, 103, 104);
		btn7.addListener(buttonClickListener);

		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x25, (byte) 0xFF, (byte) 0xDA, };
		btn8 = new MyButton(btnSkin, "btn8", cmd, null);
		btn8.setName("btn8");
		btn8.setBounds(225, 539, 104, 104);
		btn8.addListener(buttonClickListener);

		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x26, (byte) 0xFF, (byte) 0xD9, };
		btn9 = new MyButton(btnSkin, "btn9", cmd, null);
		btn9.setName("btn9");
		btn9.setBounds(329, 539, 103, 104);
		btn9.addListener(buttonClickListener);

		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x27, (byte) 0xFF, (byte) 0xD8, };
		btn0 = new MyButton(btnSkin, "btn0", cmd, null);
		btn0.setName("btn0");
		btn0.setBounds(432, 539, 104, 104);
		btn0.addListener(buttonClickListener);

		// Added after the background so they draw over it; none of these twelve bounds overlap, so
		// add order does not affect which one receives a touch.
		stage.addActor(btnBack);
		stage.addActor(btnHome);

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
	}

	@Override
	public void hide()
	{
		super.hide();
	}

	/**
	 * Empty override, so unlike render, resize, hide and dispose, the superclass pause is never
	 * called for this screen.
	 */
	@Override
	public void pause()
	{
	}

	/**
	 * Likewise the superclass resume is not called.
	 */
	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
		super.dispose();
	}
}
