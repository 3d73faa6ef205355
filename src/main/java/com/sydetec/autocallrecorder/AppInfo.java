package com.sydetec.autocallrecorder;

import android.graphics.Bitmap;

/**
 * One entry of Splash's app grids: the app's logo and its name.
 */
public class AppInfo {

    private final Bitmap icon;
    private final String name;

    public AppInfo(Bitmap icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
