/*
 * Checks that AutoSplashActivity opens Splash on its own after two seconds or more, and that
 * Splash can be built from that intent with its application view present. The test waits on the
 * real clock, polling the started-activity queue every 100 ms.
 */
package com.sydetec.autocallrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensStartScreenAfterTwoSeconds() throws InterruptedException {
        long start = System.currentTimeMillis();
        AutoSplashActivity activity = Robolectric.buildActivity(AutoSplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        Intent next = null;
        // At most 50 polls of 100 ms each, so the test gives up after about five seconds.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadow.getNextStartedActivity();
        }
        assertNotNull(next);
        // The elapsed time is measured from before the activity was built, so the delay is counted
        // in full.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(Splash.class, next).setup().get().findViewById(R.id.application));
    }
}
