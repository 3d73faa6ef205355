package com.sydetec.autocallrecorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric from its launcher, AutoSplashActivity, waits out its 2-second
 * splash and opens the screen it starts, printing each opened screen's class (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(AutoSplashActivity.class).setup().get();
        System.out.println("Opened " + screen.getClass().getName());
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(screen).getNextStartedActivity();
        }
        Class<?> started = Class.forName(next.getComponent().getClassName());
        screen = Robolectric.buildActivity((Class<Activity>) started, next).setup().get();
        System.out.println("Opened " + screen.getClass().getName());
    }
}
