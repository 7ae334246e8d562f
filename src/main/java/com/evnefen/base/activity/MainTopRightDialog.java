/*
 * A small menu screen with four rows. They open NewMainActivity, open LoginSettingsActivity, run
 * the inherited checkToUpdate with the source "topRight", and show the inherited exit dialog. The
 * screen registers with ExitApplication so a global exit closes it too. Any touch the rows do not
 * consume reaches onTouchEvent and closes the screen, so it behaves like a popup that can be
 * dismissed.
 */
package com.evnefen.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.evnefen.R;
import com.evnefen.base.app.ExitApplication;

public class MainTopRightDialog extends BaseActivity {
	private LinearLayout newHomeLayout;
	private LinearLayout settingsLayout;
	private LinearLayout checkUpdateLayout;
	private LinearLayout exitLayout;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		setContentView(R.layout.main_top_right_dialog);

		newHomeLayout= (LinearLayout) this.findViewById(R.id.main_dialog_layout1);
		newHomeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(MainTopRightDialog.this, NewMainActivity.class);
				startActivityForResult(intent, 0);
			}
		});
		settingsLayout= (LinearLayout) this.findViewById(R.id.main_dialog_layout2);
		settingsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MainTopRightDialog.this,
						LoginSettingsActivity.class);
				// CLEAR_TOP reuses a settings screen already in the task and closes the activities
				// above it, instead of stacking another copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, 0);
			}
		});
		checkUpdateLayout= (LinearLayout) this.findViewById(R.id.main_dialog_layout3);
		checkUpdateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkToUpdate("topRight");
			}
		});
		exitLayout= (LinearLayout) this.findViewById(R.id.main_dialog_layout4);
		exitLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ExitDialog();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Rows consume their own clicks, so only touches that no view consumes arrive here and
		// close the menu.
		finish();
		return true;
	}
}
