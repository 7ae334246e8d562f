/*
 * Collects a vessel, a voyage and a terminal, queries the ports of call for that voyage, and opens
 * EDIVoyagePortsListViewActivity with the result. The vessel comes from VesselPickerActivity:
 * onActivityResult splits its reply, fills the voyage field and keeps the parts in
 * result_valueList. A search checks the field and maps the spinner label to a terminal code. It
 * then runs getResultInfo on a worker thread, which hands its outcome to mHandler on the main
 * thread.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.activity.VesselPickerActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.Content;
import com.evnefen.ediapp.model.VoyagePortsWqo;
import com.evnefen.ediapp.service.ShipService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_edivoyage_ports)
public class EDIVoyagePortsActivity extends BaseActivity {
	@ViewInject(R.id.ediVoyagePorts_voyage)
	private EditText voyage;									//航次编号
	@ViewInject(R.id.ediVoyagePorts_terminal)
	private Spinner terminal;									//码头选择
	
    @ViewInject(R.id.imageButton21)
    private ImageButton clearButton;    						//清空按钮 		
	
	private ProgressDialog progressDialog = null;				//查询时遮罩
	private ArrayList<HashMap<String, Object>> item = null;		//list数据
	/**
	 * Maps each spinner label to the terminal code sent to the service; onCreate replaces it with
	 * the map from Content.
	 */
	private HashMap<String, String> portMap = new HashMap<String, String>();
	
	/**
	 * Set only when a query returns a non-empty list; mHandler passes it on to the next screen.
	 */
	private List<VoyagePortsWqo> resultPage = null;			//查询结果
	
    String voyageText = "";
    String vesselText = "";
    String terminalText = "";
    
    /**
     * Parts of the picker reply after the slash, split on "-". The query reads its vessel and
     * voyage values from here rather than from the typed text.
     */
    String[] result_valueList = null;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		//将activity加入容器
		ExitApplication.getInstance().addActivity(this);

		//注入
		ViewUtils.inject(this);
		
		//设置ActionBar logo和title
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.voyagePorts_title));
		
		//软键盘隐藏
		keyboardHide();
	
		//码头取得
		Content content = new Content();
		List<String> list = content.portSelectList;
		portMap = content.portMap;
		
		//码头下拉列表
		ArrayAdapter<String> adapter = new ArrayAdapter<String> (this, R.layout.spinner,list);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		terminal.setAdapter(adapter);
	}
	
	/**
     * @Description：查询处理，首先判断必要条件，其次在后台线程调用查询服务。
     * @param v
     */
	@OnClick(R.id.btn_Search)
    public void btnOnClick(View v) {
		//软键盘隐藏
		keyboardHide();
		
        //对必要条件的检索。
        // The input must hold "vessel/voyage"; text without both parts is refused like an empty one.
        if(TextUtils.isEmpty(voyage.getText().toString()) || voyage.getText().toString().split("/").length < 2){
        	Toast.makeText(getApplication(), "请输入必要查询条件",Toast.LENGTH_SHORT).show();
        	 return;
        }
        // For "X/Y", vesselText is "X" and voyageText is "Y"; both are passed on to the result
        // screen.
        voyageText = voyage.getText().toString().split("/")[1];
        vesselText = voyage.getText().toString().split("/")[0];
        
        // The selected spinner label is looked up in portMap to get the terminal code.
        terminalText = portMap.get(terminal.getSelectedItem().toString()).toString();

        // The dialog stays up until mHandler dismisses it.
        progressDialog = ProgressDialog.show(EDIVoyagePortsActivity.this, "", getString(R.string.loadings), true);
        new Thread() {public void run() {
        	getResultInfo();
        	}
        }.start();
	}
	
	/**
	 * @Description: 执行查询。
	 */
	public void getResultInfo() {
		// This local shadows the field. The field is set below only when the list is non-empty;
		// otherwise it keeps its earlier value.
		List<VoyagePortsWqo> resultPage = null;
		String strResult = "";
		int success = 0;
		try {
				ShipService  shipService = new ShipService(app);
				Log.e("VE",result_valueList[1]);
				Log.e("VO",result_valueList[0]);
				// Sends the terminal code, then result_valueList[1], then result_valueList[0]. For
				// a picker reply "X/Y-Z" that is the code, "Z", then "Y".
				resultPage = shipService.getVoyagePortsList(this.terminalText, result_valueList[1],result_valueList[0]);  
        	} catch (Exception e) {
        		strResult = getString(R.string.result_error);	//查询信息：数据取得失败		
        }
        if(resultPage != null&&resultPage.size() != 0) {
        	success = 1;
        	this.resultPage =resultPage;
        	strResult = getString(R.string.result_success);              		
        }else{
             strResult = getString(R.string.result_empty);
        }
		// msg.what is 1 only for a non-empty list; otherwise mHandler shows the text in a toast.
		mHandler.obtainMessage(success, strResult).sendToTarget();
	}
	
	private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
        	//获取消息后
        	progressDialog.dismiss();
        	switch (msg.what) {
        	case 0:
        		//显示提示信息。
        		Toast.makeText(getApplication(), msg.obj.toString(), Toast.LENGTH_LONG).show();
        		break;
        	case 1:
        		//更新界面。
				Intent intent = new Intent();
				intent.setClass(EDIVoyagePortsActivity.this, EDIVoyagePortsListViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("resultPage", (Serializable) resultPage);
				bundle.putString("voyageText", voyageText);
				bundle.putString("vesselText", vesselText);
				bundle.putString("terminalText", terminalText);
				intent.putExtras(bundle);
				
				//跳转画面
				startActivityForResult(intent, 0);
        		break;
        	}
        }
	};
	
	/**
     * @Description: 船舶信息取得
     */
	@OnClick(R.id.ediCusCmd_vessel)
	public void ediCusCmd_vesselOnClick(View view){
		// Request code 2000 marks the picker reply in onActivityResult.
		Intent intent = new Intent();
		intent.putExtra("flag", "");
		intent.setClass(this,VesselPickerActivity.class);
		startActivityForResult(intent, 2000);
	}
    
	/**
	 * @Description: 返回值处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a reply with result code 2001 is used; any other reply leaves the field unchanged.
		if (requestCode == 2000 && resultCode == 2001) {
			 String result = data.getStringExtra("result");
			 // For "X/Y-Z" the parts are "X" and "Y-Z", then "Y" and "Z". The field shows "X/Y",
			 // which the search splits back into vessel "X" and voyage "Y".
			 String[] result_strings = result.split("/");
				 result_valueList = result_strings[1].split("-");
				 clearButton.setVisibility(View.VISIBLE);
			 voyage.setText(result_strings[0]+"/"+result_valueList[0]);
		}
	}
    
    /**
     * @Description: 清空航次航名信息
     */
    @OnClick(R.id.imageButton21)
    public void imageOnClick(View view){
		// Clearing an empty field does nothing, so the button keeps its visibility.
		if(!(TextUtils.isEmpty(voyage.getText()))){
			voyage.setText("");
			// result_valueList is cleared too, so a later search without a new pick doesn't
			// reuse the previous vessel.
			result_valueList = null;
			voyageText = "";
			vesselText = "";
			clearButton.setVisibility(View.GONE);
		}
    }
}
