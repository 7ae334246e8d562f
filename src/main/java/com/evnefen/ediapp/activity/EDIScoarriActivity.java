/*
 * Runs the load/discharge ship query screen. onCreate shows a loading dialog and fetches container
 * operator codes on a worker thread through ContainerService, and operatorHandler builds the
 * operator spinner on the main thread. The vessel/voyage field opens a picker, and its result sets
 * vesselcode and voyage. The query button copies the inputs into member strings before it starts a
 * worker thread that runs getResultInfo. mHandler then shows a toast, opens the result list with
 * the first page, or sends the user to login. Workers and handlers pass data only through fields,
 * so those fields must be set before each thread starts.
 */
package com.evnefen.ediapp.activity;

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
import com.evnefen.base.util.LogUtil;
import com.evnefen.ediapp.model.CodeCompanyCtnagentWqo;
import com.evnefen.ediapp.model.CustomEdiScoarriDto;
import com.evnefen.ediapp.model.EdiScoarri;
import com.evnefen.ediapp.service.ContainerService;
import com.evnefen.framework.utils.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_ediscoarri)
public class EDIScoarriActivity extends BaseActivity {

	// 所在页面进度对话框
	private ProgressDialog progressDialog = null;

	/**
	 * Separate from progressDialog so the operator load and a query can each close their own
	 * dialog.
	 */
	private ProgressDialog operatorProgressDialog = null;

	private ArrayList<HashMap<String, Object>> item = null;

	private HashMap<String, String> map = new HashMap<String, String>();

	/**
	 * Takes focus in onCreate in place of an input field.
	 */
	@ViewInject(R.id.ediScoarri_ctnNo_label)
	private TextView focus;

	// 结果集
	private Page<EdiScoarri> resultPage = null;

	@ViewInject(R.id.ediScoarri_inOrout)
	// 装或卸
	private Spinner inOrOut;

	/**
	 * Pieces of the picker result split on "-".
	 */
	private String[] pickedParts = null;

	@ViewInject(R.id.ediScoarri_Btn)
	// button 查询
	private Button btn;

	@ViewInject(R.id.ediScoarri_voyage)
	// 船名航次
	private EditText vesselAndvoyage;

	@ViewInject(R.id.imageButton2)
	private ImageButton imageButton;

	@ViewInject(R.id.ediScoarri_bill)
	// 提单号
	private EditText blNo;

	@ViewInject(R.id.ediScoarri_ctnNo)
	// 箱号
	private EditText ctnNo;

	@ViewInject(R.id.ediScoarri_ctnOperatorId)
	// 箱操作代码
	private Spinner ctnOpt;

	/**
	 * Filled on the worker thread in getCtnResults and stays null if the service call throws.
	 */
	private List<CodeCompanyCtnagentWqo> ctnList = null;

	/**
	 * The leading empty string is the default spinner choice and goes out as ctnOperatorCode when
	 * no operator is picked.
	 */
	private List<String> ctnListString = null;

	private CustomEdiScoarriDto customEdiScoarriDto = null;

	/**
	 * "1" when the 装船 item is selected, otherwise "0".
	 */
	String loadOrNotText = "";

	String vesselcodeAndVoyageText = "";

	/**
	 * The query sends vesselcode and voyage, not the text field, so both must be set together by
	 * onActivityResult and cleared together by imageOnClick.
	 */
	String vesselcode = "";

	String voyage = "";

	String blNoText = "";

	String ctnNoText = "";

	String ctnOperatorCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		ViewUtils.inject(this);
		getActionBar().setDisplayUseLogoEnabled(false);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setTitle("装卸船查询");
		this.keyboardHide();
		// 装卸下拉框初始化，并显示
		String[] inOrOutItems = this.getResources().getStringArray(
				R.array.spinnerScoarri);
		ArrayAdapter<String> inOrOutAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner, inOrOutItems);
		inOrOutAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.inOrOut.setAdapter(inOrOutAdapter);
		focus.setFocusable(true);
		focus.requestFocus();
		focus.setFocusableInTouchMode(true);
		// Stays up until the container operator list arrives; operatorHandler always dismisses it, on
		// success and on failure alike.
		this.operatorProgressDialog = ProgressDialog.show(this, "", "加载中...", true);
		// 获取箱主代码
		LogUtil.e("guest", app.getUserInfo().getUserId() + " "
				+ app.getUserInfo().getCompanyId());
		String userId = app.getUserInfo().getUserId();
		// Admin gets null as companyId, and every other user gets their own company id.
		if (userId.equals("admin")) {
			this.getCtnList(null);
		} else {
			this.getCtnList(app.getUserInfo().getCompanyId());
		}
	}

	// 查询箱主信息
	public void getCtnList(final String companyId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				getCtnResults(companyId);
			}
		}).start();
	}

	/**
	 * Runs on the worker thread started by getCtnList, so it only touches fields and posts the
	 * spinner list to operatorHandler. A failed call leaves ctnList null and sends what 0.
	 */
	public void getCtnResults(String companyId) {
		try {
			ctnList = new ContainerService(app)
					.getCodeCompanyCtnagentById(companyId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int msgResult = 0;
		ctnListString = new ArrayList<String>();
		ctnListString.add("");
		if (ctnList != null && ctnList.size() != 0) {
			msgResult = 1;
			for (CodeCompanyCtnagentWqo ctn : ctnList) {
				ctnListString.add(ctn.getContaineragent());
			}
		}
		// what is 1 only when at least one operator came back; the handler builds the spinner either
		// way.
		operatorHandler.obtainMessage(msgResult, ctnListString).sendToTarget();
	}

	// 箱主代码加载结果
	private Handler operatorHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			operatorProgressDialog.dismiss();
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), "箱主代码加载出错", Toast.LENGTH_SHORT).show();
				// falls through: the spinner still gets the empty entry, no operator filter
			case 1:
				ArrayAdapter<String> operatorAdapter = new ArrayAdapter<String>(
						EDIScoarriActivity.this,
						R.layout.spinner, ctnListString);
				operatorAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				ctnOpt.setAdapter(operatorAdapter);
				break;
			}
		}
	};

	// editText点击事件
	// EditText响应onClick事件监听器 单击
	@OnClick(R.id.ediScoarri_voyage)
	public void editTextOnClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this, EDIScodecoVesselPickerActivity.class);
		// Request code 1100 is the one onActivityResult checks for the picker result.
		startActivityForResult(intent, 1100);
	}

	// 清空船名航次imageButton
	@OnClick(R.id.imageButton2)
	public void imageOnClick(View v) {
		if (!TextUtils.isEmpty(vesselAndvoyage.getText())) {
			vesselAndvoyage.setText("");
			// Clearing the codes along with the text keeps the next query from filtering on a
			// vessel that is no longer shown.
			vesselcode = "";
			voyage = "";
			imageButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1100 && resultCode == RESULT_OK) {
			String pickerResult = data.getStringExtra("result");
			// For a result "ABC/123-XYZ", the field shows "ABC/123", vesselcode becomes "XYZ" and
			// voyage becomes "123". The text before "-" must contain "/".
			pickedParts = pickerResult.split("-");
			vesselAndvoyage.setText(pickerResult.split("-")[0]);
			imageButton.setVisibility(View.VISIBLE);
			vesselcode = pickerResult.split("-")[1];
			voyage = pickedParts[0].split("/")[1];
		}
	}

	// 查询btn点击事件
	@OnClick(R.id.ediScoarri_Btn)
	public void btnOnClick(View v) {
		keyboardHideByButton();
		blNoText = blNo.getText().toString().toUpperCase();
		ctnNoText = ctnNo.getText().toString().toUpperCase();
		// Matches on the spinner's display text, so any item other than 装船 maps to "0".
		loadOrNotText = this.inOrOut.getSelectedItem().toString().equals("装船") ? "1"
				: "0";
		vesselcodeAndVoyageText = vesselAndvoyage.getText().toString();
		ctnOperatorCode = ctnOpt.getSelectedItem().toString();
		// At least one of vessel/voyage, bill number or container number is required. An operator
		// code alone does not start a query.
		if (TextUtils.isEmpty(vesselcodeAndVoyageText)
				&& TextUtils.isEmpty(blNoText) && TextUtils.isEmpty(ctnNoText)) {
			Toast.makeText(this.getApplication(), "请输入必要查询条件", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// Dismissed by mHandler, which every path of getResultInfo reaches.
		progressDialog = ProgressDialog.show(this, "", "加载中...", true);
		new Thread() {
			@Override
			public void run() {
				getResultInfo();
			}
		}.start();
	}

	/**
	 * Asks for page 0 with 10 rows and posts a code to mHandler: 2 when the DTO reports
	 * sessionFlag "false", which takes precedence over any rows, 1 for a non-empty page, and 0
	 * otherwise with the "not found" text.
	 */
	public void getResultInfo() {
		Page<EdiScoarri> resultEDI = null;
		try {
			customEdiScoarriDto = new ContainerService(app)
					.getEdiScoarriByPage(loadOrNotText, vesselcode, voyage,
							ctnNoText, blNoText, ctnOperatorCode, 0, 10,
							app.getSessionId());
			resultEDI = customEdiScoarriDto.getResultEDI();
		} catch (Exception ex) {
			getString(R.string.result_error);
		}
		int msgResult = 0;
		String result = "没有找到相关信息";
		if (customEdiScoarriDto != null
				&& "false".equals(customEdiScoarriDto.getSessionFlag())) {
			result = "请重新登录";
			msgResult = 2;
		} else {
			if (resultEDI != null && resultEDI.getResult().size() != 0) {
				msgResult = 1;
				result = "查询成功";
				resultPage = resultEDI;
			}
		}
		mHandler.obtainMessage(msgResult, result).sendToTarget();
	}

	/**
	 * Case 1 forwards the first page together with every query criterion to the list screen. Case
	 * 2 opens login and finishes this screen.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			switch (msg.what) {
			case 0:
				Toast.makeText(getApplication(), msg.obj.toString(),
						Toast.LENGTH_LONG).show();
				break;
			case 1:
				intent.setClass(EDIScoarriActivity.this,
						EDIScoarriListViewActivity.class);
				bundle.putSerializable("resultPage", resultPage);
				bundle.putString("ctnNo", ctnNoText);
				bundle.putString("blNo", blNoText);
				bundle.putString("vesselcodeAndVoyage", vesselcodeAndVoyageText);
				bundle.putString("vesselCode", vesselcode);
				bundle.putString("voyage", voyage);
				bundle.putString("loadOrNotText", loadOrNotText);
				bundle.putString("ctnOperatorCode", ctnOperatorCode);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
				break;
			case 2:
				intent = new Intent();
				intent.setClass(EDIScoarriActivity.this,
						LoginActivityNew.class);
				startActivityForResult(intent, 0);
				finish();
			}
		}
	};
}
