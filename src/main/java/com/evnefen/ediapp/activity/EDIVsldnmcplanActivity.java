/*
 * Collects search filters for vessel dynamic plans and opens a result list when the query returns
 * rows. The date comes from CalendarPickerActivity through onActivityResult, while the operating
 * company and cargo type come from two spinners. btnOnClick copies the inputs into the three text
 * fields, shows progressDialog, and runs getResultInfo on a worker thread. That worker calls
 * ShipService, stores any rows in resultPage, and posts a flag to mHandler. mHandler dismisses the
 * dialog on the UI thread, then either opens EDIVsldnmcplanListViewActivity with resultPage or
 * shows a toast.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.activity.CalendarPickerActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.OnesiteCbosVsldnmcplan;
import com.evnefen.ediapp.service.ShipService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_vsldnmcplan)
public class EDIVsldnmcplanActivity extends BaseActivity {
	//输入1-时间
	@ViewInject(R.id.vsldnmcplan_time)
	private EditText time;
	//输入2-作业公司
	@ViewInject(R.id.vsldnmcplan_cpcode)
	private Spinner operatorCompanyName;
	//输入3-货物类型
	@ViewInject(R.id.vsldnmcplan_type)
	private Spinner type;
	//加载对话框
	private ProgressDialog progressDialog = null;
	//焦点标签
	@ViewInject(R.id.labal)
	private TextView focusLabel;
	//独立展示数据源
	private ArrayList<HashMap<String, Object>> item = null;
	//港口映射
	private HashMap<String, String> map = new HashMap<String, String>();
	//查询结果集合
	private List<OnesiteCbosVsldnmcplan> resultPage = null;
	
	/**
	 * Written on the UI thread in btnOnClick just before the worker thread starts, then read by
	 * getResultInfo on that thread.
	 */
	String timeText = "";
	String opCompanyNameText = "";
	String typeText = "";
	
	/**页面初始化*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//加入内存管理器
		ExitApplication.getInstance().addActivity(this);
		// Binds the EditText, both Spinners and focusLabel, which the adapters and requestFocus
		// below depend on.
		ViewUtils.inject(this);
		//标题
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("船舶动态计划查询");
		//初始化键盘状态
		keyboardHide();
		//下拉框1
		final List<String> operatorCompanyList = new ArrayList<String>();
		// The leading empty entry is at position 0, the spinner's default selection, so an
		// untouched spinner sends an empty string as the company filter.
		operatorCompanyList.add("");
		operatorCompanyList.add("NBCT");
		operatorCompanyList.add("北二集司");
		operatorCompanyList.add("北二司");
		operatorCompanyList.add("北仑电厂");
		operatorCompanyList.add("北司");
		operatorCompanyList.add("大榭信业");
		operatorCompanyList.add("港吉");
		operatorCompanyList.add("国华电厂");
		operatorCompanyList.add("利万");
		operatorCompanyList.add("轮司");
		operatorCompanyList.add("梅山国际");
		operatorCompanyList.add("其他作业");
		operatorCompanyList.add("青峙化工");
		operatorCompanyList.add("三菱化学");
		operatorCompanyList.add("三星重工");
		operatorCompanyList.add("算山码头");
		operatorCompanyList.add("台塑");
		operatorCompanyList.add("万华");
		operatorCompanyList.add("杨公山石化");
		operatorCompanyList.add("远东");
		operatorCompanyList.add("招商国际");
		operatorCompanyList.add("镇司");
		operatorCompanyList.add("甬舟");
		//下拉框2
		final List<String> typeList = new ArrayList<String>();
		// As with the company list, the empty first entry sends an empty cargo type when nothing
		// is chosen.
		typeList.add("");
		typeList.add("集装箱");
		typeList.add("化工油品");
		typeList.add("煤炭");
		typeList.add("散杂货");
		typeList.add("铁矿石");
		typeList.add("原油");
		//设置map
		Content content = new Content();
		// Replaces the empty map created at the field with the shared port map from Content.
		map = content.portMap;
		//构造adapter 
		ArrayAdapter<String> companyAdapter = new ArrayAdapter<String>(EDIVsldnmcplanActivity.this,R.layout.spinner,operatorCompanyList);
		companyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    operatorCompanyName.setAdapter(companyAdapter);
	    ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(EDIVsldnmcplanActivity.this,R.layout.spinner,typeList);
	    typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    type.setAdapter(typeAdapter);
	    //设置焦点
	    focusLabel.requestFocus();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The picked text is copied into the field as-is; btnOnClick reformats it only when the
		// query is sent.
		super.onActivityResult(requestCode, resultCode, data);
		// 1000 matches the request code both calendar clicks use, and 1001 is the result code
		// accepted from the picker. Anything else is ignored.
		if(requestCode == 1000 && resultCode == 1001){
			//获取结果
			String pickedTime = data.getStringExtra("result");
			//修改文本
			time.setText(pickedTime);
		}
	}
	
    /**日历选择*/
    @OnClick(R.id.vsldnmcplan)
    public void vsldnmcplanClick(View v) {
    	// This handler and the table-row handler below launch the same picker with the same
    	// request code, so changing 1000 in one place also requires changing onActivityResult.
    	Intent intent = new Intent();
    	intent.putExtra("flag", "startTime");
  		intent.setClass(this,CalendarPickerActivity.class);
  		startActivityForResult(intent,1000);
    }
    
    @OnClick(R.id.vsldnmcplan_tableRowInput1)
    public void vsldnmcplan_tableRowInput1Click(View v) {
    	// Gives the whole input row the same picker behaviour as the calendar icon.
    	Intent intent = new Intent();
    	intent.putExtra("flag", "startTime");
  		intent.setClass(this,CalendarPickerActivity.class);
  		startActivityForResult(intent,1000);
    }
	
	/*
	 * 按钮点击事件
	 * */
    @OnClick(R.id.vsldnmcplan_btn)
	public void btnOnClick(View view) {
		//隐藏键盘
		keyboardHide();
		//获取时间
		timeText = time.getText().toString().replace("-", "");
		// Dashes are removed, then the characters at index 4–5 and 6–7 are joined with a slash; an
		// eight-character value abcdEFgh becomes EF/gh. Non-empty text must therefore have at
		// least eight characters once dashes are gone, otherwise substring throws, while empty
		// text is sent as empty.
		if(!timeText.equals("")){timeText = timeText.substring(4, 6)+"/"+timeText.substring(6, 8);}
		//获取货物类型
		typeText = type.getSelectedItem().toString();
		//获取作业公司
		opCompanyNameText = operatorCompanyName.getSelectedItem().toString();
		//启动加载框
		progressDialog = ProgressDialog.show(EDIVsldnmcplanActivity.this, "", getString(R.string.loadings), true);
		//发送查询
		new Thread() {
			   // Runs the network query away from the UI thread; the dialog shown just above stays
			   // up until mHandler receives the result.
			   public void run() {
				   getResultInfo();
              }
        }.start();
	}
	
	
	public void getResultInfo(){
		//默认量
		String message = getString(R.string.result_empty);
		// flag becomes msg.what: 1 opens the list screen, 0 toasts message.
		int flag = 0; 
		 // Left null if the service call throws, so a failure takes the empty branch and shows the
		 // empty-result toast.
		 List<OnesiteCbosVsldnmcplan> planList = null;
		//启动远程连接
		try {
			//获取查询实例
			ShipService shipService = new ShipService(app);
			//调用查询
			planList = shipService.getOnesiteCbosVsldnmcplanList("", "", opCompanyNameText, "", timeText, typeText);
		}catch (Exception e) {
			//此时网络错误
			String result_error = getString(R.string.result_error);
		}
		//如果结果集包含数据
		if(planList!=null && planList.size()!= 0){
			//如果结果集有数据，存入数据源
			resultPage = planList;
			//如果展示数据成功，消息量变为成功提示语
			message = getString(R.string.result_success);
			//重置标记位为成功
			flag = 1;
		}
		else{//展示数据为空
			//如果结果集无数据，提示查询结果为空
			message = getString(R.string.result_empty);
			//重置标记位为空
			flag = 0;
		}
		//向处理线程发送标记位与消息量
		mHandler.obtainMessage(flag,message).sendToTarget();
	}
	
    /**创建线程处理*/
    private Handler mHandler = new Handler()
    {
		// Runs on the UI thread and dismisses the dialog before branching, so both outcomes close
		// it; this relies on btnOnClick having shown progressDialog first.
		@Override
		public void handleMessage(Message msg)
		{
			//关闭加载对话框
			progressDialog.dismiss();
			//根据标示 执行不同争取执行  
			switch (msg.what)
			{
				case 1:
					Intent intent = new Intent();
					intent.setClass(EDIVsldnmcplanActivity.this, EDIVsldnmcplanListViewActivity.class);
					//包装跳转
					Bundle bundle = new Bundle(); 
					//查询集合
					bundle.putSerializable("resultPage",(Serializable) resultPage);
					// The list screen reads these rows back from the same "resultPage" key.
					intent.putExtras(bundle);
					//跳转至结果展示页面 
					EDIVsldnmcplanActivity.this.startActivityForResult(intent, 0);
					break;
				// msg.obj here is the result_empty string set by getResultInfo.
				case 0:
					Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
					break;
			}
		}
    };
	
}
