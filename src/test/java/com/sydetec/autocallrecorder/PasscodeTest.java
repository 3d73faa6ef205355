/*
 * Robolectric tests of the passcode screens: PassPreferences turning the lock on and starting a
 * change, Passcode_Lock and ChangePasscode_Lock checking digits, Security_Question and
 * Choose_Passcode storing new values, and ForgetPasscode checking the answer. Each test seeds or
 * reads the "QuestionAnswer" preferences, which hold "passcode", "question" and "answer". The
 * static C.way and C.passcode are cleared before every test, so no path left from one test steers
 * another.
 */
package com.sydetec.autocallrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    /**
     * Index i holds the key for digit i, so type() can map a character to its key with c - '0'.
     * The ids are used as spelled.
     */
    private static final int[] LOCK_DIGITS = {R.id.btnzero, R.id.btnone, R.id.btntwo, R.id.btnthree,
            R.id.btnfoure, R.id.btnfive, R.id.btnsix, R.id.btnseven, R.id.btneight, R.id.btnnine};
    private static final int[] CHOOSE_DIGITS = {R.id.btnchoosezero, R.id.btnchooseone,
            R.id.btnchoosetwo, R.id.btnchoosethree, R.id.btnchoosefoure, R.id.btnchoosefive,
            R.id.btnchoosesix, R.id.btnchooseseven, R.id.btnchooseeight, R.id.btnchoosenine};

    private SharedPreferences questionAnswer;

    @Before
    public void reset() {
        C.way = null;
        C.passcode = null;
        questionAnswer = RuntimeEnvironment.getApplication()
                .getSharedPreferences("QuestionAnswer", Context.MODE_PRIVATE);
    }

    /** Taps the digit keys of a passcode screen; 'd' taps its delete label. */
    private static void type(Activity screen, int[] keys, int labelId, String input) {
        for (char c : input.toCharArray()) {
            // Example: "12d345" taps 1, 2, delete, 3, 4 and 5, leaving 1345 entered.
            screen.findViewById(c == 'd' ? labelId : keys[c - '0']).performClick();
        }
    }

    private static String next(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Returns null when no screen was started, which tests use to check that a screen stayed
        // put.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private Passcode_Lock lock() {
        return Robolectric.buildActivity(Passcode_Lock.class).setup().get();
    }

    private Choose_Passcode choose() {
        return Robolectric.buildActivity(Choose_Passcode.class).setup().get();
    }

    @Test
    public void settingsCheckboxTurnsTheLockOn() {
        PassPreferences settings = Robolectric.buildActivity(PassPreferences.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = settings.getListView();
        // Two rows: the lock checkbox at position 0 and the change-passcode row at position 1.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings)
                .getBoolean(PassPreferences.PREF_PASSCODE_ENABLE, false));

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.start).performClick();
        // With the lock on, Splash's start button goes to Passcode_Lock.
        assertEquals(Passcode_Lock.class.getName(), next(splash));
    }

    @Test
    public void rightPasscodeUnlocks() {
        questionAnswer.edit().putString("passcode", "1234").commit();
        Passcode_Lock lock = lock();
        type(lock, LOCK_DIGITS, R.id.deletecancel, "1234");
        assertEquals(CallRecorderMain.class.getName(), next(lock));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void wrongPasscodeWarnsShakesVibratesAndClears() {
        questionAnswer.edit().putString("passcode", "1234").commit();
        Passcode_Lock lock = lock();
        type(lock, LOCK_DIGITS, R.id.deletecancel, "1111");
        assertNull(next(lock));
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
        assertNotNull(lock.findViewById(R.id.Layout1).getAnimation());
        Vibrator vibrator = (Vibrator) lock.getSystemService(Context.VIBRATOR_SERVICE);
        // A wrong code vibrates for 600 ms, empties the dots, and turns the label back to
        // "Cancel".
        assertEquals(600, shadowOf(vibrator).getMilliseconds());
        assertNull(((ImageView) lock.findViewById(R.id.first)).getDrawable());
        assertNull(((ImageView) lock.findViewById(R.id.foure)).getDrawable());
        assertEquals("Cancel", ((TextView) lock.findViewById(R.id.deletecancel)).getText().toString());
    }

    @Test
    public void deleteDropsTheLastDigitBeforeUnlocking() {
        questionAnswer.edit().putString("passcode", "1345").commit();
        Passcode_Lock lock = lock();
        // The digit deleted after 12 leaves 1345, which matches the stored code.
        type(lock, LOCK_DIGITS, R.id.deletecancel, "12d345");
        assertEquals(CallRecorderMain.class.getName(), next(lock));

        // The 1345 stored above is still in the preferences, and it unlocks this screen too.
        ChangePasscode_Lock copy = Robolectric.buildActivity(ChangePasscode_Lock.class).setup().get();
        type(copy, LOCK_DIGITS, R.id.deletecancel, "12d345");
        assertEquals(CallRecorderMain.class.getName(), next(copy));
    }

    @Test
    public void forgotOpensForgetPasscodeAndBackGoesHome() {
        Passcode_Lock lock = lock();
        lock.findViewById(R.id.forgetpass).performClick();
        assertEquals(ForgetPasscode.class.getName(), next(lock));

        Passcode_Lock other = lock();
        other.onBackPressed();
        // Back from the lock screen goes to the home screen rather than to the screen behind it.
        assertTrue(shadowOf(other).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void noStoredPasscodeAsksForASecurityQuestionThenAPasscode() {
        Passcode_Lock lock = lock();
        // With no passcode stored, any four digits lead to Security_Question.
        type(lock, LOCK_DIGITS, R.id.deletecancel, "1234");
        assertEquals(Security_Question.class.getName(), next(lock));

        Security_Question question = Robolectric.buildActivity(Security_Question.class).setup().get();
        ((EditText) question.findViewById(R.id.securityquestion)).setText("First pet?");
        question.findViewById(R.id.btnsavequestion).performClick();
        // Only the question is filled, so nothing is stored and no screen opens.
        assertEquals("Please Enter Question and Answer", ShadowToast.getTextOfLatestToast());
        assertFalse(questionAnswer.contains("question"));
        assertNull(next(question));

        ((EditText) question.findViewById(R.id.securityanswer)).setText("  Rex ");
        question.findViewById(R.id.btnsavequestion).performClick();
        assertEquals("First pet?", questionAnswer.getString("question", null));
        assertEquals("Rex", questionAnswer.getString("answer", null));
        assertEquals(Choose_Passcode.class.getName(), next(question));
        assertTrue(question.isFinishing());
    }

    @Test
    public void choosingFourDigitsSavesThePasscode() {
        Choose_Passcode choose = choose();
        type(choose, CHOOSE_DIGITS, R.id.choosedeletecancel, "12d345");
        // The fourth digit saves the code, shows it in a toast and opens the main screen.
        assertEquals("1345", questionAnswer.getString("passcode", null));
        assertEquals("Passcode set 1345", ShadowToast.getTextOfLatestToast());
        assertEquals(CallRecorderMain.class.getName(), next(choose));
    }

    @Test
    public void choosingCancelsToSettingsOnceNoDigitIsLeft() {
        Choose_Passcode choose = choose();
        type(choose, CHOOSE_DIGITS, R.id.choosedeletecancel, "1d");
        assertNull(next(choose));
        // "1d" leaves no digit entered, so the next tap of the label cancels back to the settings
        // screen.
        choose.findViewById(R.id.choosedeletecancel).performClick();
        assertEquals(PassPreferences.class.getName(), next(choose));
    }

    @Test
    public void changePasscodeAsksForTheOldOneThenANewOne() {
        questionAnswer.edit().putString("passcode", "1234").commit();
        PassPreferences settings = Robolectric.buildActivity(PassPreferences.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings.getListView().performItemClick(null, 1, 1);
        // The change-passcode row sets C.way to "change" before it opens the lock screen.
        assertEquals("change", C.way);
        Intent toLock = shadowOf(settings).getNextStartedActivity();
        assertEquals(Passcode_Lock.class.getName(), toLock.getComponent().getClassName());

        Passcode_Lock lock = Robolectric.buildActivity(Passcode_Lock.class, toLock).setup().get();
        // In this mode the lock screen asks for the old password.
        assertEquals("Enter Old Password", ((TextView) lock.findViewById(R.id.textheading)).getText().toString());
        type(lock, LOCK_DIGITS, R.id.deletecancel, "1234");
        assertEquals(Choose_Passcode.class.getName(), next(lock));

        // A new Choose_Passcode stores 9876 over 1234.
        type(choose(), CHOOSE_DIGITS, R.id.choosedeletecancel, "9876");
        assertEquals("9876", questionAnswer.getString("passcode", null));
    }

    @Test
    public void forgotPasscodeChecksTheAnswer() {
        questionAnswer.edit().putString("question", "First pet?").putString("answer", "Rex").commit();
        ForgetPasscode forget = Robolectric.buildActivity(ForgetPasscode.class).setup().get();
        assertEquals("First pet?", ((TextView) forget.findViewById(R.id.question)).getText().toString());
        EditText answer = (EditText) forget.findViewById(R.id.answer);

        forget.findViewById(R.id.btnresertpasscodequestion).performClick();
        assertEquals("Please Enter Answer First", ShadowToast.getTextOfLatestToast());
        // The match is case-sensitive, so "rex" is rejected. Surrounding spaces are trimmed, so "
        // Rex " is accepted below.
        answer.setText("rex");
        forget.findViewById(R.id.btnresertpasscodequestion).performClick();
        assertEquals("Wrong Answer!", ShadowToast.getTextOfLatestToast());
        assertNull(next(forget));

        answer.setText(" Rex ");
        forget.findViewById(R.id.btnresertpasscodequestion).performClick();
        assertEquals(Choose_Passcode.class.getName(), next(forget));
    }
}
