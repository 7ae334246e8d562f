/*
 * Shows, as a list, the trace steps that the export and import trace search screens pass in.
 * onCreate sets the action bar title from the "title" extra and calls initListView. initListView
 * reads the "result" extra and turns each trace node into a row map for EDICtnTraceAdapter.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.ediapp.adapter.EDICtnTraceAdapter;
import com.evnefen.ediapp.model.TraceInfoDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_edi_ctn_trace_listview)
public class EDITraceEListViewActivity extends BaseActivity {

	// 获取listView组件
	@ViewInject(R.id.edi_ctn_trace_listView)
	private ListView listView;

	private ProgressDialog progressDialog = null;
	// listView Adapter for listView
	private EDICtnTraceAdapter myAdapter = null;
	/**
	 * One map per trace node, with the keys status, content, location and remark; it stays null
	 * when the intent carries no result.
	 */
	private List<Map<String, Object>> item = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		// 设置ActionBar
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getIntent().getStringExtra("title"));

		// 显示listView跟踪信息
		initListView();

	}

	private void initListView() {
		Intent intent = this.getIntent();
		TraceInfoDto result = (TraceInfoDto) intent
				.getSerializableExtra("result");

		if (result != null) {
			item = new ArrayList<Map<String, Object>>();
			// The loop reads getTraceinfo() on every pass, so the row order follows the node order
			// in the DTO.
			for (int i = 0; i < result.getTraceinfo().size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				// The status cell joins the node description and date with four spaces; for
				// example, "LOAD" and "10:00" give "LOAD    10:00".
				map.put(
						"status",
						result.getTraceinfo().get(i).getNodeDesc()+"    "
								+ result.getTraceinfo().get(i).getNodeDate());
				// Content, location and remark are copied as they are, nulls included.
				map.put("content", result.getTraceinfo().get(i).getNodeContent());
				map.put("location", result.getTraceinfo().get(i).getNodeLocation());
				map.put("remark", result.getTraceinfo().get(i).getNodeRemark());
				item.add(map);
			}
		}
		// The adapter is created and set even when item is null.
		myAdapter = new EDICtnTraceAdapter(EDITraceEListViewActivity.this, item);
		listView.setAdapter(myAdapter);
	}

}
