/*
 * Runs the whole app through App.start, then presses the game's pages with touches on App's host
 * and checks which screen the Game shows and which reports the receiver's socket got. Taps are
 * given in stage points with y up and turned into screen pixels; App.reports cuts the received
 * bytes into 9-byte reports when they start with 0x09 and 5-byte ones otherwise, and empties the
 * sink on each call.
 */
package com.garremex.m1remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's pages, opened and pressed as a user does; taps are at stage points (y up). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Each 5-byte report here carries the complements of its second and third bytes in its fourth
     * and fifth, as BACK's 24 and 02 with db and fd.
     */
    private static final String BACK = "0c2402dbfd", HOME = "0c2302dcfd", RELEASE = "0900000000ffffffff";
    private final App app = new App().start();

    private String page() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen().getClass().getSimpleName();
    }

    private void tap(float x, float y) {
        // 768 - y turns stage y into screen y: a tap at stage y 49 lands at screen y 719.
        app.tap(x, 768 - y);
    }

    private void touch(String what, int finger, float x, float y) {
        app.host.touch(what, finger, x, 768 - y);
    }

    private void hold(float x, float y, long ms) {
        touch("down", 0, x, y);
        // frames advances the host by the given milliseconds while the finger stays down.
        app.host.frames(ms);
        touch("up", 0, x, y);
    }

    private void nav(String button) {
        // Nav buttons are 111 apart from x 56, so "Mouse", at index 2, is tapped at x 278.
        tap(List.of("Number", "Keyboard", "Mouse", "Remote", "Favorite").indexOf(button) * 111 + 56, 49);
    }

    @Test
    public void remotePagesSwitchAndSend() {
        assertEquals("RemoteMultiMediaScreen", page());
        // Only the first, third and fifth taps send; the others switch pages and add no report.
        tap(82, 345);
        tap(486, 593);
        assertEquals("RemoteMceScreen", page());
        tap(333, 229);
        tap(472, 426);
        assertEquals("RemoteNumberScreen", page());
        tap(83, 367);
        tap(67, 594);
        assertEquals("RemoteMultiMediaScreen", page());
        assertEquals(List.of("0ce90016ff", "0cb0004fff", "07001effe1"), app.reports());
    }

    @Test
    public void remoteButtonReturnsToTheLastRemotePage() {
        nav("Remote");
        assertEquals("RemoteMultiMediaScreen", page());
        tap(486, 593);
        nav("Number");
        nav("Remote");
        assertEquals("RemoteMceScreen", page());
        // This tap switches back to RemoteMultiMediaScreen, which the Remote button then reopens.
        tap(81, 424);
        nav("Number");
        nav("Remote");
        assertEquals("RemoteMultiMediaScreen", page());
    }

    @Test
    public void numberPageSendsDigitsBackAndHome() {
        nav("Number");
        assertEquals("NumberScreen", page());
        tap(70, 695);
        // At y 162, x 121 and 438 are BACK and HOME on the Number, Keyboard and Mouse pages.
        tap(121, 162);
        tap(438, 162);
        assertEquals(List.of("07001effe1", BACK, HOME), app.reports());
    }

    @Test
    public void keyboardKeysTapAndHold() {
        nav("Keyboard");
        assertEquals("KeyboardScreen", page());
        tap(57, 552);
        // The 700 ms hold adds a single report.
        hold(254, 399, 700);
        tap(121, 162);
        tap(438, 162);
        assertEquals(List.of("070004fffb", "07002dffd2", BACK, HOME), app.reports());
    }

    @Test
    public void capsLockSwitchesPagesBothWays() {
        nav("Keyboard");
        tap(30, 250);
        assertEquals("KeyboardCapsScreen", page());
        tap(57, 552);
        // On the caps page the same key sends 02 where the lowercase page sent 00, and holding it
        // sends a different report from tapping it.
        hold(57, 552, 700);
        tap(30, 250);
        assertEquals("KeyboardScreen", page());
        assertEquals(List.of("070204fdfb", "07021efde1"), app.reports());
    }

    @Test
    public void favouritesBarOpensSendsAndCloses() {
        nav("Favorite");
        // The bar gets 1000 ms of frames to open before it is tapped.
        app.host.frames(1000);
        tap(50, 50);
        assertEquals(List.of("7b0100feff"), app.reports());
        app.host.frames(600);
        nav("Favorite");
        app.host.frames(1000);
        nav("Favorite");
        app.host.frames(600);
        nav("Number");
        // The Number tap reaching its page shows the bar no longer covers the nav bar.
        assertEquals("NumberScreen", page());
    }

    @Test
    public void favouritesBarClosesAfterFiveIdleSeconds() {
        nav("Favorite");
        app.host.frames(1000);
        tap(95, 49); // between two app buttons, on the open bar over the nav bar
        assertEquals("RemoteMultiMediaScreen", page());
        assertEquals(List.of(), app.reports());
        // More than five idle seconds, after which the bar has closed.
        app.host.frames(5500);
        nav("Number");
        assertEquals("NumberScreen", page());
    }

    @Test
    public void touchpadTapMoveAndButtons() {
        nav("Mouse");
        assertEquals("MouseScreen", page());
        tap(121, 162);
        tap(438, 162);
        // A tap on the pad sends a 9-byte press and then RELEASE; 100 ms of frames pass before the
        // drag starts.
        tap(278, 450);
        app.host.frames(100);
        touch("down", 0, 278, 450);
        touch("move", 0, 288, 460);
        // The move report has the air mouse's layout in MainActivity: moves in the third and
        // fourth bytes, their complements in the seventh and eighth; a 10-point move right and up
        // gives 0a and f6 (+10 and -10 with screen y down) with f5 and 09.
        assertEquals(List.of(BACK, HOME, "0901000000feffffff", RELEASE, "09000af600fff509ff"), app.reports());
        touch("up", 0, 288, 460);
        // Drains what the lift sends, unchecked.
        app.reports();
    }

    @Test
    public void touchpadSecondFingerRightClicksAndScrolls() {
        nav("Mouse");
        touch("down", 0, 200, 450);
        app.host.frames(400);
        touch("down", 1, 350, 450);
        touch("up", 1, 350, 450);
        // The second finger's tap, 400 ms after the first went down, sends a press with 02 where a
        // one-finger tap sends 01.
        assertEquals(List.of("0902000000fdffffff"), app.reports());
        touch("up", 0, 200, 450);
        app.reports();
        touch("down", 0, 200, 450);
        touch("down", 1, 350, 450);
        for (int y = 440; y >= 410; y -= 10) touch("move", 0, 200, y);
        // Only the first report of the two-finger drag is checked; its fifth byte is ff and its
        // last 00, where the other 9-byte reports have 00 and ff.
        assertEquals(List.of("09000000ffffffff00"), app.reports().subList(0, 1));
    }

    @Test
    public void touchpadHoldThenDragKeepsTheButtonDown() {
        nav("Mouse");
        touch("down", 0, 200, 450);
        app.host.frames(1100);
        touch("move", 0, 205, 450);
        // After an 1100 ms hold, a 5-point move reports 01 in the second byte, where a plain move
        // reports 00.
        assertEquals(List.of("0901050000fefaffff"), app.reports().subList(0, 1));
    }

    @Test
    public void leavingAPageReleasesItsTexturesAndStage() {
        nav("Number");
        // The counts taken on NumberScreen must match after visiting the other pages and coming
        // back.
        int textures = Texture.getNumManagedTextures();
        String meshes = Mesh.getManagedStatus();
        nav("Remote");
        tap(486, 593);
        tap(472, 426);
        nav("Keyboard");
        tap(30, 250);
        tap(30, 250);
        nav("Mouse");
        nav("Number");
        assertEquals("NumberScreen", page());
        assertEquals(textures, Texture.getNumManagedTextures());
        assertEquals(meshes, Mesh.getManagedStatus());
    }

    @Test
    public void backKeyExitsAndStopsTheLink() {
        // The back press and the looper run happen inside whileDrawing; afterwards both activities
        // are finishing and the link is at 0 (STATE_NONE).
        app.host.whileDrawing(() -> { app.host.back(); App.idle(); });
        assertTrue(app.main.isFinishing());
        assertTrue(app.btActivity.isFinishing());
        assertEquals(0, App.manager().getState());
    }
}
