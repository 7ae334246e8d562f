/*
 * Query screen for transfer protocols with message type, sender and receiver fields. onCreate
 * injects views, sets the title and builds a port adapter from Content's lists. A search click
 * copies the three field texts, shows a loading dialog and runs getResultInfo on a worker thread.
 * getResultInfo posts what 0 with a fixed message, so mHandler dismisses the dialog and shows it
 * as a toast.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.EdiCusmov;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_transfer_protocol)
public class TransferProtocolActivity extends BaseActivity {

    /**
     * Created in btnOnClick and dismissed by mHandler; the handler assumes it was shown first.
     */
    private ProgressDialog progressDialog = null;

    private ArrayList<HashMap<String, Object>> item = null;

    /**
     * Replaced in onCreate by Content's portMap.
     */
    private HashMap<String, String> map = new HashMap<String, String>();

    /**
     * Passed as the "resultPage" extra by handler case 1; no shown code assigns it.
     */
    private Page<EdiCusmov> resultPage = null;

    @ViewInject(R.id.transferProtocol_messageType)
    private EditText messageType;

    @ViewInject(R.id.transferProtocol_sender)
    private EditText sender;

    @ViewInject(R.id.transferProtocol_receiver)
    private EditText receiver;

    /**
     * Copied on the UI thread so that the handler can send them as query extras.
     */
    String messageTypeText = "";
    String senderText = "";
    String receiverText = "";

    /**
     * Registers with ExitApplication, removes the logo and home icon, and sets a fixed title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
        ViewUtils.inject(this);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle("传输协议");

        // 初始化
        keyboardHide();

        // The port list and map both come from a new Content instance.
        Content content = new Content();

        List<String> list = content.portSelectList;

        map = content.portMap;

        // 场站下拉列表
        ArrayAdapter<String> portAdapter = new ArrayAdapter<String>(
                this, R.layout.spinner, list);

        // Sets the standard platform dropdown row for the port adapter.
        portAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    }

    /**
     * 查询按钮
     */
    @OnClick(R.id.tranferProtocol_searchBtn)
    public void btnOnClick(View view) {

        // 隐藏键盘
        keyboardHide();

        // Empty fields are not rejected; the strings are read as they are.
        messageTypeText = messageType.getText().toString();
        senderText = sender.getText().toString();
        receiverText = receiver.getText().toString();

        // 定义进度条实例，显示加载时的旋转标志
        progressDialog = ProgressDialog.show(this, "",
                getString(R.string.loadings), true);

        /* 开启一个新线程服务端获取数据 */
        new Thread() {
            public void run() {
                getResultInfo();
            }
        }.start();
    }

    /**
     * 传输协议查询方法
     */
    public void getResultInfo() {

        // The try body assigns a fixed text, and the catch falls back to result_error.
        String msgStr = "";

        try {

            msgStr = "功能开发中……";

        } catch (Exception e) {
            msgStr = getString(R.string.result_error);
        }

        // Always sends what 0, which mHandler shows as a long toast.
        mHandler.obtainMessage(0, msgStr).sendToTarget();
    }

    // 定义Handler对象
    private Handler mHandler = new Handler() {
        // 当有消息发送出来的时候就执行Handler的这个方法
        @Override
        public void handleMessage(Message msg) {
            // 处理UI
            progressDialog.dismiss();

            // Dismisses the dialog, then either shows msg.obj as a long toast (0) or starts a
            // result activity (1).
            switch (msg.what) {
                case 0:
                    Toast.makeText(getApplication(),
                            msg.obj.toString(), Toast.LENGTH_LONG).show();
                    break;

                case 1:

                    // 跳转至查询结果显示页面
                    Intent intent = new Intent();

                    Bundle queryResult = new Bundle();

                    // Case 1 puts resultPage and the three query texts into a Bundle under the
                    // keys "resultPage", "messageType", "sender" and "receiver".
                    queryResult.putSerializable("resultPage", resultPage);
                    queryResult.putString("messageType", messageTypeText);
                    queryResult.putString("sender", senderText);
                    queryResult.putString("receiver", receiverText);

                    intent.putExtras(queryResult);

                    startActivityForResult(intent, 0);
                    break;
            }
        }
    };
}
