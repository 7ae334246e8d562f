/*
 * Looks up export trace information for a typed container number and opens the trace list screen
 * with the parsed result. A button click hides the keyboard and checks that the field is not
 * empty. getResultInfo then starts a background CommonService call with type "E" and, separately,
 * an asynchronous GET request. The request's callbacks handle the response and close the progress
 * dialog opened before it.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.ediapp.model.TraceInfoDto;
import com.evnefen.ediapp.service.CommonService;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

// 通过搜索框搜索
@ContentView(R.layout.activity_editrace_e)
public class EDITraceEActivity extends BaseActivity {

	@ViewInject(R.id.ediTraceE_ctnNo)
	private EditText ctnNo;
	@ViewInject(R.id.ediTraceE_Btn)
	private Button bt;
	// flag确定是否获取了结果
	private String flag;
	private ProgressDialog progressDialog = null;
	/**
	 * getResultInfo appends the query parameters and the encoded container number to this base.
	 */
	private String baseUrl = "http://trace.example/trace/exportTrace.action";
	/**
	 * Copied from the field on each click and read later by the worker thread and by the success
	 * callback.
	 */
	private String ctnNoText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 中间注解，将当前activity类注入到各个ui组件中，避免了二次转换
		ViewUtils.inject(this);

		ExitApplication.getInstance().addActivity(this);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.title_activity_editrace_e));
	}

	// 查询函数
	@OnClick(R.id.ediTraceE_Btn)
	public void OnClick(View view) {
		keyboardHideByButton();

		ctnNoText = ctnNo.getText().toString();

		// StringUtils.isEmpty treats only null and "" as empty, so a value made of spaces still
		// goes to the query.
		if (StringUtils.isEmpty(ctnNoText)) {

			Toast.makeText(getApplicationContext(),
					getString(R.string.error_field_required), Toast.LENGTH_SHORT)
					.show();

		} else {
			// 调用逻辑层
			getResultInfo(ctnNoText);
		}

	}

	// 处理逻辑层
	private void getResultInfo(String containerNo) {
		// 后台线程调用跟踪信息服务
		new Thread(new Runnable() {
			@Override
			public void run() {
				CommonService commonService = new CommonService(app);
				// The worker reads the ctnNoText field, not the containerNo argument; both hold
				// the same text when called from OnClick.
				commonService.getCtnTraceInfoSJ(ctnNoText, "E");
			}
		}).start();
		// The number is upper-cased and then percent-encoded; for example, "abcu 123" becomes
		// "ABCU%20123".
		String url = baseUrl
				+ "?containerQueryType=ctn&ctnno="
				+ Uri.encode(containerNo.toUpperCase());

		// 显示progress提示框,设置不可取消
		progressDialog = ProgressDialog.show(EDITraceEActivity.this, "",
				getString(R.string.loadings), true);

		// 异步发送
		HttpUtils httpUtils = new HttpUtils();

		// The request is asynchronous, so this method returns while the dialog is still showing,
		// and the callbacks are left to dismiss it.
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			// 发送返回的消息
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// 设置progress关闭
				progressDialog.dismiss();
				// 如果没有货物跟踪信息，则失败
				try {
					// A reply that parses as a JSON object with a "flag" of "0" means there is no
					// trace data, and handling stops after the toast.
					JSONObject jsonObject = new JSONObject(responseInfo.result);
					flag = jsonObject.getString("flag");
					if (flag.equals("0")) {
						Toast.makeText(getApplication(),
								getString(R.string.result_empty),
								Toast.LENGTH_SHORT).show();
						return;
					}
				} catch (JSONException e) {
					// Gson解析用的类型
					Type type = new TypeToken<TraceInfoDto>() {
					}.getType();
					// This branch runs when the JSONObject step threw, for example because the
					// body had no "flag" key or was not a JSON object; Gson then reads the same
					// body as a TraceInfoDto.
					TraceInfoDto result;
					try {
						result = new Gson().fromJson(responseInfo.result, type);
					} catch (JsonParseException e1) {
						// not JSON at all, such as an error page
						Toast.makeText(getApplication(), getString(R.string.result_error), Toast.LENGTH_SHORT).show();
						return;
					}
					// 成功后进入下一界面
					Intent intent = new Intent();
					intent.setClass(EDITraceEActivity.this,
							EDITraceEListViewActivity.class);
					// The DTO travels as an intent extra, and EDITraceEListViewActivity reads it
					// back with getSerializableExtra.
					intent.putExtra("result", result);
					intent.putExtra("ctnNo", ctnNoText);
					// The list screen uses this value as its action bar title.
					intent.putExtra("title", "出口跟踪");

					startActivityForResult(intent, 0);
				}
			}

			// 发送出错则输出错误
			@Override
			public void onFailure(HttpException error, String msg) {
				progressDialog.dismiss();
				// A failed request only logs the message under this class's tag, so the user sees
				// the dialog close with no toast.
				Log.i("EDITraceEActivity", msg);
			}

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

		});
	}
}
