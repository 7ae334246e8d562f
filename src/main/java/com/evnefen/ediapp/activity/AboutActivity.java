/*
 * Shows the about screen from its layout and sets a plain action bar title, with no logo or home
 * icon.
 */
package com.evnefen.ediapp.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import com.evnefen.R;

public class AboutActivity extends Activity{
	 @SuppressLint("NewApi") @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_about);
			//初始化标题栏
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setTitle("关于EDI");
	 }
}
