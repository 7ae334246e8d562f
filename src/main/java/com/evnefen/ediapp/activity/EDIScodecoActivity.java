/*
 * Builds the gate in/out query form, runs the search off the main thread and opens
 * EDIScodecoListViewActivity with the first page. onCreate fills the direction spinner, shows a
 * loading dialog and calls getCtnList. A worker thread loads container-operator codes, using a
 * null id for the user "admin" and the company id for anyone else. operatorHandler then fills the
 * operator spinner. The vessel picker's result sets vesselcode and voyage in onActivityResult.
 * btnOnClick stores the criteria in fields, getResultInfo queries the first page on a worker, and
 * mHandler shows a toast, opens the list, or sends the user back to login.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.activity.LoginActivityNew;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.CodeCompanyCtnagentWqo;
import com.evnefen.ediapp.model.CustomEdiScodecoDto;
import com.evnefen.ediapp.model.EdiScodeco;
import com.evnefen.ediapp.service.ContainerService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 进出门查询界面 */

@ContentView(R.layout.activity_ediscodeco)
public class EDIScodecoActivity extends BaseActivity {

	@ViewInject(R.id.ediScodeco_inOrout)
	private Spinner inOrOut;// 进出口
	@ViewInject(R.id.ediScodeco_voyage)
	private EditText vesselAndvoyage;// 船名 & 航次
	@ViewInject(R.id.ediScodeco_bill)
	private EditText blNo;// 提单号
	@ViewInject(R.id.ediScodeco_ctnNo)
	private EditText ctnNo;// 箱号
	@ViewInject(R.id.ediScodeco_Btn)
	private Button btn;// 查询按钮
	@ViewInject(R.id.ediScodeco_ctnOperatorId)
	private Spinner ctnOpt;// 箱主
	@ViewInject(R.id.ediScodeco_inOrout_label)
	private TextView focus;
	@ViewInject(R.id.imageButton)
	private ImageButton imageButton;

	private ProgressDialog progressDialog = null;// 加载
	private ProgressDialog operatorProgressDialog = null;

	private ArrayList<HashMap<String, Object>> item = null;// 列表展示集合
	/**
	 * Maps the direction spinner's display text to its query code; a text missing from the map
	 * gives a null code.
	 */
	private HashMap<String, String> inOrOutMap = new HashMap<String, String>();

	private Page<EdiScodeco> resultPage = null;

	/**
	 * Parts of the picker result split on "-".
	 */
	private String[] pickedParts = null;
	
	private CustomEdiScodecoDto customEdiScodecoDto = null;
	
	private List<CodeCompanyCtnagentWqo> ctnList = null;
	
	private List<String> ctnListString = null;

	/**
	 * These criteria are written on the main thread, read by the worker in getResultInfo, and then
	 * forwarded by mHandler to the list screen.
	 */
	String inOrOutText = "";
	String vesselcodeAndVoyageText = "";
	String vesselcode = "";
	String voyage = "";
	String blNoText = "";
	String ctnNoText = "";
	String ctnOperatorCode = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 将当前activity添加至activity集合
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);

		// 设置ActionBar：隐藏图标并设置标题
		final ActionBar actBar = getActionBar();
		actBar.setDisplayUseLogoEnabled(false);
		actBar.setDisplayShowHomeEnabled(false);
		actBar.setTitle("进出门查询");
		
		this.getWindow().getContext();

		keyboardHide();// 隐藏输入键盘

		// 用于将进出口下拉框的选项转换成查询代码
		inOrOutMap = new Content().scodecoMap;

		// 加载进出口下拉框数据
		String[] inOrOutItems = this.getResources().getStringArray(R.array.spinnerScodeco);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				EDIScodecoActivity.this, R.layout.spinner,
				inOrOutItems);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter添加到进出口下拉框中
		inOrOut.setAdapter(adapter);
		
		focus.setFocusable(true);
		focus.requestFocus();
		focus.setFocusableInTouchMode(true);
		
		// This dialog stays up until operatorHandler runs; getCtnResults always sends message 1, even
		// when loading fails.
		operatorProgressDialog = ProgressDialog.show(EDIScodecoActivity.this, "", "加载中...", true);
		String queryId = "";
		// 查询出当前登录用户箱主信息
		if (app.getUserInfo().getUserId().equals("admin")) {
			queryId = null;
		} else {
			queryId = app.getUserInfo().getCompanyId();
		}
		// 根据ID查询出对应的箱主代码
		getCtnList(queryId);
	}

	/**
	 * 获取箱主列表信息
	 * @param id
	 */
	public void getCtnList(final String id) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				getCtnResults(id);
			}
		}).start();
	}

	/**
	 * 查询箱主信息
	 * @param id
	 */
	public void getCtnResults(String id) {

		try {
			ctnList = new ContainerService(app).getCodeCompanyCtnagentById(id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 放入Spinner控件中的集合
		ctnListString = new ArrayList<String>();
		// A blank first entry makes the operator spinner start empty, so an unchosen operator is
		// sent as "". Example: agents A and B give ["", A, B].
		ctnListString.add("");
		if (ctnList != null) {
			if (ctnList.size() > 0) {
				for (CodeCompanyCtnagentWqo c : ctnList) {
					ctnListString.add(c.getContaineragent());
				}
			}
		}

		// Always sends what 1, so after a failed load the spinner holds only the blank entry.
		operatorHandler.obtainMessage(1, "").sendToTarget();
	}

	private Handler operatorHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Dismissed before the switch, so the loading dialog from onCreate closes for any
			// message.
			operatorProgressDialog.dismiss();
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), "箱主代码加载出错", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						EDIScodecoActivity.this, R.layout.spinner,
						ctnListString);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// 将adapter添加到箱主下拉框中
				ctnOpt.setAdapter(adapter);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * 点击船名/航次时，转到搜索界面
	 * 
	 * @param v
	 */
	@OnClick(R.id.ediScodeco_voyage)
	public void editTextOnClick(View v) {

		Intent intent = new Intent();
		intent.setClass(EDIScodecoActivity.this,
				EDIScodecoVesselPickerActivity.class);
		// Request code 1100 is matched in onActivityResult.
		startActivityForResult(intent, 1100);

	}

	/**
	 * 点击叉子，清空船名和航次
	 * 
	 * @param v
	 */
	@OnClick(R.id.imageButton)
	public void imageOnClick(View v) {

		// Also clears vesselcode and voyage, so a later search does not reuse the old vessel.
		if (!TextUtils.isEmpty(vesselAndvoyage.getText())) {
			vesselAndvoyage.setText("");
			vesselcode = "";
			voyage = "";
			imageButton.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1100: { // 船名航次选择界面返回
			if (resultCode == RESULT_OK) {
				String pickerResult = data.getStringExtra("result");
				// The result must contain "-", and a "/" before it, or the indexing below throws.
				// Example: "ABC/123-V01" shows "ABC/123", sets vesselcode to "V01" and sets voyage
				// to "123".
				pickedParts = pickerResult.split("-");
				// 拿到船名+航次
				vesselAndvoyage.setText(pickerResult.split("-")[0]);
				imageButton.setVisibility(View.VISIBLE);
				// 拿到船代码
				vesselcode = pickerResult.split("-")[1];
				// 拿到航次号
				voyage = pickedParts[0].split("/")[1];
			}
		}
		break;
		}

	}

	@OnClick(R.id.ediScodeco_Btn)
	public void btnOnClick(View v) {
		// 隐藏输入键盘
		keyboardHideByButton();

		blNoText = blNo.getText().toString().toUpperCase();// toUpperCase()将字符大写
		ctnNoText = ctnNo.getText().toString().toUpperCase();
		inOrOutText = inOrOutMap.get(inOrOut.getSelectedItem().toString());
		vesselcodeAndVoyageText = vesselAndvoyage.getText().toString();
		ctnOperatorCode = ctnOpt.getSelectedItem().toString();

		// 检查输入条件是否符合规定
		if (TextUtils.isEmpty(vesselcodeAndVoyageText)
				&& TextUtils.isEmpty(blNoText) && TextUtils.isEmpty(ctnNoText)) {
			Toast.makeText(getApplication(), "请输入必要查询条件", Toast.LENGTH_SHORT).show();
		} else {
			progressDialog = ProgressDialog.show(EDIScodecoActivity.this, "",
					"加载中...", true);
			new Thread() {
				@Override
				public void run() {
					getResultInfo();
				};
			}.start();

		}

	}

	// 显示查询结果界面
	public void getResultInfo() {
		Page<EdiScodeco> ediScodecoPage = null;
		try {

			// Always requests the first page (index 0) with 10 records; later pages are left to
			// the list screen.
			customEdiScodecoDto = new ContainerService(app).getEdiScodecoByPage(
					inOrOutText, vesselcode, voyage, ctnNoText, blNoText,
					ctnOperatorCode, 0, 10, app.getSessionId());
			
			ediScodecoPage = customEdiScodecoDto.getResultEDI();
		} catch (Exception e) {
			getString(R.string.result_error);
		}
		int type;
		String message;

		// An expired session is checked before the results, so type 2 wins even when a page came
		// back.
		if (customEdiScodecoDto != null && customEdiScodecoDto.getSessionFlag().equals("false")) {
			type = 2;
			message = "请重新登录";
		} else {
			// An exception leaves ediScodecoPage null, so unless the session check matched, it is
			// reported as "nothing found".
			if (ediScodecoPage == null || ediScodecoPage.getResult().size() == 0) {
				type = 0;
				message = "没有找到相关信息";
			} else {
				resultPage = ediScodecoPage;
				type = 1;
				message = "查询成功";
			}
		}

		mHandler.obtainMessage(type, message).sendToTarget();
	}

	/**
	 * Built on the main thread. It dismisses the dialog that btnOnClick showed before starting the
	 * worker.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			Intent intent;
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
				break;
			case 1:

				intent = new Intent();
				intent.setClass(EDIScodecoActivity.this,
						EDIScodecoListViewActivity.class);

				Bundle bundle = new Bundle();
				// The criteria travel with the page, so the list screen receives the same filters
				// the search used.
				bundle.putSerializable("resultPage", resultPage);
				bundle.putString("ctnNo", ctnNoText);
				bundle.putString("blNo", blNoText);
				bundle.putString("vesselcodeAndVoyage",
						vesselcodeAndVoyageText);
				bundle.putString("vesselCode", vesselcode);
				bundle.putString("voyage", voyage);
				bundle.putString("inOrOut", inOrOutText);
				bundle.putString("ctnOperatorCode", ctnOperatorCode);

				intent.putExtras(bundle);
				startActivityForResult(intent, 0);

				break;
			case 2:
				Intent intent2 = new Intent();
				intent2.setClass(EDIScodecoActivity.this,
						LoginActivityNew.class);
				startActivityForResult(intent2, 0);
				// Finishing here takes the query screen off the stack once login opens.
				EDIScodecoActivity.this.finish();
				break;
			default:
				break;
			}
		};
	};
}
