/*
 * Shows the login settings screen built from R.xml.pref_login, the same resource whose defaults
 * LoginActivityNew loads, with values kept in the default shared preferences. Changes to the
 * server address and the update server address entries pass through onPreferenceChange. A change
 * is logged only for the server address, and every change is accepted, so the framework stores the
 * new value. The update-check switch is looked up but gets no listener.
 */
package com.evnefen.base.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;

import com.evnefen.R;
import com.evnefen.base.util.LogUtil;

public class LoginSettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener{
	final static String TAG = "LoginSettingsActivity";
	SharedPreferences sharedPreferences = null;
	EditTextPreference serverAddrEditTextPreference = null;
	EditTextPreference updateServerAddrEditTextPreference = null;
	SwitchPreference updateAutoPreference = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("系统设置");
		getActionBar().setDisplayUseLogoEnabled(false);
		getActionBar().setDisplayShowHomeEnabled(false);
		addPreferencesFromResource(R.xml.pref_login);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LoginSettingsActivity.this);
		
		serverAddrEditTextPreference = (EditTextPreference)findPreference(getString(R.string.serverAddress_key));
		serverAddrEditTextPreference.setOnPreferenceChangeListener(this);
		
		updateServerAddrEditTextPreference = (EditTextPreference)findPreference(getString(R.string.UpdateServerAddress_key));
		updateServerAddrEditTextPreference.setOnPreferenceChangeListener(this);
		
		updateAutoPreference= (SwitchPreference)findPreference(getString(R.string.UpdateServerCheck_key));
	}

	@Override
	public boolean  onPreferenceChange(Preference preference, Object newValue) {
		if(preference.getKey().equals(getString(R.string.serverAddress_key))) {
			LogUtil.e(TAG, getString(R.string.serverAddress_key));
		}

		// Returning true lets the preference framework persist newValue; returning false would
		// drop the edit.
		return true;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// No preference in this screen registers this listener, so the method is not reached from
		// here.
		return false;
	}
	
}
