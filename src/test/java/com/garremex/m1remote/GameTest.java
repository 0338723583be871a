package com.garremex.m1remote;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private final App app = new App().start();

    private String page() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen().getClass().getSimpleName();
    }

    @Test
    public void multimediaPageSendsVolumeUp() {
        assertEquals("RemoteMultiMediaScreen", page());
        app.tap(82, 768 - 345);
        assertEquals(List.of("0ce90016ff"), app.reports());
    }
}
