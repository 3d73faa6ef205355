/*
 * Preference screen built entirely from R.xml.passcodepreferences. PREF_PASSCODE_ENABLE names one
 * of its keys so that other code can look it up.
 */
package com.sydetec.autocallrecorder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class PassPreferences extends PreferenceActivity {

    public final static String PREF_PASSCODE_ENABLE = "PREF_PASSCODE_ENABLE";

    SharedPreferences prefs;

    /**
     * addPreferencesFromResource belongs to the deprecated PreferenceActivity API, which is why
     * the warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.passcodepreferences);

    }

}
