/*
 * Collects customs pass search criteria, runs the first-page query off the main thread and opens
 * the result list. The voyage comes from a picker activity (request 2000); its result string is
 * split into a display value for the field and a pair kept in result_valueList, and the clear
 * button resets both. btnOnClick requires at least one non-empty field, copies the inputs, shows a
 * progress dialog and runs getResultInfo on a new thread. getResultInfo posts to mHandler, which
 * dismisses the dialog and either shows a toast or starts EDICusPassListViewActivity with the page
 * and the criteria.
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
import com.evnefen.ediapp.model.EdiCustptr;
import com.evnefen.ediapp.service.CusService;
import com.evnefen.framework.utils.Page;

import java.util.HashMap;
import java.util.List;

/**
 * 注释：海关通行证EDI查询界面
 */
@ContentView(R.layout.activity_edicus_pass)
public class EDICusPassActivity extends BaseActivity {
	/*
	 * 定义控件
	 */
	@ViewInject(R.id.ediCusPass_ctnNo)
	private EditText ctnNo;
	@ViewInject(R.id.ediCusPass_billNo)
	private EditText billNo;
	@ViewInject(R.id.ediCusPass_passcode)
	private EditText passcode;
	@ViewInject(R.id.ediCusPass_voyage)
	private EditText voyage;
	@ViewInject(R.id.imageButton32)
	private ImageButton imageButton;
	private String ctnNoText;
	private String billNoText;
	private String passcodeText;
	private String voyageText;
	/**
	 * Element 0 is sent as the voyage and element 1 as unCode, both in the query and in the extras
	 * for the list screen.
	 */
	private String[] result_valueList;
	private Long totalpage;
	private ProgressDialog progressDialog = null;
	private List<EdiCustptr> item = null;
	private HashMap<String, Object> map = new HashMap<String, Object>();
	private Page<EdiCustptr> resultPage = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);
		// 设置ActionBar，不显示应用图标
		ActionBar actionBar = this.getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(this.getString(R.string.cusPassTitle));
		keyboardHide();

	}

	@OnClick(R.id.ediCusCmd_vessel)
	public void ediCusCmd_vesselOnClick(View view) {
		Intent intent = new Intent();
		// 指明当前Activity和需要启动的Activity
		intent.setClass(EDICusPassActivity.this,
				EDICusPassVesselPickerActivity.class);
		// 启动
		startActivityForResult(intent, 2000);
	}

	@OnClick(R.id.imageButton32)
	public void imageOnClick(View view) {
		if (!TextUtils.isEmpty(voyage.getText())) {
			voyage.setText("");
			// Clearing resets voyageText and result_valueList, so a later search doesn't reuse the
			// old voyage.
			voyageText = "";
			result_valueList = null;
			imageButton.setVisibility(View.GONE);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 根据上面发送过去的请求吗来区别
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request codes 1000 and 1002 only reveal the clear button; the returned string is not
		// stored.
		case 1000:
			if (resultCode == 1001) {
				data.getStringExtra("result");
				imageButton.setVisibility(View.VISIBLE);
			}
			break;
		case 1002:
			if (resultCode == 1003) {
				data.getStringExtra("result");
				imageButton.setVisibility(View.VISIBLE);
			}
			break;
		case 2000:
			if (resultCode == 2010) {
				String result = data.getStringExtra("result");
				// Example: a result of "A/B-C" shows "A/B" in the voyage field and stores
				// {"B","C"}.
				result_valueList = result.split("/")[1].split("-");
				voyage.setText(result.split("/")[0] + "/"
						+ result_valueList[0]);
				imageButton.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	@OnClick(R.id.ediCusPass_btn)
	public void btnOnClick(View view) {
		keyboardHide();
		// 集装箱号
		ctnNoText = ctnNo.getText().toString();
		billNoText = billNo.getText().toString();
		passcodeText = passcode.getText().toString();
		voyageText = voyage.getText().toString();
		// All four fields empty gives a toast, and no query is made.
		if (TextUtils.isEmpty(passcode.getText())
				&& TextUtils.isEmpty(ctnNo.getText())
				&& TextUtils.isEmpty(billNo.getText())
				&& TextUtils.isEmpty(voyageText)) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.error_field_required_all), Toast.LENGTH_SHORT).show();
			return;
		}
		// 船舶航次为空时，默认把值给空字符串进行后台查询
		if (TextUtils.isEmpty(voyageText)) {
			// With no voyage, both the voyage and the code are sent as empty strings.
			result_valueList = new String[] { "", "" };
		}
		// 开始查询，弹出等待框
		progressDialog = ProgressDialog.show(EDICusPassActivity.this, "",
				getString(R.string.loadings), true);
		new Thread() {
			public void run() {
				getResultInfo();
			}
		}.start();
	}

	public void getResultInfo() {
		boolean status = true;
		String msg = "";
		Page<EdiCustptr> firstPage = null;
		try {
			// Asks for offset 0 with page size 10; note the code (element 1) is passed before the
			// voyage (element 0).
			firstPage = new CusService(app).getCusPassList(
					passcodeText.toUpperCase(), ctnNoText.toUpperCase(),
					billNoText.toUpperCase(), result_valueList[1],
					result_valueList[0], 0, 10);
		} catch (Exception e) {
			msg = this.getString(R.string.result_error);
			status = false;
		}
		// A null or empty page also replaces an exception's error text, so the user sees the
		// empty-result message instead.
		if (firstPage == null
				|| firstPage.getResult().size() == 0) {
			msg = this.getString(R.string.result_empty);
			status = false;
		} else {
			resultPage = firstPage;
			msg = this.getString(R.string.result_success);
		}
		mHandler.obtainMessage(status ? 1 : 0, msg).sendToTarget();
	}

	/*
	 * 查询操作结果
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The dialog is closed before either branch, so failures dismiss it too.
			progressDialog.dismiss();
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(),
						Toast.LENGTH_LONG).show();
				break;
			case 1:
				// 显示列表Activity
				Intent intent = new Intent();
				intent.setClass(EDICusPassActivity.this,
						EDICusPassListViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("resultPage", resultPage);
				bundle.putString("ctnNo", ctnNoText);
				bundle.putString("billNo", billNoText);
				bundle.putString("passcode", passcodeText);
				// Sends the voyage part picked from the picker result, not the "A/B" text in the
				// field.
				bundle.putString("voyage", result_valueList[0]);
				bundle.putString("unCode", result_valueList[1]);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
				break;
			default:
				break;
			}
		}
	};

}
