// Stand-in for the renderer's host: Robolectric never runs libGDX's GL thread, so the start
// example and the tests play it with this class.
package com.garremex.m1remote;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import java.lang.reflect.Proxy;
import java.util.TreeMap;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Creates the surface at 555x768, draws frames, and delivers touches (screen pixels, y down) and
 * keys to the game's view the way the GL and UI threads would.
 */
public class GlHost {
    public static final int WIDTH = 555, HEIGHT = 768;
    /**
     * Every GL10 call here does nothing and answers false, 0 or null, except
     * glGetString(GL_VERSION); a real GL10 draws and answers queries.
     */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GlHost.class.getClassLoader(),
        new Class<?>[] {GL10.class}, (proxy, method, args) -> {
            if (method.getName().equals("glGetString") && (Integer) args[0] == GL10.GL_VERSION) return "OpenGL ES 2.0 robolectric";
            Class<?> r = method.getReturnType();
            return r == boolean.class ? false : r == int.class ? 0 : null;
        });
    public final AndroidGraphics graphics;
    private final TreeMap<Integer, float[]> fingers = new TreeMap<>();
    private long downTime;

    public GlHost() {
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.onSurfaceCreated(GL, new EGLConfig() {});
        graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
        frame();
    }

    public synchronized void frame() {
        graphics.onDrawFrame(GL);
    }

    /** Frames for about ms milliseconds of real time, as libGDX measures its delta time. */
    public void frames(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            frame();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        } while (System.currentTimeMillis() < end);
    }

    /** Finger id goes "down", "move"s or "up" at x, y; a frame then hands the event to the game. */
    public void touch(String what, int id, float x, float y) {
        fingers.put(id, new float[] {x, y});
        int n = fingers.size(), index = fingers.headMap(id).size();
        int action = what.equals("move") ? MotionEvent.ACTION_MOVE
            : what.equals("down") ? (n == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN)
            : (n == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP);
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            action |= index << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        }
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        int i = 0;
        for (int key : fingers.keySet()) {
            props[i] = new PointerProperties();
            props[i].id = key;
            coords[i] = new PointerCoords();
            coords[i].x = fingers.get(key)[0];
            coords[i].y = fingers.get(key)[1];
            i++;
        }
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        graphics.getView().dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        if (what.equals("up")) fingers.remove(id);
        frame();
    }

    /** The Back key, pressed and released, through the window to the focused view. */
    public void back() {
        graphics.getView().getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        graphics.getView().getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** Runs work on this thread while another draws frames, as finishing the activity waits for one. */
    public void whileDrawing(Runnable work) {
        Thread drawer = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                frame();
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
            }
        });
        drawer.start();
        try {
            work.run();
        } finally {
            drawer.interrupt();
            try { drawer.join(); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
