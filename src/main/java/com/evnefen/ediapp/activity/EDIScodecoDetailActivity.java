/*
 * Shows one container gate-in/gate-out record that arrives through the Intent and, on request, the
 * bills of lading attached to it. getResultInfo reads parallel label and value arrays from the
 * Intent, fills the top ListView and a fixed set of text views, and hides the bill button when no
 * bill number was passed. A click on that button opens a progress dialog and runs getResultDetail
 * on a worker thread. That method converts the service result into string rows and hands them to
 * mHandler, which runs on the main thread, closes the dialog and either shows a toast or opens
 * CommonDetailListViewActivity.
 */
package com.evnefen.ediapp.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.EdiScodecoBl;
import com.evnefen.ediapp.service.ContainerService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout is applied by xUtils from this annotation when ViewUtils.inject runs in onCreate, not
 * by a setContentView call.
 */
@ContentView(R.layout.activity_ediscodeco_detail)
public class EDIScodecoDetailActivity extends BaseActivity {

    @ViewInject(R.id.edi_scodeco_detail_top_listview)
    private ListView topListView;
    // 第一个ListView 展示数据的适配
    private SimpleAdapter topListViewSimpleAdapter;
    /**
     * These are parallel arrays: the label at index i pairs with the content at the same index, so
     * each content array must be at least as long as its label array.
     */
    String[] topLabelArray;
    String[] topContentArray;
    String[] buttomLabelArray;
    String[] buttomContentArray;
    /**
     * 按钮查看提单信息
     */
    @ViewInject(R.id.buttonblno)
    private Button buttonBlno;
    @ViewInject(R.id.msgReceiveTimeValue1)
    private TextView msgReceiveTimeValue;
    @ViewInject(R.id.inGateValue2)
    private TextView inGateTimeValue;
    @ViewInject(R.id.directsval)
    private TextView directValue;
    @ViewInject(R.id.scodeco_matouvalue)
    private TextView terminalValue;
    @ViewInject(R.id.scodeco_dlportcode)
    private TextView dlPortCodeValue;
    @ViewInject(R.id.scodeco_ctnsizetype)
    private TextView ctnSizeTypeValue;
    @ViewInject(R.id.scodeco_sealno)
    private TextView sealNoValue;
    @ViewInject(R.id.scodeco_ctnstatus)
    private TextView ctnStatusValue;
    @ViewInject(R.id.scodeco_ctngrassweight)
    private TextView ctnGrossWeightValue;
    @ViewInject(R.id.scodeco_ctnoperatorcode)
    private TextView ctnOperatorCodeValue;
    /**
     * 第一个ListView 展示数据的源
     */
    private List<HashMap<String, Object>> topRows = new ArrayList<HashMap<String, Object>>();
    /**
     * 第二个ListView 展示数据的源
     */
    private List<HashMap<String, String>> bottomRows = new ArrayList<HashMap<String, String>>();
    /**
     * 提单详细信息
     */
    private List<EdiScodecoBl> resultPage = null;
    /**
     * 提单详细信息数组
     */
    private List<String[]> resultPageArray = null;
    /**
     * 等待图标
     */
    private ProgressDialog progressDialog = null;
    /**
     * blNo only decides whether the bill button is shown; the bill query itself is keyed by id.
     */
    String blNo = "";
    String id;

    /**
     * 处理提单查询结果的 Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The Handler is created without a Looper argument while the activity is constructed on
        // the main thread, so messages from the worker are handled where views and dialogs may be
        // touched. what 0 carries a text to toast; what 1 means resultPageArray is ready.
        public void handleMessage(Message msg) {
            // progressDialog is assigned in buttonBlnoOnclick before the worker starts, so it
            // exists when any message arrives; dismissing it first closes it on both outcomes.
            progressDialog.dismiss();
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    Intent intent = new Intent();
                    intent.setClass(EDIScodecoDetailActivity.this, CommonDetailListViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The list travels in the Bundle as Serializable, which holds because
                    // BLRefactor builds an ArrayList.
                    bundle.putSerializable("resultPage", (Serializable) resultPageArray);
                    bundle.putString("title", "进出门详细信息");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 0);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before getResultInfo writes into any @ViewInject field, and it also
        // wires buttonBlnoOnclick through @OnClick.
        ViewUtils.inject(this);
        ExitApplication.getInstance().addActivity(this);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        //设置title名称
        actionBar.setTitle(getString(R.string.cusCtrlDetail));
        // 软键盘隐藏
        keyboardHide();

        // 初始化
        initListView();
    }

    public void initListView() {
        //获取结果
        getResultInfo();
    }

    public void getResultInfo() {
        Intent intent = getIntent();
        topLabelArray = intent.getStringArrayExtra("topLabelArray");
        topContentArray = intent.getStringArrayExtra("topContentArray");
        buttomLabelArray = intent.getStringArrayExtra("buttomLabelArray");
        buttomContentArray = intent.getStringArrayExtra("buttomContentArray");
        String title = (String) intent.getSerializableExtra("title");
        blNo = intent.getStringExtra("blNo");
        id = intent.getStringExtra("id");

        // 设置title名称
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(title);

        // 提单号为空
        if (blNo.equals("")) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            buttonBlno.setVisibility(View.INVISIBLE);
        }

        //赋值头部 ListView topRows 赋值
        if (topLabelArray.length > 0) {

            topRows = new ArrayList<HashMap<String, Object>>();

            // Each row map uses the same keys handed to the SimpleAdapter below, which binds
            // topLabel and topValue to the two text views of the row layout.
            for (int i = 0; i < topLabelArray.length; i++) {
                HashMap<String, Object> topRow = new HashMap<String, Object>();
                topRow.put("topLabel", topLabelArray[i]);
                topRow.put("topValue", topContentArray[i]);
                topRows.add(topRow);
            }
        }

        // 赋值底部 ListView bottomRows 赋值
        if (buttomLabelArray.length > 0) {

            bottomRows = new ArrayList<HashMap<String, String>>();

            for (int i = 0; i < buttomLabelArray.length; i++) {
                HashMap<String, String> bottomRow = new HashMap<String, String>();
                bottomRow.put("buttomLabel", buttomLabelArray[i]);
                bottomRow.put("buttomValue", buttomContentArray[i]);

                bottomRows.add(bottomRow);
            }
        }

        // 第一个ListView 展示数据的适配
        topListViewSimpleAdapter = new SimpleAdapter(EDIScodecoDetailActivity.this, topRows, R.layout.custom_edi_detail_top_listview,
                new String[]{"topLabel", "topValue"}, new int[]{R.id.common_detail_listview_top_label,
                R.id.common_detail_listview_top_value});

        // 刷新适配
        topListViewSimpleAdapter.notifyDataSetChanged();
        topListView.setAdapter(topListViewSimpleAdapter);
        /* 禁止第一个 listview 滑动 */
        topListView.setEnabled(false);

        // Values are read by fixed position in the order the list screen builds them: 0 receive
        // time, 1 gate-in time, 2 direction, 4 terminal code, 5 discharge port, 6 size type, 7
        // seal, 8 status, 9 gross weight, 10 operator. Index 3 holds the bill number, which only
        // drives the button, so the array needs at least 11 entries.
        msgReceiveTimeValue.setText(buttomContentArray[0]);
        inGateTimeValue.setText(buttomContentArray[1]);
        directValue.setText(buttomContentArray[2]);

        Map<String, String> portNameMap = new Content().map;
        // The terminal code is shown through the name map from Content; a code missing from the
        // map gives null from get, and the TextView then shows empty text.
        terminalValue.setText(portNameMap.get(buttomContentArray[4]));

        dlPortCodeValue.setText(buttomContentArray[5]);
        ctnSizeTypeValue.setText(buttomContentArray[6]);
        sealNoValue.setText(buttomContentArray[7]);
        Map<String, String> ctnStatusMap = new Content().ctnStatusMap;
        // The status code is translated the same way through ctnStatusMap.
        ctnStatusValue.setText(ctnStatusMap.get(buttomContentArray[8]));

        ctnGrossWeightValue.setText(buttomContentArray[9]);
        ctnOperatorCodeValue.setText(buttomContentArray[10]);
    }

    /**
     * 提单查看button事件
     *
     * @param v 被点击的按钮
     */
    @OnClick(R.id.buttonblno)
    public void buttonBlnoOnclick(View v) {
        // 等待
        progressDialog = ProgressDialog.show(EDIScodecoDetailActivity.this, "",
                getString(R.string.loadings), true);

        // 新开一个线程查询数据
        new Thread() {
            @Override
            public void run() {
                // The service call runs on this thread rather than the main thread; its outcome
                // reaches the UI only as mHandler messages.
                getResultDetail();
            }
        }.start();
    }

    /**
     * 获取提单详细信息
     */
    public void getResultDetail() {
        // This local shadows the field, so the field is overwritten only when a non-empty result
        // comes back.
        List<EdiScodecoBl> resultPage = null;
        try {
            resultPage = new ContainerService(app).getEdiScodecoBl(id);
        } catch (Exception ex) {
            String err = this.getString(R.string.result_error);
            resultPage = null;
        }
        // A thrown exception, a null list and an empty list all end in the same what 0 message
        // carrying the empty-result text.
        if (resultPage == null || resultPage.size() == 0) {
            mHandler.obtainMessage(0, this.getString(R.string.result_empty)).sendToTarget();
        } else {
            // resultPageArray is filled before message 1 is sent, so the handler finds it ready
            // when it builds the Intent.
            this.resultPage = resultPage;
            // 设置格式信息
            resultPageArray = BLRefactor(this.resultPage);

            // 通知主线程显示结果
            mHandler.obtainMessage(1, this.getString(R.string.result_success)).sendToTarget();
        }
    }

    /**
     * 提单列表数据刷新格式
     *
     * @param resultPage 提单列表
     */
    public List<String[]> BLRefactor(List<EdiScodecoBl> resultPage) {
        // Row 0 is a header with five column titles, and each bill adds one row in the same column
        // order. For example, two bills give three rows, and an empty list yields only the header.
        List<String[]> resultPageArray = new ArrayList<String[]>();

        // 表头
        String[] blObj1 = {"提单号", "件数", "货毛重", "货尺寸", "货名"};
        resultPageArray.add(blObj1);

        if (resultPage.size() > 0) {
            for (int i = 0; i < resultPage.size(); i++) {
                String blNo = resultPage.get(i).getBlNo();
                String numbersOfPackages = resultPage.get(i).getNumbersOfPackages();
                String cargoGrossWeight = resultPage.get(i).getCargoGrossWeight();
                String cargoMeasurement = resultPage.get(i).getCargoMeasurement();
                String cargoTypeCode = resultPage.get(i).getCargoTypeCode();
                String[] blObj = {blNo, numbersOfPackages, cargoGrossWeight, cargoMeasurement, cargoTypeCode};
                resultPageArray.add(blObj);
            }
        }
        return resultPageArray;
    }
}
