package com.galsatia.korov.android.ui.text.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {

    private Map<String, Typeface> typefaces;
    private AssetManager assetManager;

    private static FontCache instance;

    private FontCache(AssetManager assetManager) {
        this.assetManager = assetManager;
        typefaces = new HashMap<>();
    }

    public static void initialize(AssetManager assetManager) {
        instance = new FontCache(assetManager);
    }

}
