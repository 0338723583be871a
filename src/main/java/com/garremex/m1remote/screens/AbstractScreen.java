/*
 * Common screen setup: it builds a row of five navigation buttons and a hidden favorites tray on a
 * 555 by 768 stage, and offers click listeners that screens attach to their own buttons. show
 * builds everything and routes input to the stage first, then to an InputHandler. render clears
 * the screen, runs the tray's auto-hide timer, then acts, draws and advances tweens. Navigation
 * hands the Game a new screen instance and hide disposes this one, so a page is rebuilt on every
 * visit. The stage, input handler, remote choice and caps-lock flag are static and shared by all
 * screens.
 */
package com.garremex.m1remote.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.garremex.m1remote.MySkin;
import com.garremex.m1remote.controllers.InputHandler;
import com.garremex.m1remote.modules.MyButton;
import com.garremex.m1remote.tweens.ActorAccessor;
import com.garremex.m1remote.utils.BluetoothSingleton;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AbstractScreen implements Screen {
	/**
	 * Chooses which screen btnRemote opens: 0 multimedia, 1 MCE, 2 number; any other value makes
	 * that button do nothing.
	 */
	protected static int remoteScreenID;
	
	/**
	 * Static, so all screens share one stage and input handler; each show replaces them, and
	 * dispose releases the current ones.
	 */
	protected static Stage stage;
	protected static InputHandler input;
	protected TweenManager tweenManager;
	protected InputMultiplexer im;
	
	protected float width;
	protected float height;
	protected float scale;
	/**
	 * Seconds the tray has rested fully open at y 5; reaching 5 starts the slide away.
	 */
	protected float containerIdleTimer;
	private static boolean capsLock;
	
	// navigation button
	protected MyButton btnNumber;
	protected MyButton btnKeyboard;
	protected MyButton btnMouse;
	protected MyButton btnRemote;
	protected MyButton btnFavorite;
	protected Image imgBackground;
	protected Table container;

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		if (container != null) {
			// Exact comparison, so only the resting open position counts; while the tray moves,
			// the timer is held at zero.
			if (container.getY() == 5) {
				containerIdleTimer += delta;
			} else {
				containerIdleTimer = 0;
			}
			if (containerIdleTimer >= 5) {
				Tween.to(container, ActorAccessor.Y, 0.5f).target(-105).start(tweenManager);
			}
		}
		// Actors act and draw before tweens advance, so a tween started this frame shows its
		// movement from the next frame.
		stage.act(delta);
		stage.draw();
		tweenManager.update(delta);
	}

	@Override
	public void resize(int width, int height) {
		// The world stays 555 by 768 whatever the window size; passing true centers the camera on
		// that world.
		stage.getViewport().setWorldSize(555, 768);
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		stage = new Stage();
		tweenManager = new TweenManager();
		// Registered on each show(); every Tween.to call here passes ActorAccessor.Y to this
		// accessor.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		
		width = 555;
		height = 768;
		
		input = new InputHandler(stage);
		im = new InputMultiplexer();
		// The stage is added first, so it sees each touch before the InputHandler.
		im.addProcessor(stage);
		im.addProcessor(input);
		Gdx.input.setInputProcessor(im);
		
		// The five buttons share y 0 and height 98 and together span x 0 to 555, the full world
		// width; pageClickListener tells them apart by these names.
		btnNumber = new MyButton(MySkin.btnSkin);
		btnNumber.setName("btnNumber");
		btnNumber.setBounds(0, 0, 112, 98);
		btnNumber.addListener(pageClickListener);
		
		btnKeyboard = new MyButton(MySkin.btnSkin);
		btnKeyboard.setName("btnKeyboard");
		btnKeyboard.setBounds(113, 0, 110, 98);
		btnKeyboard.addListener(pageClickListener);
		
		btnMouse = new MyButton(MySkin.btnSkin);
		btnMouse.setName("btnMouse");
		btnMouse.setBounds(223, 0, 110, 98);
		btnMouse.addListener(pageClickListener);
		
		btnRemote = new MyButton(MySkin.btnSkin);
		btnRemote.setName("btnRemote");
		btnRemote.setBounds(333, 0, 112, 98);
		btnRemote.addListener(pageClickListener);
		
		btnFavorite = new MyButton(MySkin.btnSkin);
		btnFavorite.setName("btnFavorite");
		btnFavorite.setBounds(445, 0, 110, 98);
		btnFavorite.addListener(pageClickListener);
		
		container = new Table();
		container.setName("container");
		// Starting at y -105 with height 100 puts the tray wholly below the bottom edge; it is
		// shown by tweening y to 5.
		container.setBounds(5, -105, 444, 100);
		// Any touch on the tray restarts the idle timer, so it stays open while in use.
		container.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				containerIdleTimer = 0;
				return true;
			}
		});
		
		Table favorites = new Table();
		favorites.defaults().pad(5, 5, 5, 5);
		
		// Each favorite has cmd and no cmd2, so oneTouchClickListener sends its cmd on click.
		favorites.add(getMyButton("nxn", new byte[] {123, 1 , 0, (byte)-2, (byte)-1}, null)).height(80).width(80);
		favorites.add(getMyButton("youtube", new byte[] {123, 5 , 0, (byte)-6, (byte)-1}, null)).height(80).width(80);
		favorites.add(getMyButton("pps", new byte[] {123, 2 , 0, (byte)-3, (byte)-1}, null)).height(80).width(80);
		favorites.add(getMyButton("pptv", new byte[] {123, 4 , 0, (byte)-5, (byte)-1}, null)).height(80).width(80);
		favorites.add(getMyButton("pts", new byte[] {123, 9 , 0, (byte)-10, (byte)-1}, null)).height(80).width(80);
		favorites.add(getMyButton("nextmedia", new byte[] {123, 6 , 0, (byte)-7, (byte)-1}, null)).height(80).width(80);
		favorites.add(getMyButton("hamimusic", new byte[] {123, 7 , 0, (byte)-8, (byte)-1}, null)).height(80).width(80);
		
		ScrollPane scroll = new ScrollPane(favorites, MySkin.skin);
		scroll.setFlingTime(2);
		container.add(scroll).expand().fill();
		
		input.setContainer(container);
		
		stage.addActor(btnNumber);
		stage.addActor(btnKeyboard);
		stage.addActor(btnMouse);
		stage.addActor(btnRemote);
		stage.addActor(btnFavorite);
		stage.addActor(container);
	}

	@Override
	public void hide() {
		// Hiding disposes the screen, so an instance cannot be shown again afterwards.
		this.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// imgBackground must hold an Image with a TextureRegionDrawable by this point, since its
		// texture is disposed here.
		stage.dispose();
		input.dispose();
		((TextureRegionDrawable) imgBackground.getDrawable()).getRegion().getTexture().dispose();
	}
	
	/**
	 * On click it slides the tray to y -100 and sends cmd only for buttons without cmd2; buttons
	 * with cmd2 send nothing through this listener.
	 */
	public ClickListener oneTouchClickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			System.out.println("Click: "+event.getListenerActor().getName());
			Tween.to(container, ActorAccessor.Y, 0.5f).target(-100).start(tweenManager);
			if ((((MyButton)event.getListenerActor()).getCmd() != null) && (((MyButton)event.getListenerActor()).getCmd2() == null)) {
				BluetoothSingleton.getInstance().bluetoothManager.write(((MyButton)event.getListenerActor()).getCmd());
			}
		}
	};
	
	public ClickListener pageClickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			System.out.println("Click: "+event.getListenerActor().getName());
			// Dispatches on the actor's name, so each actor using this listener needs a name set;
			// names matching no branch are ignored.
			if (event.getListenerActor().getName().equals("btnNumber")) {
				((Game) Gdx.app.getApplicationListener()).setScreen(new NumberScreen());
			} else if (event.getListenerActor().getName().equals("btnKeyboard")) {
				((Game) Gdx.app.getApplicationListener()).setScreen(new KeyboardScreen());
			} else if (event.getListenerActor().getName().equals("btnMouse")) {
				((Game) Gdx.app.getApplicationListener()).setScreen(new MouseScreen());
			} else if (event.getListenerActor().getName().equals("btnRemote")) {
				if (remoteScreenID == 0) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new RemoteMultiMediaScreen());
				} else if (remoteScreenID == 1) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new RemoteMceScreen());
				} else if (remoteScreenID == 2) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new RemoteNumberScreen());
				}
			} else if (event.getListenerActor().getName().equals("btnMCE")) {
				((Game) Gdx.app.getApplicationListener()).setScreen(new RemoteMceScreen());
			} else if (event.getListenerActor().getName().equals("btnNum")) {
				((Game) Gdx.app.getApplicationListener()).setScreen(new RemoteNumberScreen());
			} else if (event.getListenerActor().getName().equals("btnMM")) {
				((Game) Gdx.app.getApplicationListener()).setScreen(new RemoteMultiMediaScreen());
			} else if (event.getListenerActor().getName().equals("btnFavorite")) {
				// A y below 0 means the tray is hidden: slide it up to 5 in 0.8 s; otherwise slide
				// it down to -105 in 0.5 s.
				if (container.getY() < 0) {
					Tween.to(container, ActorAccessor.Y, 0.8f).target(5).start(tweenManager);
				} else {
					Tween.to(container, ActorAccessor.Y, 0.5f).target(-105).start(tweenManager);
				}
				// Advances the new tween by the last frame's delta at once, on top of the update
				// in render.
				tweenManager.update(Gdx.graphics.getDeltaTime());
			} else if (event.getListenerActor().getName().equals("btnCapsLock")) {
				// The flag is static, so the toggle carries over to the screen created next.
				capsLock = !capsLock;
				if (capsLock) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new KeyboardCapsScreen());
				} else {
					((Game) Gdx.app.getApplicationListener()).setScreen(new KeyboardScreen());
				}
			}
		}
	};
	
	/**
	 * Splits tap from hold for buttons with both commands. touchDown starts MyButton's timer,
	 * touchUp sends cmd only if act has not fired cmd2 yet, and exit cancels both. E.g. releasing
	 * after 0.3 s sends cmd; holding 0.7 s sends cmd2 at 0.5 s and nothing on release.
	 */
	public ClickListener buttonClickListener = new ClickListener() {
		public void exit (InputEvent event, float x, float y, int pointer, Actor toActor) {
			((MyButton)event.getListenerActor()).setPress(false);
			super.exit(event, x, y, pointer, toActor);
		}

		public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
			System.out.println("touchDown: "+event.getListenerActor().getName());
			if (((MyButton)event.getListenerActor()).getCmd2() != null) {
				((MyButton)event.getListenerActor()).setPress(true);
				((MyButton)event.getListenerActor()).setTimePress(0);
			}
			// The parent's result decides whether this listener keeps receiving the touch, and
			// with it touchUp and clicked.
			return super.touchDown(event, x, y, pointer, button);
		}
		
		public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
			System.out.println("touchUp: "+event.getListenerActor().getName());
			if ((((MyButton)event.getListenerActor()).getCmd() != null) && (((MyButton)event.getListenerActor()).getCmd2() != null)) {
				if (((MyButton)event.getListenerActor()).isPress()) {
					((MyButton)event.getListenerActor()).setPress(false);
					BluetoothSingleton.getInstance().bluetoothManager.write(((MyButton)event.getListenerActor()).getCmd());
				}
			}
			super.touchUp(event, x, y, pointer, button);
		}

		@Override
		public void clicked(InputEvent event, float x, float y) {
			System.out.println("Click: "+event.getListenerActor().getName());
			// Requiring cmd2 to be null keeps two-command buttons from sending cmd again here,
			// since touchUp already handled them.
			if ((((MyButton)event.getListenerActor()).getCmd() != null) && (((MyButton)event.getListenerActor()).getCmd2() == null)) {
				BluetoothSingleton.getInstance().bluetoothManager.write(((MyButton)event.getListenerActor()).getCmd());
			}
		}
	};
	
	public ChangeListener toggleListener = new ChangeListener() {
		
		@Override
		public void changed(ChangeEvent event, Actor actor) {
			// Copies the checked state rather than flipping it, unlike the btnCapsLock branch.
			capsLock = ((MyButton)event.getListenerActor()).isChecked();
		}
	};
	
	public MyButton getMyButton(String name, byte[] cmd, byte[] cmd2) {
		// The name serves as both the skin style name and the actor name.
		MyButton button = new MyButton(MySkin.btnSkin, name, cmd, cmd2);
		button.setName(name);
		button.addListener(oneTouchClickListener);
		
		return button;
	}

}
