/*
 * Lets the user bind a driver's number and name to this device, or remove that binding, through
 * JkService calls keyed by the app's channel id. On create, a background thread asks whether the
 * device is already bound and posts the answer to bindStateHandler, which fills and locks the
 * fields and swaps the bind button for the unbind button. Both buttons copy the fields into
 * sjNameString and sjNumberString, then run getResultInfo on a worker thread, and
 * bindResultHandler turns its result code into button and field state plus a toast. Each network
 * call shows progressDialog first, and both handlers dismiss it before their switch.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.evnefen.ediapp.service.JkService;

import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_bind_unbind)
public class EDIBindOrUnbindActivity extends BaseActivity{

	@ViewInject(R.id.bindbutton)
	private Button bindButton;
	@ViewInject(R.id.unbindbutton)
	private Button unbindButton;
	@ViewInject(R.id.sjname)
	private EditText sjName;   //司机名字
	@ViewInject(R.id.sjnumber)
	private EditText sjNumber;  //司机工号
	/**
	 * Written on the UI thread before the worker thread starts, and read by getResultInfo on that
	 * thread.
	 */
	private String sjNameString = ""; //绑定司机名字
	private String sjNumberString = ""; //绑定司机工号
	private ProgressDialog progressDialog = null;
	private String resultString = "";
	private SharedPreferences sharedPreferences;
	/**
	 * Message type chosen by getDeviceIfBind: 2 when the service gave no reply, otherwise the
	 * server's result code.
	 */
	private int flag = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		ExitApplication.getInstance().addActivity(this);
		ActionBar actionBar = getActionBar(); 
		actionBar.setDisplayUseLogoEnabled(false); 
		actionBar.setDisplayShowHomeEnabled(false); 
		actionBar.setTitle("集卡司机绑定解绑定操作");
		// Stays up until bindStateHandler dismisses it on any reply.
		progressDialog = ProgressDialog.show(this, "",getString(R.string.loadings), true);
		//查询本设备是否已绑定司机
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The lookup blocks on the service, so it runs off the UI thread and reports back
				// only through bindStateHandler.
				getDeviceIfBind(app.getChannelId());		
			}
		}).start();
	}
	
	/**
	 * Created during field setup on the main thread, so its handleMessage runs on the UI thread
	 * where views may be touched.
	 */
	private Handler bindStateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
			case 0:  //查询结果为未绑定
				Toast.makeText(EDIBindOrUnbindActivity.this, "设备未绑定", Toast.LENGTH_SHORT).show();
				break;
			case 1:  //设备已绑定司机
				// obj is the "driverno,drivername" text built in getDeviceIfBind, so index 0 is
				// the number and 1 the name; for "N01,abc", sjNumber gets N01 and sjName gets abc.
				String [] bindJkInfo = msg.obj.toString().split(",");
				sjName.setText(bindJkInfo[1]);
				sjNumber.setText(bindJkInfo[0]);
				// Bound values are greyed and read-only, and only unbind is offered, until an
				// unbind succeeds.
				sjName.setEnabled(false);
				sjNumber.setEnabled(false);
				sjName.setTextColor(Color.rgb(102, 102, 102));
				sjNumber.setTextColor(Color.rgb(102, 102, 102));
				bindButton.setVisibility(View.GONE);
				unbindButton.setVisibility(View.VISIBLE);	
				break;
			case 2: //服务未连接返回信息
				Toast.makeText(EDIBindOrUnbindActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * A null reply maps to type 2 with the out-of-service text; otherwise the JSON reply sets the
	 * type, and text stays empty when the result is 0.
	 */
	public void getDeviceIfBind(String channelId){
		try {
			JkService service = new JkService(app);
			String resultText = service.searchDriverInfoByChanelid(channelId);
			String text  = "";
			if(resultText == null){   //数据异常
				flag = 2;
				text = getString(R.string.outofservice);
			}
			else{
				JSONObject jsonObject = new JSONObject(resultText);
				String result = jsonObject.getString("result");
				// The server's result code is sent unchanged as the message type, so only 0 and 1
				// have cases in bindStateHandler; any other value just dismisses the dialog. A non-numeric
				// result throws NumberFormatException, which the JSONException catch does not
				// handle.
				flag = Integer.valueOf(result);
				if(flag!=0){  //集卡司机已经绑定设备了
					// Number first, then name, joined by a comma, which is the order case 1 splits
					// on.
					text = jsonObject.getString("driverno")+","+jsonObject.getString("drivername");
				}
			}
			bindStateHandler.obtainMessage(flag,text).sendToTarget();//发送查询结果
		} catch (JSONException e) {
			// An unreadable reply is reported the same way as no reply at all.
			bindStateHandler.obtainMessage(2, getString(R.string.outofservice)).sendToTarget();
		}
		
	}
	
	//绑定
	@OnClick(R.id.bindbutton)
	public void bindOnclick(View v) {
		keyboardHideByButton();
		sjNameString = sjName.getText().toString();
		sjNumberString = sjNumber.getText().toString();
		// Both fields are required; with either empty, no request is sent.
		if(TextUtils.isEmpty(sjNameString) ||TextUtils.isEmpty(sjNumberString)){
			Toast.makeText(EDIBindOrUnbindActivity.this, "司机工号或名字不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		progressDialog = ProgressDialog.show(this, "",getString(R.string.loadings), true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Bind and unbind send the same request with the same three values; the reply code
				// (0 unbind, 2 bind) tells which one took place.
				getResultInfo();
			}
		}).start();
	}

	//解除绑定
	@OnClick(R.id.unbindbutton)
	public void unBindOnclick(View v) {
		keyboardHideByButton();
		// These come from the fields that bindStateHandler filled and locked, so no emptiness
		// check is made here.
		sjNameString = sjName.getText().toString();
		sjNumberString = sjNumber.getText().toString();
		AlertDialog.Builder builder = new AlertDialog.Builder(EDIBindOrUnbindActivity.this);
		builder.setTitle("提示");
		builder.setMessage("确定取消绑定吗?");
		// The app icon is decoded and scaled to 48 by 48 pixels before use as the dialog icon.
		builder.setIcon(bitmapToDrawble(zoomImage(BitmapFactory.decodeResource(getResources(), R.drawable.icon), 48d, 48d), EDIBindOrUnbindActivity.this));
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The unbind request is sent only after the positive button; the negative button
				// just closes the dialog.
				progressDialog = ProgressDialog.show(EDIBindOrUnbindActivity.this, "",getString(R.string.loadings), true);
				new Thread(new Runnable() {
					@Override
					public void run() {
						getResultInfo();
					}
				}).start();
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	/**
	 * Cases 0 and 2 switch the screen between the editable bind state and the locked unbind state;
	 * cases 1, 3 and 4 only toast and leave the fields as they are.
	 */
	private Handler bindResultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			switch (msg.what) {
			case 0:  //解绑成功
				bindButton.setVisibility(View.VISIBLE);
				unbindButton.setVisibility(View.GONE);
				// Unbinding keeps the field contents but makes them editable again in black text.
				sjName.setEnabled(true);
				sjName.setTextColor(Color.BLACK);
				sjNumber.setEnabled(true);
				sjNumber.setTextColor(Color.BLACK);
				Toast.makeText(EDIBindOrUnbindActivity.this, "解绑成功", Toast.LENGTH_SHORT).show();
				break;
			case 1:  //司机已经被绑定过
				Toast.makeText(EDIBindOrUnbindActivity.this, "司机已被绑定过", Toast.LENGTH_SHORT).show();
				break;
			case 2: //绑定成功
				bindButton.setVisibility(View.GONE);
				unbindButton.setVisibility(View.VISIBLE);
				sjName.setEnabled(false);
				sjName.setTextColor(Color.rgb(102, 102, 102));
				sjNumber.setEnabled(false);
				sjNumber.setTextColor(Color.rgb(102, 102, 102));
				Toast.makeText(EDIBindOrUnbindActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
				break;
			case 3://司机名字或者工号错误
				Toast.makeText(EDIBindOrUnbindActivity.this, "司机或工号名不存在", Toast.LENGTH_SHORT).show();
				break;
			case 4: //服务未连接返回信息
				Toast.makeText(EDIBindOrUnbindActivity.this, getString(R.string.outofservice),Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};
	// result 0:解绑成功, 1:司机已经绑定了, 2:绑定成功, 3:司机工号不存在, 4:数据异常
	public void getResultInfo(){
		JkService service = new JkService(app);
		// Blocking call on the worker thread; it reads the two string fields set by the click
		// handler.
		resultString = service.bindOrUnbindJk(sjNumberString, sjNameString, app.getChannelId());
		try {
			if(resultString == null){//数据异常
				// No reply gets the same code 4 as an unreadable one.
				bindResultHandler.sendEmptyMessage(4);
			}
			else{
				JSONObject jsonObject = new JSONObject(resultString);
				String result = jsonObject.getString("result");
				// The server's result code (0 to 4, listed above) is passed straight through as
				// the message type. A reply that can't be read counts as 4, 数据异常.
				bindResultHandler.sendEmptyMessage(Integer.valueOf(result));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			bindResultHandler.sendEmptyMessage(4);
		}
	}
	
	/** 
	 * 放大缩小图片 
	 */  
	public static Bitmap zoomImage(Bitmap bitmap, double w, double h){
	    // Sizes are held as floats so the divisions below give fractional scale factors.
	    float width = bitmap.getWidth(); 
	    float height = bitmap.getHeight(); 
	    Matrix matrix = new Matrix(); 
	    // A 96 by 96 bitmap asked for 48 by 48 gets scales of 0.5 and 0.5; the width and height
	    // scales are computed separately, so aspect ratio is kept only when w/h matches the
	    // source.
	    float scaleWidht = (float) w / width; 
	    float scaleHeight = (float) h / height; 
	    matrix.postScale(scaleWidht, scaleHeight); 
	    // The matrix applies the scale while copying the whole source; true turns on filtering for
	    // smoother scaling.
	    return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);      
	} 
	/**
	 * Wraps the bitmap using the context's resources so the drawable takes their display density.
	 */
	public static Drawable bitmapToDrawble(Bitmap bitmap, Context context){
	    Resources resources = context.getResources();
	    return new BitmapDrawable(resources, bitmap);
	} 
}
