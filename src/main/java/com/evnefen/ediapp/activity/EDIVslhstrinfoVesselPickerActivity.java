/*
 * Loads the vessel names in the background, lets the user narrow them by typing, and returns the
 * tapped vessel to the caller. initListView shows a progress dialog, starts a thread running
 * getResultInfo, and installs the click and text listeners. getResultInfo fills list and posts
 * what 1 on success, or 0 with an error text, to mHandler. mHandler then builds item and the
 * SimpleAdapter on the main thread. Typing rebuilds item in place from list, and a tap joins the
 * row's English and Chinese names with "-" and finishes with result code 2005.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.OnesiteCbosVslhstrinfo;
import com.evnefen.ediapp.service.ShipService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 船名查询列表组件界面
 */
@ContentView(R.layout.activity_vessel_picker)
public class EDIVslhstrinfoVesselPickerActivity extends BaseActivity {
    @ViewInject(R.id.vessel_picker_listview)
    private ListView listView;
    @ViewInject(R.id.searchField)
    private EditText searchField;

    private ProgressDialog progressDialog = null;
    /**
     * Stays null until the load succeeds, which keeps the text watcher from filtering before any
     * data exists. The adapter holds this same list object, so later changes are made in place.
     */
    private ArrayList<HashMap<String, Object>> item = null;
    private HashMap<String, String> map = new HashMap<String, String>();
    /**
     * Written by the worker thread in getResultInfo and read on the main thread once mHandler gets
     * the message. The filter uses it as the unfiltered source.
     */
    private List<OnesiteCbosVslhstrinfo> list = null;//返回结果
    private SimpleAdapter simpleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自动将xml中widget绑定到成员变量，替换findViewById
        ViewUtils.inject(this);
        //充载Activity
        ExitApplication.getInstance().addActivity(this);

        final ActionBar bar = getActionBar();
        //隐藏logo
        bar.setDisplayUseLogoEnabled(false);
        //隐藏图标 隐藏返回按钮&logo
        bar.setDisplayShowHomeEnabled(false);
        //设置标题
        bar.setTitle("船舶历史查询－获取船名");

        initListView();
    }

    public void initListView() {
        progressDialog = ProgressDialog.show(this, "", getString(R.string.loadings), true);
        new Thread() {
            public void run() {
                getResultInfo();
            }
        }.start();
        // Names are read from the tapped row's views, so a filtered list returns the name shown in
        // that row, not the entry at the same index in list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView englishNameView = (TextView) view.findViewById(R.id.listView_mainInfo_left);
                TextView chineseNameView = (TextView) view.findViewById(R.id.listView_mainInfo_right);
                TextView subText = (TextView) view.findViewById(R.id.listView_subInfo_label);
                // 返回"英文船名-中文船名"
                String data = englishNameView.getText() + "-" + chineseNameView.getText();
                Intent intent = new Intent();
                intent.putExtra("result", data);
                // 2005 is the result code the query screen checks together with its request code
                // 2004.
                EDIVslhstrinfoVesselPickerActivity.this.setResult(2005, intent);
                EDIVslhstrinfoVesselPickerActivity.this.finish();
            }
        });

        // 为搜索框添加监听事件
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            //监测何时输入了文字或已删除文字
            @Override
            public void afterTextChanged(Editable s) {
                // Filters item on the typed text; a cleared field matches every row again.
                if (item != null && list != null) {
                    // Cleared rather than replaced, because simpleAdapter holds this list object
                    // and would not show a new one.
                    item.clear();
                    for (int i = 0; i < list.size(); i++) {
                        // Rows with either name null are skipped, including the blank entry that
                        // getResultInfo appends.
                        if (list.get(i).getVesselNamee() == null
                                || list.get(i).getVesselNamec() == null
                                ) {
                            continue;
                        }
                        // The typed text is upper-cased before matching, so typing abc finds an
                        // English name containing ABC. Either name matching as a plain substring
                        // keeps the row.
                        if ((list.get(i).getVesselNamee().contains(s.toString().toUpperCase())
                                || list.get(i).getVesselNamec().contains(s.toString().toUpperCase()))
                                ) {
                            //SimpleAdapter支持的结构
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("mainInfoLeft", list.get(i).getVesselNamee());
                            map.put("mainInfoRight", list.get(i).getVesselNamec());
                            map.put("subInfo1", null);
                            map.put("subInfo2", "");
                            item.add(map);
                        }
                    }
                    //数据已经改变，提示adapter进行数据更新
                    simpleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //判断服务器数据并返回
    public void getResultInfo() {
        int flag = 0;
        // Reset before the query, so a failure inside the service call leaves an empty list rather
        // than an earlier one.
        list = new ArrayList<OnesiteCbosVslhstrinfo>();
        String message = "";
        try {
            ShipService shipService = new ShipService(app);
            list = shipService.getUnvessel();

            // Appends a blank entry after the fetched rows; both of its names are null, so the
            // filter skips it.
            list.add(new OnesiteCbosVslhstrinfo());
            // flag becomes 1 only after both the fetch and the append succeed.
            flag = 1;
            message = "查询成功";
        } catch (Exception e) {
            message = getString(R.string.result_error);
        }

        mHandler.obtainMessage(flag, message)
                .sendToTarget();
    }

    /**
     * Created with the activity on the main thread, so handleMessage may build the adapter and
     * touch listView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            //返回0查询失败
            if (msg.what == 0) {
                Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
            }
            //返回1显示查询条件中的船名
            if (msg.what == 1) {
                if (list != null && list.size() > 0) {
                    // item is first built here, and after this the text watcher only edits it in
                    // place.
                    item = new ArrayList<HashMap<String, Object>>();
                    for (int i = 0; i < list.size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        // 添加位置
                        map.put("mainInfoLeft", list.get(i).getVesselNamee());
                        map.put("mainInfoRight", list.get(i).getVesselNamec());
                        map.put("subInfo1", "");
                        map.put("subInfo2", "");
                        item.add(map);
                    }

                    // Keys map to view ids by index, and mainInfoLeft carries the English name,
                    // which the click listener reads back from listView_mainInfo_left.
                    simpleAdapter = new SimpleAdapter(
                            EDIVslhstrinfoVesselPickerActivity.this,
                            item,
                            R.layout.custom_edi_listview,
                            new String[] {"mainInfoLeft", "mainInfoRight", "subInfo1", "subInfo2"},
                            new int[] {R.id.listView_mainInfo_left,  R.id.listView_mainInfo_right, R.id.listView_subInfo_label, R.id.listView_subInfo_value}
                    );
                    listView.setAdapter(simpleAdapter);
                    simpleAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
