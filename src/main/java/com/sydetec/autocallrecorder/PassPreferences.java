/*
 * Preference screen built from R.xml.passcodepreferences. PREF_PASSCODE_ENABLE names one of its
 * keys so that other code can look it up; "Change Passcode" sets C.way to "change" and opens
 * Passcode_Lock, which then asks for the old passcode before a new one is chosen.
 */
package com.sydetec.autocallrecorder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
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

        findPreference("PREF_CHANGE_PASSCODE").setOnPreferenceClickListener(
                new Preference.OnPreferenceClickListener() {
                    public boolean onPreferenceClick(Preference preference) {
                        C.way = "change";
                        startActivity(new Intent(getApplicationContext(), Passcode_Lock.class));
                        return true;
                    }
                });
    }

}
