/*
 * Collects a vessel name and an optional voyage, runs the vessel-history query on a background
 * thread, and opens the result list when rows come back. Tapping the name field starts the picker
 * with request code 2004. A picker result of 2005 fills the field as "English-Chinese" and shows
 * the clear button. The search button checks the name, shows a progress dialog and starts a thread
 * that calls getResultInfo, which posts what 0 or 1 with a message string to mHandler. The handler
 * dismisses the dialog and either shows a toast or passes resultPage to
 * EDIVslhstrinfoListActivity.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.OnesiteCbosVslhstrinfo;
import com.evnefen.ediapp.service.ShipService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询船舶历史界面
 */
@ContentView(R.layout.activity_vslhstrinfo)
public class EDIVslhstrinfoActivity extends BaseActivity {
    @ViewInject(R.id.vslhstrinfo_shipname)
    private EditText shipname;
    @ViewInject(R.id.vslhstrinfo_voyage)
    private EditText voyage;
    @ViewInject(R.id.imageButton23)
    private ImageButton clearButton;

    /**
     * Shown by btnOnClick and dismissed by mHandler, so each query shows one dialog until its
     * message arrives.
     */
    private ProgressDialog progressDialog = null;
    private ArrayList<HashMap<String, Object>> item = null;
    private HashMap<String, String> map = new HashMap<String, String>();
    /**
     * Written by the worker thread, then read by mHandler only after a what-1 message, so it is
     * set before the list screen opens.
     */
    private List<OnesiteCbosVslhstrinfo> resultPage = null; //返回结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //充载Activity
        ExitApplication.getInstance().addActivity(this);
        //自动将xml中widget绑定到成员变量，替换findViewById
        ViewUtils.inject(this);

        final ActionBar bar = getActionBar();
        //隐藏logo
        bar.setDisplayUseLogoEnabled(false);
        //隐藏图标 隐藏返回按钮&logo
        bar.setDisplayShowHomeEnabled(false);
        //设置标题
        bar.setTitle("船舶历史信息");
        //软键盘隐藏
        keyboardHide();
        // 初始化基础名码
        map = new Content().portMap;
    }

    //点击查询文字Edit框跳到选择界面
    @OnClick(R.id.vslhstrinfo_shipname)
    public void vslhstrinfo_shipnameOnClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, EDIVslhstrinfoVesselPickerActivity.class);
        // Request code 2004 is the one onActivityResult checks, and the picker answers with result
        // code 2005.
        startActivityForResult(intent, 2004);
    }

    //删除输入框内容
    @OnClick(R.id.imageButton23)
    public void imageOnClick(View v) {
        // Only a non-empty field is cleared, and the clear button becomes visible again only when
        // a picker result arrives.
        if (!TextUtils.isEmpty(shipname.getText())) {
            shipname.setText("");
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // Leaving the picker with back gives RESULT_CANCELED and no data intent, so both codes
        // must match before dataIntent is read.
        if (requestCode == 2004 && resultCode == 2005) {
            String data = dataIntent.getStringExtra("result");
            shipname.setText(data);//输入框赋值
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn)
    public void btnOnClick(View v) {
        //软键盘隐藏
        keyboardHide();
        //必要查询条件
        if (TextUtils.isEmpty(shipname.getText().toString())) {
            // Only the vessel name is required; an empty voyage is passed on to the service as an
            // empty string.
            Toast.makeText(getApplication(), "请输入必要查询条件", Toast.LENGTH_SHORT).show();
            return;
        }

        //获取服务器数据框
        progressDialog = ProgressDialog.show(this, "", getString(R.string.loadings), true);
        // The query runs off the main thread, and its result comes back through mHandler, which
        // also dismisses the dialog.
        new Thread() {
            public void run() {
                getResultInfo();
            }
        }.start();
    }

    //判断服务器数据并返回
    public void getResultInfo() {
        List<OnesiteCbosVslhstrinfo> list = null;
        // flag becomes the message's what: 0 shows the message as a toast, and 1 opens the list
        // screen.
        int flag = 0;
        String message = "";
        try {
            // names[0] is the English name and names[1] the Chinese name, in the order the picker
            // joins them.
            String[] names = shipname.getText().toString().split("-");
            ShipService shipService = new ShipService(app);
            list = shipService.getOnesiteCbosVslhstrinfo(names[0], names[1], voyage.getText().toString());
        } catch (Exception e) {
            message = getString(R.string.result_error);
        }

        // 判断是否存在，给出正确或如下提示
        if (list == null || list.size() == 0) {
            // A null list and an empty list both give flag 0 with the result_empty text.
            flag = 0;
            message = getString(R.string.result_empty);
        } else {
            // resultPage is set only on success, and before the message is sent.
            this.resultPage = list;
            flag = 1;
            message = getString(R.string.result_success);
        }

        mHandler.obtainMessage(flag, message)
                .sendToTarget();
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views and the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            //返回0数据不存在
            if (msg.what == 0) {
                Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
            }
            //返回1进入查表
            if (msg.what == 1) {
                Intent intent = new Intent();
                intent.setClass(EDIVslhstrinfoActivity.this, EDIVslhstrinfoListActivity.class);
                Bundle bundle = new Bundle();
                // The rows travel as a Serializable extra under "resultPage", the key the list
                // screen reads back.
                bundle.putSerializable("resultPage", (Serializable) EDIVslhstrinfoActivity.this.resultPage);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        }
    };
}
