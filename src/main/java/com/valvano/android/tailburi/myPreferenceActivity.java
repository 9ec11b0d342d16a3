/*
 * Builds the settings screen from the preferences XML resource and handles taps on the preference
 * keyed "customPref". A tap shows a toast and records a string in a separate private preferences
 * file.
 */
package com.valvano.android.tailburi;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

public class myPreferenceActivity extends PreferenceActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences);

        // findPreference returns null when the XML has no preference with this key, so the XML
        // must define "customPref" for the listener call to work.
        Preference customPref = findPreference("customPref");
        customPref
                .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                            public boolean onPreferenceClick(Preference preference) {
                                Toast.makeText(getBaseContext(),
                                        "The custom preference has been clicked",
                                        Toast.LENGTH_LONG).show();
                                // This is a separate private preferences file, not the default
                                // preferences that hold listFont. commit() writes it
                                // synchronously.
                                SharedPreferences customSharedPreference = getSharedPreferences(
                                        "myCustomSharedPrefs", Activity.MODE_PRIVATE);
                                SharedPreferences.Editor editor = customSharedPreference
                                        .edit();
                                editor.putString("myCustomPref",
                                        "The preference has been clicked");
                                editor.commit();
                                // Returning true marks the click as handled.
                                return true;
                            }

                        });
    }


}
