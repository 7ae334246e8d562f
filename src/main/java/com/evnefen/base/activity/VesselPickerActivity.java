/*
 * Lets the user pick a vessel and voyage from a list that can be filtered, and returns the choice
 * to the caller. onCreate passes the "flag" extra to a worker thread that loads the vessels and
 * appends one blank entry. mHandler then turns the vessels into adapter rows on the main thread.
 * The search box rebuilds those rows from the loaded list on each edit. Tapping a row finishes the
 * activity with result code 2001 and a "result" string.
 */
package com.evnefen.base.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.evnefen.base.util.LogUtil;
import com.evnefen.ediapp.model.CodeVoyageInfoWqo;
import com.evnefen.ediapp.service.ShipService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_vessel_picker)
public class VesselPickerActivity extends BaseActivity {
    @ViewInject(R.id.searchField)
    private EditText searchField;
    @ViewInject(R.id.vessel_picker_listview)
    private ListView listView;
    /**
     * Shown before loading starts; mHandler dismisses it whatever the outcome.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Backing list owned by simpleAdapter; the filter clears and refills this same list instead of
     * replacing it, so the adapter sees the change after notifyDataSetChanged. It stays null until
     * a load succeeds.
     */
    private ArrayList<HashMap<String, Object>> item = null;
    private HashMap<String, String> map = new HashMap<String, String>();
    private SimpleAdapter simpleAdapter;
    /**
     * Full loaded set, including the trailing blank entry; the filter reads it but never changes
     * it.
     */
    private List<CodeVoyageInfoWqo> list = null;
    /**
     * Passed unchanged to getVesselInfo to choose which vessels are loaded.
     */
    private String inputFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.inject(this);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        Intent intent = getIntent();
        inputFlag = intent.getStringExtra("flag");

        initListView();

    }

    /**
     * Loading starts before the listeners are attached, but both listeners tolerate an unfinished
     * load: the filter returns while item or list is null, and the list has no rows to click until
     * mHandler sets the adapter.
     */
    public void initListView() {
        progressDialog = ProgressDialog.show(this, "",
                getString(R.string.loadings), true);
        new Thread() {
            public void run() {
                getResultInfo();
            }
        }.start();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView mainInfo_left = (TextView) view.findViewById(R.id.listView_mainInfo_left);

                TextView mainInfo_right = (TextView) view.findViewById(R.id.listView_mainInfo_right);

                TextView subInfo_label = (TextView) view.findViewById(R.id.listView_subInfo_label);
                // The blank row added after the vessels picks nothing.
                if (mainInfo_left.getText().length() == 0)
                    return;

                // For example, left "ABC", right "001W" and label "V1" give "ABC/001W-V1"; the
                // label holds the vessel code placed under subInfo1.
                String result = mainInfo_left.getText() + "/" + mainInfo_right.getText() + "-" + subInfo_label.getText();
                Intent intent = new Intent();
                intent.putExtra("result", result);
                // 2001 is the result code the caller receives together with the "result" extra.
                VesselPickerActivity.this.setResult(2001, intent);
                VesselPickerActivity.this.finish();

            }
        });

        searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (item == null || list == null)
                    return;

                // Emptied first, so each edit filters from the full list rather than narrowing the
                // previous result.
                item.clear();

                for (int i = 0; i < list.size(); i++) {
                    // Matching uses the upper-cased input against the raw fields, so it is
                    // effectively case-insensitive only when the stored names and voyages are
                    // upper case. Rows with a null name or voyage are never shown while filtering; an
                    // empty field matches every other row.
                    if (list.get(i).getVesseletrim() != null && list.get(i).getVoyage() != null
                            && (list.get(i).getVesseletrim().contains(s.toString().toUpperCase()) || list.get(i).getVoyage().contains(s.toString().toUpperCase()))) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("mainInfoLeft", list.get(i).getVesseletrim());
                        map.put("mainInfoRight", list.get(i).getVoyage());
                        map.put("subInfo1", list.get(i).getVesselcode());
                        map.put("subInfo2", "");
                        item.add(map);
                    }
                    // Logs every row, matched or not, on each edit.
                    LogUtil.i("Tag", "第" + i + "行，船名：" + list.get(i).getVesseletrim());
                }
                simpleAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Runs on the worker thread started by initListView and reports through mHandler: what 1 with
     * a success text, or what 0 with the error string. If getVesselInfo throws, or returns null so
     * that add fails, flag stays 0 and the error is shown as a toast.
     */
    public void getResultInfo() {
        String message = "";
        Integer flag = 0;
        list = new ArrayList<CodeVoyageInfoWqo>();
        try {
            ShipService shipService = new ShipService(app);
            Log.i("inpurtFlag",inputFlag);
            list = shipService.getVesselInfo(inputFlag);
            CodeVoyageInfoWqo codeVoyageInfoWqo = new CodeVoyageInfoWqo();
            // This entry's null fields appear as empty text in its row, so the click listener
            // ignores that row.
            list.add(codeVoyageInfoWqo);
            flag = 1;
            message = "查询成功";

        } catch (Exception e) {
            message = getString(R.string.result_error);
        }
        mHandler.obtainMessage(flag, message).sendToTarget();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before branching, so neither a success nor an error leaves the dialog on
            // screen.
            progressDialog.dismiss();

            int flag = msg.what;

            switch (flag) {
                case 1:
                    if (list != null && list.size() > 0) {
                        item = new ArrayList<HashMap<String, Object>>();
                        for (int i = 0; i < list.size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("mainInfoLeft", list.get(i).getVesseletrim());
                            map.put("mainInfoRight", list.get(i).getVoyage());
                            map.put("subInfo1", list.get(i).getVesselcode());
                            map.put("subInfo2", "");
                            item.add(map);
                        }
                        // The four keys fill the four views in order; subInfo2 is always empty, so
                        // the sub-info value view stays blank.
                        simpleAdapter = new SimpleAdapter(VesselPickerActivity.this, item, R.layout.custom_edi_listview,
                                new String[]{"mainInfoLeft","mainInfoRight","subInfo1", "subInfo2"}, new int[]{
                                R.id.listView_mainInfo_left,
                                R.id.listView_mainInfo_right,
                                R.id.listView_subInfo_label,
                                R.id.listView_subInfo_value});
                        listView.setAdapter(simpleAdapter);
                        simpleAdapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(
                                VesselPickerActivity.this.getApplicationContext(),
                                "没有更多数据", Toast.LENGTH_SHORT);
                    }

                    break;

                case 0:
                    Toast.makeText(VesselPickerActivity.this.getApplication(),
                            msg.obj.toString(), Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };
}
