/*
 * Holds two shared scene2d skins loaded from internal JSON files. create loads only the null ones;
 * dispose frees both and nulls them, so it throws if create never ran.
 */
package com.garremex.m1remote;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class MySkin {
    public static Skin skin;
    public static Skin btnSkin;
    
    private MySkin(){}
    
    public static void create(){
        if(skin==null) 	skin = new Skin(Gdx.files.internal("data/uiskin.json"));
        if(btnSkin==null) 	btnSkin = new Skin(Gdx.files.internal("data/btnskin.json"));
    }
    
    public static void dispose(){
        skin.dispose();
        btnSkin.dispose();
		skin = null;
		btnSkin = null;
    }
}
