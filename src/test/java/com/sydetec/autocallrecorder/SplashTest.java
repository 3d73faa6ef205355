/*
 * Checks the Splash screen under Robolectric by clicking its buttons and grids and reading the
 * intent started next, the latest toast and the broadcasts sent. Passcode state is set through
 * default shared preferences and the static C.way before the screen opens. assertGridOpensApps is
 * shared by the main app grid and the grid on the exit screen, which appears after a back press.
 */
package com.sydetec.autocallrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Splash open() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    @Test
    public void startOpensMainScreenWhenPasscodeIsOff() {
        Splash splash = open();
        splash.findViewById(R.id.start).performClick();
        assertEquals(CallRecorderMain.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startAsksForPlainUnlockWhenPasscodeIsOn() {
        // The passcode preference must be written before open, since the start button reads it on
        // click.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean(PassPreferences.PREF_PASSCODE_ENABLE, true).commit();
        C.way = "change";
        Splash splash = open();
        splash.findViewById(R.id.start).performClick();
        assertEquals(Passcode_Lock.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Starting with the passcode on clears C.way to null, so the lock screen opens in plain
        // unlock mode rather than "change".
        assertNull(C.way);
    }

    @Test
    public void shareSendsTheAppsOwnLink() {
        Splash splash = open();
        // The button with id startrateusapp is the one that sends the share text.
        splash.findViewById(R.id.startrateusapp).performClick();
        Intent sent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Glob.share_string + C.package_name, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStorePageOrSaysNoMarketApp() {
        Splash splash = open();
        splash.findViewById(R.id.startshareapp).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The button with id startshareapp sends a view intent whose data is C.package_name.
        assertEquals(Uri.parse(C.package_name), view.getData());

        // With checkActivities on, an intent that no activity resolves throws instead of being
        // recorded, so the second click falls back to the toast.
        shadowOf(splash.getApplication()).checkActivities(true);
        splash.findViewById(R.id.startshareapp).performClick();
        // The expected toast text starts with a space and is compared exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsGridShowsAllAppsAndOpensTheTappedOne() {
        Splash splash = open();
        assertGridOpensApps(splash, (GridView) splash.findViewById(R.id.application),
                R.id.applogo, R.id.appname);
    }

    @Test
    public void backShowsExitScreenWhoseButtonsExitOrGoBack() {
        Splash splash = open();
        splash.onBackPressed();
        assertGridOpensApps(splash, (GridView) splash.findViewById(R.id.overapp),
                R.id.overapplogo, R.id.overappname);

        splash.findViewById(R.id.exit).performClick();
        List<Intent> broadcasts = shadowOf(splash.getApplication()).getBroadcastIntents();
        // The close broadcast is the last one sent, so earlier broadcasts in the list are skipped.
        assertEquals("ACTION_CLOSE", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(splash.isFinishing());

        // A second Splash is opened because the first is already finishing after exit.
        Splash other = open();
        other.onBackPressed();
        other.findViewById(R.id.cancel).performClick();
        assertEquals(Splash.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    private static void assertGridOpensApps(Splash splash, GridView grid, int logoId, int nameId) {
        ListAdapter adapter = grid.getAdapter();
        // Both grids hold 38 apps; index 37 is the last and checks that every row up to the end
        // gets a logo and a name.
        assertEquals(38, adapter.getCount());
        View row = adapter.getView(37, null, grid);
        assertNotNull(((ImageView) row.findViewById(logoId)).getDrawable());
        assertEquals(Splash.allappname[37], ((TextView) row.findViewById(nameId)).getText().toString());

        // Clicking position 5 opens the matching entry Splash.appurl[5].
        grid.performItemClick(null, 5, 5);
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(Splash.appurl[5]), view.getData());
    }
}
