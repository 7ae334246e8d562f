/*
 * Shows one news item: the title, date and source go to text views, and the body is shown by a
 * local HTML asset in a WebView. The "type" extra selects the payload: "0" is a push message, and
 * any other value is a notice. loadingWeb enables JavaScript, registers a JSHandler as "Bridge"
 * and loads the page. When the page calls Bridge.openActivity, the handler passes the notice
 * contents to the page's shownews function, and JavaScript alerts appear as native dialogs that
 * cannot be cancelled.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnefen.R;
import com.evnefen.ediapp.model.EdiNotices;
import com.evnefen.ediapp.model.EdiPushList;

/**
 * 新闻内容界面
 */
public class NewsContentActivity extends Activity{
	private EdiNotices ediNotices = null;
	private WebView content = null;
	/**
	 * Created on the UI thread, so JSHandler can post WebView calls back to it from the JavaScript
	 * bridge thread.
	 */
	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_content);
		
		setTitle("新闻内容");
		
		final ActionBar actionBar = getActionBar();
		//不显示自带图标
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		
		TextView newsTitle = (TextView) findViewById(R.id.news_title);
		TextView newsWriter = (TextView) findViewById(R.id.writer);
		TextView newsDate = (TextView) findViewById(R.id.date);
		content = (WebView) findViewById(R.id.content);
		
		// The "type" extra is required, because equals is called on it directly.
		String noticeType = getIntent().getStringExtra("type");
		
		if(noticeType.equals("0")){
			EdiPushList ediPushList = (EdiPushList) getIntent().getSerializableExtra("content");
			newsTitle.setText(ediPushList.getPushTitle());
			//装载网页
			loadingWeb(content, "file:///android_asset/newsdetail.html");
			
			newsDate.setText("发布时间："+((ediPushList.getPushTime()!= null) ? ediPushList.getPushTime() : ""));
			newsWriter.setText("来源：EDI推送中心");
			
		}else{
			// ediNotices is set before loadingWeb because the JSHandler built there captures its
			// value; in the push branch it stays null.
			ediNotices = (EdiNotices) getIntent().getSerializableExtra("content");
			newsTitle.setText(ediNotices.getTitle());
			//装载网页
			loadingWeb(content, "file:///android_asset/newsdetail.html");
			
			newsDate.setText("发布时间："+((ediNotices.getSaveDate()!= null) ? ediNotices.getSaveDate() : ""));
			newsWriter.setText("来源："+((ediNotices.getSource() != null) ? ediNotices.getSource() : ""));
			
		}
		
	}
	
	private class JSHandler {
		private Context mContext;
		private WebView mWebView;
		private EdiNotices mEdiNotices;
		public JSHandler (Context c, WebView webView, EdiNotices ediNotices) {
			this.mContext = c;
			this.mWebView = webView;
			this.mEdiNotices = ediNotices;
		}
		
		/** 
		* 该注解定义java类里的函数为JS的WebView对象接口 
		* 将新闻内容交给页面显示
		*/  
		@JavascriptInterface
		public void openActivity() {
			mHandler.post(new Runnable() {  
				@Override
				public void run () {
					// Runs on the UI thread because WebView methods must not be called from the
					// JavaScript bridge thread. A push message (type "0") carries no notice, so
					// the page shows no contents.
					mWebView.loadUrl("javascript:shownews('"+(mEdiNotices == null ? "" : escapeJs(mEdiNotices.getContents()))+"')");
					
				}
			});
		}

		// 转义为JS单引号字符串中的安全内容
		private String escapeJs(String text) {
			// Backslashes are escaped first so that the backslashes added for quotes are not
			// doubled again; for example, a'b becomes a\'b and a line break becomes the two
			// characters \n.
			if (text == null) {
				return null;
			}
			return text.replace("\\", "\\\\").replace("'", "\\'")
					.replace("\n", "\\n").replace("\r", "\\r");
		}
	}
	
	/** 
	* WebVIew装载网页工具 
	* @param webView WebView对象 
	* @param url 网页地址 
	*/
	private void loadingWeb(WebView webView, String url) {
		webView.setVerticalScrollbarOverlay(true); // 垂直滚动条覆盖在内容上
		webView.getSettings().setJavaScriptEnabled(true); // Setting是否运行Javascript 
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		
		// Registered before loadUrl because an interface becomes visible to a page only from the
		// next load onward.
		webView.addJavascriptInterface(new JSHandler(this, webView, ediNotices), "Bridge"); 
		webView.loadUrl(url);
		
		webView.setWebChromeClient(new WebChromeClient(){
			// 处理javascript中的alert  
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(NewsContentActivity.this).setTitle("消息")
						.setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								//确定按钮
								result.confirm();
							}
						});
				//设置对话框的属性为false，就不会有取消按钮，就是强制用户点击确定按钮
				b.setCancelable(false);
				b.create();
				b.show();
				// Returning true tells the WebView that the app shows the alert itself, and the
				// script stays blocked until result.confirm is called from the OK button.
				return true;
			}
		});
	}
	
}
