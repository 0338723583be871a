package com.garremex.m1remote;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example, not run by plain mvn test: starts the app as the launcher does (see App),
 * plays the steps of -Dinput, separated by ';': down/move/up X Y (screen pixels, y down; down2,
 * move2, up2 for a second finger), wait MS, back. Then prints each report the receiver got, in
 * hex, and the page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteStart {
    @Test
    public void start() {
        App app = new App().start();
        // With no -Dinput, or with ";;", a step is empty and is skipped below; split drops
        // trailing empty pieces.
        for (String step : System.getProperty("input", "").split(";")) {
            String[] words = step.trim().split("\\s+");
            String name = words[0];
            if (name.isEmpty()) continue;
            if (name.equals("wait")) {
                app.host.frames(Long.parseLong(words[1]));
            } else if (name.equals("back")) {
                // Another thread keeps drawing because finishing the activity waits for a frame.
                app.host.whileDrawing(() -> { app.host.back(); App.idle(); });
            } else if (name.matches("(down|move|up)2?")) {
                // The suffix 2 selects finger id 1, and a plain step moves finger 0. A missing
                // coordinate throws ArrayIndexOutOfBoundsException.
                app.host.touch(name.replace("2", ""), name.endsWith("2") ? 1 : 0, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
        }
        App.idle();
        for (String report : app.reports()) System.out.println("report " + report);
        System.out.println("page " + ((Game) Gdx.app.getApplicationListener()).getScreen().getClass().getSimpleName());
        if (app.btActivity.isFinishing()) System.out.println("BTActivity finished, link state " + App.manager().getState());
    }
}
