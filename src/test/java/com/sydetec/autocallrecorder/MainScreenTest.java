/*
 * Clicks each button of CallRecorderMain and checks the screen it starts: button1 and button3 both
 * open PassPreferences, button2 opens CallLog, and Back opens Splash.
 */
package com.sydetec.autocallrecorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void buttonsOpenSettingsAndRecordingsAndBackReturnsToStart() {
        CallRecorderMain main = Robolectric.buildActivity(CallRecorderMain.class).setup().get();
        main.findViewById(R.id.button1).performClick();
        assertEquals(PassPreferences.class.getName(), nextScreen(main));
        main.findViewById(R.id.button3).performClick();
        assertEquals(PassPreferences.class.getName(), nextScreen(main));
        main.findViewById(R.id.button2).performClick();
        assertEquals(CallLog.class.getName(), nextScreen(main));
        main.onBackPressed();
        assertEquals(Splash.class.getName(), nextScreen(main));
    }

    private static String nextScreen(CallRecorderMain main) {
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // started by the click just before it.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }
}
