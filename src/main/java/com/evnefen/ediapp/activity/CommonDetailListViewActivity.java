/*
 * Displays a table of records passed in the intent as a flat label/value list, and lets the user
 * copy a value by long-pressing its row. The "resultPage" extra is a list of string arrays whose
 * first array holds the titles; MListViewAdapter expands it into one row per cell. A long press
 * reads the value and label TextViews from the pressed row, puts the value on the clipboard as
 * plain text and shows a toast naming the copied label.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.MListViewAdapter;

import java.util.List;

public class CommonDetailListViewActivity extends BaseActivity{
	private ClipboardManager clipboardManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_detail_list_view);
		//加入到应用关闭界面集合中
		ExitApplication.getInstance().addActivity(this);
		//初始化标题栏
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		String title = getIntent().getStringExtra("title");
		actionBar.setTitle(title);
		//初始化剪贴板
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		
		final ListView listView = (ListView) findViewById(R.id.listview);
		// Unchecked cast: the extra must be a serializable List of String arrays, with the title
		// row first.
		final List<String[]>resultPage = (List<String[]>) getIntent().getSerializableExtra("resultPage");
		listView.setAdapter(new MListViewAdapter(CommonDetailListViewActivity.this,resultPage));
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Both row layouts the adapter inflates carry these two IDs, so the lookup works
				// on either kind of row.
				TextView valueTv = (TextView)view.findViewById(R.id.common_detail_listview_buttom_value);
				TextView labelTv = (TextView)view.findViewById(R.id.common_detail_listview_buttom_label);
				String value = valueTv.getText().toString();
				String label = labelTv.getText().toString();
				// The clip label may be null; only the value text is copied.
				ClipData data = ClipData.newPlainText(null, value);
				clipboardManager.setPrimaryClip(data);
				Toast.makeText(CommonDetailListViewActivity.this, label+"已复制", Toast.LENGTH_SHORT).show();
				// Returning true consumes the long press.
				return true;
			}
			
		});
	}

}
