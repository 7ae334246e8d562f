/*
 * Changes the logged-in user's password. A button click hides the keyboard and calls
 * updatePassword, which rejects the guest account, empty fields and mismatched entries before
 * starting a worker thread. modifyPassword sends the change through UserService, which returns a
 * status string and a message. On success it stores the MD5 of the new password in the user info,
 * and it posts the result to mHandler, which closes the dialog and shows the message.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.service.UserService;
import com.evnefen.base.util.Md5Util;

/**
 * The layout is bound by ContentView, and the fields are injected by ViewUtils.inject in onCreate.
 */
@ContentView(R.layout.activity_password_modify_new)
public class PasswordModifyActivity extends BaseActivity {

    @ViewInject(R.id.passwordModify_Btn)
    private Button saveBtn;

    @ViewInject(R.id.passwordModify_oldPassword)
    private EditText oldPasswordView;

    @ViewInject(R.id.passwordModify_newPassword)
    private EditText newPasswordView;

    @ViewInject(R.id.passwordModify_reNewPassword)
    private EditText reNewpasswordView;

    /**
     * The input text is copied here on the UI thread so that the worker thread reads these
     * strings, not the EditText views.
     */
    String oldPassword = "";
    String newPassword = "";
    String reNewPassword = "";

    // 进度条实例
    private ProgressDialog progressDialog;

    /**
     * Registers with ExitApplication and removes the logo and home icon from the action bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
        ViewUtils.inject(this);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        getActionBar().setTitle(getString(R.string.btn_modifyPassword));
    }

    public void updatePassword() {

        keyboardHide();

        oldPassword = oldPasswordView.getText().toString();
        newPassword = newPasswordView.getText().toString();
        reNewPassword = reNewpasswordView.getText().toString();

        // The check ignores case, so any spelling of the guest id is blocked before validation.
        if (app.getUserInfo().getUserId().toUpperCase().equals("GUEST")) {

            Toast.makeText(getApplication(), "GUEST用户密码不可修改", Toast.LENGTH_SHORT)
                    .show();

            return;
        }

        // Validation order is: all three fields filled, then new and repeated password equal; only
        // after both pass is the request started.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)
                || TextUtils.isEmpty(reNewPassword)) {

            Toast.makeText(getApplication(), getString(R.string.error_field_required_all), Toast.LENGTH_SHORT)
                    .show();

            return;

        } else if (!newPassword.equals(reNewPassword)) {

            Toast.makeText(getApplication(), getString(R.string.passwordIsNotSame), Toast.LENGTH_SHORT)
                    .show();

            return;
        } else {

            // 定义进度条实例，显示加载时的旋转标志
            progressDialog = ProgressDialog.show(this, "",
                    getString(R.string.loadings), true);

            // 当返回键被按下时进度条退出
            progressDialog.setCancelable(true);

            /* 开启一个新线程向服务端提交密码修改 */
            new Thread() {

                @Override
                public void run() {

                    modifyPassword();
                }
            }.start();
        }
    }

    /**
     * Runs on the worker thread started by updatePassword. results[0] is the status string and
     * results[1] the server message.
     */
    public void modifyPassword() {

        // Starts as "false", so a thrown exception takes the failure path.
        String status = "false";
        String returnMsg;

        int what = 0;

        try {

            String[] results = new UserService(app).updateUserPassword(app.getUserInfo().getUserId(),
                    oldPassword, newPassword, null, null, app.getSessionId());

            status = results[0];
            returnMsg = results[1];

        } catch (Exception e) {

            // An empty message does not start with the prefix checked below, so the error is sent
            // as an empty text.
            returnMsg = "";
        }
        if (status.equals("true")) {

            // The new password is stored only as an MD5 of its default-charset bytes.
            String md5 = Md5Util.getMD5(newPassword.getBytes());
            app.getUserInfo().setPassword(md5);
            returnMsg = "修改成功";
            what = 1;

        } else if (returnMsg.startsWith("用户名")) {

            // A server message starting with that prefix is replaced by a wrong-old-password text.
            returnMsg = "旧密码输入错误";
        }

        // what is 1 on success and 0 otherwise; the text goes in obj for the toast.
        mHandler.obtainMessage(what, returnMsg).sendToTarget();

    }

    @OnClick(R.id.passwordModify_Btn)
    public void onClickBtn(View view) {

        // The keyboard is hidden here and again at the start of updatePassword.
        keyboardHideByButton();
        updatePassword();
    }

    // 定义Handler对象
    private Handler mHandler = new Handler() {

        // 当有消息发送出来的时候就执行Handler的这个方法
        @Override

        public void handleMessage(Message msg) {

            // 处理UI
            progressDialog.dismiss();

            // Both outcomes dismiss the dialog and show msg.obj as a short toast; what only tells
            // them apart.
            switch (msg.what) {

                case 1:
                    Toast.makeText(getApplication(), msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();

                    break;
                case 0:
                    Toast.makeText(getApplication(), msg.obj.toString(),
                            Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    };
}
