/*
 * Fills a single list with label/content rows taken from the intent and sets the action bar title
 * from the intent; onCreate does this once, through initListView.
 */
package com.evnefen.ediapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the label/content pairs passed in the intent as a list.
 *
 */
@ContentView(value = R.layout.activity_common_list_view)
public class CommonListViewActivity extends BaseActivity {

	@ViewInject(R.id.commonDetailList)
	private ListView listView;
	private SimpleAdapter simpleAdapter;
	private List<HashMap<String, Object>> item = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		initListView();
	}

	/**
	 * get detail data
	 */
	public void initListView() {
		Intent fromIntent = getIntent();
		// Both arrays come as serializable extras. contentArray must hold at least as many entries
		// as labelArray, since they are paired by index.
		String[] labelArray = (String[]) fromIntent.getSerializableExtra("labelArray");
		String[] contentArray = (String[]) fromIntent.getSerializableExtra("contentArray");
		String title = (String) fromIntent.getSerializableExtra("title");
		getActionBar().setTitle(title);
		HashMap<String, Object> map = null;
		// A missing label array leaves item empty, so the list is shown with no rows.
		if (labelArray != null) {
			this.item = new ArrayList<HashMap<String, Object>>();
			for (int i = 0; i < labelArray.length; i++) {
				map = new HashMap<String, Object>();
				map.put("label", labelArray[i]);
				// An empty content string is shown as "---", so no row has a blank value.
				map.put("content", "".equals(contentArray[i]) ? "---": contentArray[i]);
				item.add(map);
			}
		}

		// Each map's "label" and "content" values go into the row's label and value views.
		simpleAdapter = new SimpleAdapter(this, item,R.layout.custom_listview, new String[] { "label", "content" },
				new int[] { R.id.listView_label, R.id.listView_value });
		simpleAdapter.notifyDataSetChanged();
		/* 将adapter绑定给listview */
		listView.setAdapter(simpleAdapter);

	}
}
