/*
 * Builds the media-centre remote page: a full-width background plus directional, transport, colour
 * and utility buttons, each made with a five-byte command and attached to the shared inherited
 * buttonClickListener. Two command-less buttons, btnMM and btnNum, are wired to the inherited
 * pageClickListener instead. All of this happens in show(), which also sets the inherited
 * remoteScreenID to 1; render, resize, hide and dispose defer to the superclass, while pause and
 * resume do nothing. The order of the addActor calls decides which button gets a touch where the
 * centre button's bounds overlap the four arrows.
 */
package com.garremex.m1remote.screens;

import com.garremex.m1remote.MySkin;
import com.garremex.m1remote.modules.MyButton;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Keeps no state of its own; every field used in show is inherited from AbstractScreen.
 */
public class RemoteMceScreen extends AbstractScreen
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
		// Called before stage, width and the listeners are used below.
		super.show();
		
		// Background image
		Texture textureBackground = new Texture("img/remote_mce.jpg");
		imgBackground = new Image(textureBackground);
		// Float division as in NumberScreen: a 720-wide screen with a 1440-pixel image gives 0.5,
		// matching the image to the screen width.
		scale = width / imgBackground.getWidth();
		imgBackground.setScale(scale);
		stage.addActor(imgBackground);
		// Must follow addActor, since setZIndex has no effect on an actor without a parent.
		imgBackground.setZIndex(0);
		
		// Written on every show(); NumberScreen never writes this field.
		remoteScreenID = 1;
		
		MyButton btnUp, btnDown, btnLeft, btnRight, btnEnter;
		MyButton btnBack, btnMM, btnInfo, btnNum;
		MyButton btnRewind, btnForward;
		MyButton btnRecord, btnPlay, btnPause, btnStop;
		MyButton btnPrevious, btnNext;
		MyButton btnRed, btnYellow, btnGreen, btnBlue;
		MyButton btnSleep;
		
		Skin btnSkin;
		byte[] cmd;
		
		// Page switch button
		btnSkin = MySkin.btnSkin;
		// Uses the skin-only constructor, so no command or name string is passed, and
		// pageClickListener rather than buttonClickListener receives its clicks; btnNum below is
		// set up the same way.
		btnMM = new MyButton(btnSkin);
		btnMM.setName("btnMM");
		btnMM.setBounds(34, 376, 95, 95);
		btnMM.addListener(pageClickListener);
		
		// NumberScreen MyButton instance
		btnSkin = MySkin.btnSkin;
		btnNum = new MyButton(btnSkin);
		btnNum.setName("btnNum");
		btnNum.setBounds(425, 378, 95, 95);
		btnNum.addListener(pageClickListener);
		
		// Up button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x52, (byte) 0xFF, (byte) 0xAD, };
		// The constructor's name string (btnMceUp) differs from the actor name set next (btnUp),
		// so code keyed on one will not match the other; the other Mce-prefixed buttons split
		// their names the same way.
		btnUp = new MyButton(btnSkin, "btnMceUp", cmd, null);
		btnUp.setName("btnUp");
		// With y growing upward, Up at y 592 sits above Down at 369, and Left at x 117 and Right
		// at x 341 flank the centre.
		btnUp.setBounds(231, 592, 95, 95);
		btnUp.addListener(buttonClickListener);

		// Down button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x51, (byte) 0xFF, (byte) 0xAE, };
		btnDown = new MyButton(btnSkin, "btnMceDown", cmd, null);
		btnDown.setName("btnDown");
		btnDown.setBounds(231, 369, 95, 95);
		btnDown.addListener(buttonClickListener);

		// Left button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x50, (byte) 0xFF, (byte) 0xAF, };
		btnLeft = new MyButton(btnSkin, "btnMceLeft", cmd, null);
		btnLeft.setName("btnLeft");
		btnLeft.setBounds(117, 481, 95, 95);
		btnLeft.addListener(buttonClickListener);

		// Right button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x4F, (byte) 0xFF, (byte) 0xB0, };
		btnRight = new MyButton(btnSkin, "btnMceRight", cmd, null);
		btnRight.setName("btnRight");
		btnRight.setBounds(341, 481, 95, 95);
		btnRight.addListener(buttonClickListener);

		// Enter button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x07, (byte) 0x00, (byte) 0x28, (byte) 0xFF, (byte) 0xD7, };
		btnEnter = new MyButton(btnSkin, "btnMceOK", cmd, null);
		btnEnter.setName("btnEnter");
		// Enter spans x 211 to 342 and y 463 to 594, so it overlaps each arrow by one or two
		// units: Up starts at y 592, Down ends at 464, Left ends at x 212 and Right starts at 341.
		btnEnter.setBounds(211, 463, 131, 131);
		btnEnter.addListener(buttonClickListener);

		// Sleep button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x0C, (byte) 0x34, (byte) 0x00, (byte) 0xCB, (byte) 0xFF, };
		btnSleep = new MyButton(btnSkin, "btnSleep", cmd, null);
		btnSleep.setName("btnSleep");
		// The widest utility button at 115 by 55, placed highest on the page at y 713.
		btnSleep.setBounds(220, 713, 115, 55);
		btnSleep.addListener(buttonClickListener);
		
		// Back button
		btnSkin = MySkin.btnSkin;
		// Same byte sequence as NumberScreen's back button, though the constructor name string
		// differs.
		cmd = new byte[] {(byte) 0x0C, (byte) 0x24, (byte) 0x02, (byte) 0xDB, (byte) 0xFD, };
		btnBack = new MyButton(btnSkin, "btnMceBack", cmd, null);
		btnBack.setName("btnBack");
		btnBack.setBounds(31, 588, 95, 95);
		btnBack.addListener(buttonClickListener);
		
		// Info button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x0C, (byte) 0x09, (byte) 0x02, (byte) 0xF6, (byte) 0xFD, };
		btnInfo = new MyButton(btnSkin, "btnMceInfo", cmd, null);
		btnInfo.setName("btnInfo");
		btnInfo.setBounds(427, 586, 95, 95);
		btnInfo.addListener(buttonClickListener);
		
		// Rewind button
		btnSkin = MySkin.btnSkin;
		// Transport and colour buttons form a grid of 75 by 50 cells in four columns at x 70, 183,
		// 296 and 410, with rows at y 285 (seek and skip), 204 (record to pause) and 124
		// (colours).
		cmd = new byte[] {(byte) 0x0C, (byte) 0xB4, (byte) 0x00, (byte) 0x4B, (byte) 0xFF, };
		btnRewind = new MyButton(btnSkin, "btnRewind", cmd, null);
		btnRewind.setName("btnRewind");
		btnRewind.setBounds(70, 285, 75, 50);
		btnRewind.addListener(buttonClickListener);

		// Forward button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x0C, (byte) 0xB3, (byte) 0x00, (byte) 0x4C, (byte) 0xFF, };
		btnForward = new MyButton(btnSkin, "btnForward", cmd, null);
		btnForward.setName("btnForward");
		btnForward.setBounds(410, 285, 75, 50);
		btnForward.addListener(buttonClickListener);

		// Previous button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x0C, (byte) 0xB6, (byte) 0x00, (byte) 0x49, (byte) 0xFF, };
		btnPrevious = new MyButton(btnSkin, "btnPrevious", cmd, null);
		btnPrevious.setName("btnPrevious");
		btnPrevious.setBounds(183, 285, 75, 50);
		btnPrevious.addListener(buttonClickListener);
		
		// Next button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x0C, (byte) 0xB5, (byte) 0x00, (byte) 0x4A, (byte) 0xFF, };
		btnNext = new MyButton(btnSkin, "btnNext", cmd, null);
		btnNext.setName("btnNext");
		btnNext.setBounds(296, 285, 75, 50);
		btnNext.addListener(buttonClickListener);
		
		// Record button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x0C, (byte) 0xB2, (byte) 0x00, (byte) 0x4D, (byte) 0xFF, };
		btnRecord = new MyButton(btnSkin, "btnRecord", cmd, null);
		btnRecord.setName("btnRecord");
		btnRecord.setBounds(70, 204, 75, 50);
		btnRecord.addListener(buttonClickListener);

		// Stop button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x0C, (byte) 0xB7, (byte) 0x00, (byte) 0x48, (byte) 0xFF, };
		btnStop = new MyButton(btnSkin, "btnStop", cmd, null);
		btnStop.setName("btnStop");
		btnStop.setBounds(183, 204, 75, 50);
		btnStop.addListener(buttonClickListener);

		// Play button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x0C, (byte) 0xB0, (byte) 0x00, (byte) 0x4F, (byte) 0xFF, };
		btnPlay = new MyButton(btnSkin, "btnPlay", cmd, null);
		btnPlay.setName("btnPlay");
		btnPlay.setBounds(296, 204, 75, 50);
		btnPlay.addListener(buttonClickListener);

		// Pause button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0x0C, (byte) 0xB1, (byte) 0x00, (byte) 0x4E, (byte) 0xFF, };
		btnPause = new MyButton(btnSkin, "btnPause", cmd, null);
		btnPause.setName("btnPause");
		btnPause.setBounds(410, 204, 75, 50);
		btnPause.addListener(buttonClickListener);

		// Red button
		btnSkin = MySkin.btnSkin;
		// Unlike the other commands here, the colour commands do not start with 0x0C or 0x07.
		cmd = new byte[] {(byte) 0xBC, (byte) 0x5B, (byte) 0x00, (byte) 0xA4, (byte) 0xFF, };
		btnRed = new MyButton(btnSkin, "btnRed", cmd, null);
		btnRed.setName("btnRed");
		btnRed.setBounds(70, 124, 75, 50);
		btnRed.addListener(buttonClickListener);

		// Green button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0xBC, (byte) 0x5C, (byte) 0x00, (byte) 0xA3, (byte) 0xFF, };
		btnGreen = new MyButton(btnSkin, "btnGreen", cmd, null);
		btnGreen.setName("btnGreen");
		btnGreen.setBounds(183, 124, 75, 50);
		btnGreen.addListener(buttonClickListener);

		// Yellow button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0xBC, (byte) 0x5D, (byte) 0x00, (byte) 0xA2, (byte) 0xFF, };
		btnYellow = new MyButton(btnSkin, "btnYellow", cmd, null);
		btnYellow.setName("btnYellow");
		btnYellow.setBounds(296, 124, 75, 50);
		btnYellow.addListener(buttonClickListener);

		// Blue button
		btnSkin = MySkin.btnSkin;
		cmd = new byte[] {(byte) 0xBC, (byte) 0x5E, (byte) 0x00, (byte) 0xA1, (byte) 0xFF, };
		btnBlue = new MyButton(btnSkin, "btnBlue", cmd, null);
		btnBlue.setName("btnBlue");
		btnBlue.setBounds(410, 124, 75, 50);
		btnBlue.addListener(buttonClickListener);

		// Everything is added after the background so it draws on top; within this list, later
		// actors draw above earlier ones.
		stage.addActor(btnMM);
		stage.addActor(btnNum);
		stage.addActor(btnSleep);

		stage.addActor(btnBack);
		stage.addActor(btnInfo);
		stage.addActor(btnUp);
		stage.addActor(btnDown);
		stage.addActor(btnLeft);
		stage.addActor(btnRight);
		// Enter is added after all four arrows, and scene2d hit-tests children from last added to
		// first, so a touch in an overlapping strip goes to Enter.
		stage.addActor(btnEnter);
		
		stage.addActor(btnRewind);
		stage.addActor(btnPrevious);
		stage.addActor(btnNext);
		stage.addActor(btnForward);
		
		stage.addActor(btnRecord);
		stage.addActor(btnStop);
		stage.addActor(btnPlay);
		stage.addActor(btnPause);
		
		stage.addActor(btnRed);
		stage.addActor(btnGreen);
		stage.addActor(btnYellow);
		stage.addActor(btnBlue);
	}

	@Override
	public void hide()
	{
		super.hide();
	}

	/**
	 * Empty override, so the superclass pause is not called; resume below behaves the same way.
	 */
	@Override
	public void pause()
	{
	}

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
