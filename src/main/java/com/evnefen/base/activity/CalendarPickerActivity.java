/*
 * Shows a date picker that runs from one year before today to one year after, with today selected,
 * and returns the choice to the caller. The caller's flag extra picks the result code: startTime
 * yields 1001 and endTime yields 1003. The date comes back in the result extra as yyyy-MM-dd, or
 * as an empty string when cleared.
 */
package com.evnefen.base.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.evnefen.R;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarPickerActivity extends Activity {
	CalendarPickerView calendar;
	private Button calendarBtn;
	private Button calendarBtnClear;
	private String flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendarpicker);
		ActionBar actionBar = getActionBar();
        actionBar.setTitle("日期选择");
        // 去掉图标显示
        actionBar.setDisplayUseLogoEnabled(false);
        // 不显示Home图标
        actionBar.setDisplayShowHomeEnabled(false);
		Calendar nextYear = Calendar.getInstance();
		// Together with cLastYear below, this gives init its bounds: one year before now as the
		// start and one year after now as the end.
		nextYear.add(Calendar.YEAR, 1);
		calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
		Date now = new Date();
		Calendar cLastYear = Calendar.getInstance();
		cLastYear.setTime(now);
		cLastYear.add(Calendar.YEAR, -1);
		calendar.init(cLastYear.getTime(), nextYear.getTime()).withSelectedDate(
				now);
		// The flag extra must be present, because getStringExtra returns null for a missing key
		// and toString would then throw.
		flag = getIntent().getStringExtra("flag").toString();
		calendarBtn = (Button) findViewById(R.id.calendarBtn);

		calendarBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String dateStrs = dateToString(calendar.getSelectedDate(),
						"yyyy-MM-dd");
				Intent intent = new Intent();
				intent.putExtra("result", dateStrs);
				// Any flag other than startTime or endTime sets no result, so the caller gets the
				// default cancelled result.
				if (flag.equals("startTime")) {
					CalendarPickerActivity.this.setResult(1001, intent);
				} else if (flag.equals("endTime")) {
					CalendarPickerActivity.this.setResult(1003, intent);

				}

				finish();
			}

		});
		calendarBtnClear = (Button) findViewById(R.id.calendarBtnClear);

		calendarBtnClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Clearing returns an empty string under the same result codes as a normal pick.
				intent.putExtra("result", "");
				if (flag.equals("startTime")) {
					CalendarPickerActivity.this.setResult(1001, intent);
				} else if (flag.equals("endTime")) {
					CalendarPickerActivity.this.setResult(1003, intent);

				}
				finish();
			}

		});

	}

	/**
	 * Creates a new formatter on each call, using the default locale.
	 */
	public static String dateToString(Date date, String pattern) {
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		return df.format(date);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_datetest, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// Consumes the settings item without acting on it; other items go to the superclass.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
