/*
 * Turns touch input into 9-byte packets written through the shared Bluetooth manager, but only
 * while screenID is SCREEN_MOUSE. touchDown records the start point and resets timers.
 * touchDragged sends relative moves, or scroll packets while a second finger is down. touchUp
 * chooses between a tap packet, a second-finger packet and a neutral packet. update must run every
 * frame: it drives the circle indicator's tweens and spin, the hold timer and the delayed neutral
 * packet that follows each tap.
 */
package com.garremex.m1remote.controllers;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.garremex.m1remote.BTActivity;
import com.garremex.m1remote.tweens.ActorAccessor;
import com.garremex.m1remote.utils.BluetoothSingleton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class InputHandler implements InputProcessor {
    public static final int SCREEN_FAVORITE = 1;
    public static final int SCREEN_MOUSE = 2;

    /**
     * mX and mY hold pointer 0's last stage position; moveY is mY minus the new y, so its sign is
     * the reverse of the stage y change.
     */
    int mX, mY, moveX, moveY;
    boolean touched, scrolling;
    boolean leftHold;
    Stage stage;
    Actor container;
    Image img;
    Texture circle;

    int screenID;
    TweenManager tweenManager;
    /**
     * Each counts drag events since touchDown: five or more rules out a tap, and hold time only
     * builds up while leftHoldThreshold is below five.
     */
    int leftClickThreshold;
    int leftHoldThreshold;
    float timerLeftClick;
    float timerLeftHold;
    float timerToSendUp;
    float circleRotateDegree;
    int scrollCount;
    boolean toSendUp;
    
    public InputHandler (Stage stage) {
        this.stage = stage;
        tweenManager = new TweenManager();
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        img = new Image(circle = new Texture("img/circle.png"));
        // The circle is one eighth of the screen width, centred on its origin so it spins and
        // scales in place, and starts at scale 0 so it stays hidden until a touch.
        img.setBounds(200, 200, Gdx.graphics.getWidth()/8, Gdx.graphics.getWidth()/8);
        img.setOriginX(img.getWidth()/2);
        img.setOriginY(img.getHeight()/2);
        img.setScale(0);
    }
    
    public void update(float deltaTime){
        tweenManager.update(deltaTime);
        
        // Spins at 50 degrees per second and wraps, e.g. 359 plus 50 times 0.04 is 361, which
        // becomes 1.
        circleRotateDegree += 50 * deltaTime;
        if(circleRotateDegree>360) circleRotateDegree -= 360;
        img.setRotation(circleRotateDegree);
        
        if(touched) timerLeftClick += deltaTime;
        // After one second of pressing with fewer than five drags, leftHold turns on, the circle
        // turns yellow and later moves carry 1 in their second byte.
        if(touched && leftHoldThreshold < 5 ) {
            timerLeftHold += deltaTime;
            if(timerLeftHold >= 1){
                leftHold = true;
                img.setColor(Color.YELLOW);
            }
        }
        // A tap sends its packet at once; 0.05 s later this sends the same neutral packet that
        // touchUp's last branch sends.
        if(toSendUp) {
            timerToSendUp += deltaTime;
            if(timerToSendUp>=0.05){
                toSendUp = false;
                BluetoothSingleton.getInstance().bluetoothManager.write(new byte[]{(byte)(0x09),(byte) 0,(byte) 0,(byte)0,(byte)0,(byte) -1,(byte) -1,(byte) -1,(byte)-1 });
            }
        }
    }
    
    public void setContainer(Actor container) {
        this.container = container;
    } 
    
    public void addCircle(){
        stage.addActor(img);
    }

    
    public void dispose() {
        circle.dispose();
    }

    public void setScreenID(int id) {
        screenID = id;
    }
    
    public int getScreenID() {
        return screenID;
    }
    
    @Override
    public boolean keyDown(int keycode) {
        // Every key returns true, so all keys are consumed; back also asks the activity to stop
        // the Bluetooth manager and finish.
        if (keycode == Keys.BACK) {
            Gdx.app.exit();
            BluetoothSingleton.getInstance().bluetoothManager.sendActivityMessage(BTActivity.MESSAGE_EXIT, "");
        }
        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Working in stage coordinates keeps mX, mY and the circle's position in the same space.
        Vector2 vec = stage.screenToStageCoordinates(new Vector2(x,y));
        if (screenID == SCREEN_MOUSE) {
            switch (pointer) {
            // Only pointer 0 starts a gesture; any other finger only clears scrolling and moves
            // the circle.
            case 0:
                mX = (int) vec.x;
                mY = (int) vec.y;
                touched = true;
                leftClickThreshold = 0;
                leftHoldThreshold = 0;
                timerLeftHold = timerLeftClick = 0;
                break;
            default:
                break;
            }
            scrolling = false;
            img.setX(vec.x-img.getWidth()/2);
            img.setY(vec.y-img.getHeight()/2);
            Tween.to(img, ActorAccessor.SCALE, 0.5f).target(2, 2).start(tweenManager);
        }
        
        return true;
    }
    
    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        Vector2 vec = stage.screenToStageCoordinates(new Vector2(x,y));
        if (screenID == SCREEN_MOUSE) {
            // A tap needs under 0.3 s of press, no second finger still down and fewer than five
            // drags.
            if(timerLeftClick<0.3f && !Gdx.input.isTouched(1) && leftClickThreshold < 5){
                toSendUp = true;
                timerToSendUp = 0.0f;
                BluetoothSingleton.getInstance().bluetoothManager.write(new byte[]{(byte)(0x09),(byte) 1,(byte) 0,(byte)0,(byte)0,(byte) -2,(byte) -1,(byte) -1,(byte)-1 });
            }
            else if(pointer == 1 && (int) vec.x > mX && !scrolling){
                toSendUp = true;
                timerToSendUp = 0.0f;
                BluetoothSingleton.getInstance().bluetoothManager.write(new byte[]{(byte)(0x09),(byte) 2,(byte) 0,(byte)0,(byte)0,(byte) -3,(byte) -1,(byte) -1,(byte)-1 });
            }
            else {
                //the "neutral" position.
                BluetoothSingleton.getInstance().bluetoothManager.write(new byte[]{(byte)(0x09),(byte) 0,(byte) 0,(byte)0,(byte)0,(byte) -1,(byte) -1,(byte) -1,(byte)-1 });
            }
            // Any release in mouse mode, including the second finger's, ends the press and the
            // hold.
            touched = false;
            leftHold = false;
            img.setColor(Color.WHITE);
            Tween.to(img, ActorAccessor.SCALE, 0.5f).target(0, 0).start(tweenManager);
        }
        return true;
    }
    
    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        Vector2 vec = stage.screenToStageCoordinates(new Vector2(x,y));
        if (screenID == SCREEN_MOUSE) {
            switch (pointer) {
            case 0:
                // An unchanged position is skipped, so no zero-move packet goes out and no
                // threshold rises.
                if((int)vec.x == mX && (int)vec.y == mY) break;
                if(!leftHold) leftHoldThreshold++;
                leftClickThreshold++;
                img.setX(vec.x-img.getWidth()/2);
                img.setY(vec.y-img.getHeight()/2);
                moveX = (int) (vec.x - mX);
                moveY = (int) (mY - vec.y);
                mX = (int) vec.x;
                mY = (int) vec.y;
                
                // With a second finger down, every fourth drag event resets scrollCount and sends
                // a scroll packet if moveY exceeds 1 either way; a moveY of 0 or plus or minus 1
                // sends nothing.
                if(Gdx.input.isTouched(1)){
                    scrollCount++;
                    if(scrollCount>3){
                        scrolling = true;
                        scrollCount = 0;
                        if (moveY > 1) {
                            BluetoothSingleton.getInstance().bluetoothManager.write(new byte[]{(byte) 0x09,(byte)0,(byte)0,(byte)0,(byte)-1,(byte) -1,(byte)-1,(byte)-1,(byte)0 });
                        } else if (moveY < -1) {
                            BluetoothSingleton.getInstance().bluetoothManager.write(new byte[]{(byte) 0x09,(byte)0,(byte)0,(byte)0,(byte)1,(byte) -1,(byte)-1,(byte)-1,(byte)-2 });
                        }
                    }
                }
                else {
                    if(leftHold){
                        // The deltas are cast to bytes, so values outside -128 to 127 wrap; bytes
                        // six and seven carry their bitwise complements, e.g. moveX 5 gives 5 and
                        // -6.
                        BluetoothSingleton.getInstance().bluetoothManager.write(new byte[]{(byte) 0x09,(byte)(0x01),(byte)moveX,(byte)moveY,(byte)0,(byte) -2,(byte)~moveX,(byte)~moveY,(byte)-1 });
                    }
                    else {
                        BluetoothSingleton.getInstance().bluetoothManager.write(new byte[]{(byte)0x09,(byte)0,(byte)moveX,(byte)moveY,(byte)0,(byte) -1,(byte)~moveX,(byte)~moveY,(byte)-1 });
                    }
                }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

}
