/*
 * Builds a vessel lookup form with four inputs: English name, Chinese name, code and a voyage
 * field that can also be filled from a picker result. On the button, it requires at least one
 * input and queries ShipService on a worker thread for the first page of up to 10 matches.
 * mHandler then either shows a toast or opens EDIVesselCodeListViewActivity, passing the page and
 * the four query strings.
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
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.CodeVesselCodeWqo;
import com.evnefen.ediapp.service.ShipService;
import com.evnefen.framework.utils.Page;

import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edivessel_code)
public class EDIVesselCodeActivity extends BaseActivity {

    @ViewInject(R.id.edivesselcode_vesselNameE)
    private EditText vesselNameE;

    @ViewInject(R.id.edivesselcode_vesselNameC)
    private EditText vesselNameC;

    @ViewInject(R.id.edivesselcode_uncode)
    private EditText uncode;

    @ViewInject(R.id.edivesselcode_hh)
    private EditText hh;

    /**
     * These hold the field text captured at click time; the worker thread reads them and mHandler
     * forwards them as extras.
     */
    private String vesselNameEText;
    private String vesselNameCText;
    private String uncodeText;
    private String hhText;
    /**
     * Split of a picked voyage value; it is reset to two empty strings when the voyage field is
     * blank.
     */
    private String[] result_valueList;
    private String vesselId;

    private ProgressDialog progressDialog = null;

    private List<CodeVesselCodeWqo> item = null;
    private Long totalpage;
    private HashMap<String, Object> map = new HashMap<String, Object>();
    /**
     * Written by the worker thread on a non-empty result and read by mHandler's case 1.
     */
    private Page<CodeVesselCodeWqo> resultPage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
        ViewUtils.inject(this);
        
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle("船舶资料查询");
        keyboardHide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            data.getStringExtra("result");
        }
        if (requestCode == 1002 && resultCode == 1003) {
            data.getStringExtra("result");
        }
        // Expects text such as "A/B-C": parts becomes ["A","B-C"], result_valueList becomes
        // ["B","C"], and the voyage field shows "A/B".
        if (requestCode == 2000 && resultCode == 2001) {
            String vesselString = data.getStringExtra("result");
            String[] parts = vesselString.split("/");
            result_valueList = parts[1].split("-");
            hh.setText(parts[0] + "/" + result_valueList[0]);
        }
    }

    @OnClick(R.id.ediservice_ensureinfo)
    public void btnOnClick(View view) {
        keyboardHide();
        vesselNameEText = vesselNameE.getText().toString();
        vesselNameCText = vesselNameC.getText().toString();
        uncodeText = uncode.getText().toString();
        hhText = hh.getText().toString();
        // The search needs at least one of the four inputs; if all are empty, it shows a toast and
        // starts no query.
        if (TextUtils.isEmpty(vesselNameC.getText())&&TextUtils.isEmpty(vesselNameE.getText())&&TextUtils.isEmpty(uncode.getText())&&TextUtils.isEmpty(hhText)) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_field_required_all), Toast.LENGTH_SHORT).show();
            return ;
        }

        // Clears any split left over from an earlier picker result once the voyage field is blank.
        if (TextUtils.isEmpty(hhText)) {
            result_valueList = new String[2];
            result_valueList[0] = "";
            result_valueList[1] = "";
        }
        //加载中对话框
        progressDialog = ProgressDialog.show(EDIVesselCodeActivity.this, "",
                getString(R.string.loadings), true);
        new Thread() {
            @Override
            public void run() {
                getResultInfo();
            }
        }.start();
    }

    /**
     * Runs on the worker thread. It upper-cases every input and requests page 0 with size 10,
     * passing an empty string as the fourth argument. An exception and an empty page both end in
     * the else branch, so either case sends what 0 with result_empty.
     */
    public void getResultInfo() {
        Page<CodeVesselCodeWqo> page = null;
        int flag = 0;
        String resultData = "";
        try {
            ShipService shipService = new ShipService(app);
            page = shipService.getCodeVesselCodeByPage(uncodeText.toUpperCase(),
                    vesselNameCText.toUpperCase(), vesselNameEText.toUpperCase(),
                    "", hhText.toUpperCase(), 0, 10);
        } catch (Exception e) {
            resultData = getString(R.string.result_error);
        }
        if (page != null && page.getResult().size() != 0) {
            flag = 1;
            resultPage =page;
            resultData = getString(R.string.result_success);
        } else {
            resultData = getString(R.string.result_empty);
        }
        mHandler.obtainMessage(flag, resultData).sendToTarget();
    }

    /**
     * Created on the UI thread, so it can dismiss the dialog and start activities; case 1 sends
     * the page together with the query strings so the next screen receives the same criteria.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            Intent intent;
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplication(), msg.obj.toString(),Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    intent = new Intent();
                    intent.setClass(EDIVesselCodeActivity.this,
                            EDIVesselCodeListViewActivity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("resultPage", resultPage);
                    extras.putString("vesselNameE", vesselNameEText);
                    extras.putString("vesselNameC", vesselNameCText);
                    extras.putString("hh", hhText);
                    extras.putString("unCode", uncodeText);
                    intent.putExtras(extras);
                    startActivityForResult(intent, 0);
                    break;
            }
        }
    };

}
