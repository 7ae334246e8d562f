/*
 * Serves as the app's main menu of eighteen tiles, each tagged with row times ten plus column and
 * routed by one shared click listener to a screen. onCreate first copies the server and update
 * addresses from default shared preferences into app and records the device IPv4 address, before
 * any tile is tapped. Two tiles need a session: a worker thread checks it and posts a result code
 * to myHandle. At startup another worker thread asks whether this device is bound to a driver and
 * posts its code to driverBindHandler. Both handlers run on the main thread and start the matching
 * screen with startActivityForResult.
 */
package com.evnefen.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.evnefen.R;
import com.evnefen.base.service.AuthorityService;
import com.evnefen.base.util.LogUtil;
import com.evnefen.ediapp.activity.EDIBindOrUnbindActivity;
import com.evnefen.ediapp.activity.EDICiqInfoActivity;
import com.evnefen.ediapp.activity.EDIContainerlogActivity;
import com.evnefen.ediapp.activity.EDICusMovActivity;
import com.evnefen.ediapp.activity.EDICusPassActivity;
import com.evnefen.ediapp.activity.EDICustCmdActivity;
import com.evnefen.ediapp.activity.EDIScoarriActivity;
import com.evnefen.ediapp.activity.EDIScodecoActivity;
import com.evnefen.ediapp.activity.EDITraceEActivity;
import com.evnefen.ediapp.activity.EDITraceIActivity;
import com.evnefen.ediapp.activity.EDITruckPunishActivity;
import com.evnefen.ediapp.activity.EDITruckTaskCenterActivity;
import com.evnefen.ediapp.activity.EDIVesselCodeActivity;
import com.evnefen.ediapp.activity.EDIVoyagePortsActivity;
import com.evnefen.ediapp.activity.EDIVsldnmcplanActivity;
import com.evnefen.ediapp.activity.EDIVslhstrinfoActivity;
import com.evnefen.ediapp.activity.EDIYardEmptyActivity;
import com.evnefen.ediapp.activity.GpsTraceActivity;
import com.evnefen.ediapp.activity.TransferProtocolActivity;
import com.evnefen.ediapp.activity.VideoHKSearchActivity;
import com.evnefen.ediapp.model.EdiAppSM;
import com.evnefen.ediapp.service.JkService;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_main_new)
@SuppressLint("NewApi")
public class NewMainActivity extends BaseActivity {
	@ViewInject(R.id.main_1_1)
	private TextView main_1_1;
	@ViewInject(R.id.main_1_2)
	private TextView main_1_2;
	@ViewInject(R.id.main_1_3)
	private TextView main_1_3;
	@ViewInject(R.id.main_2_1)
	private TextView main_2_1;
	@ViewInject(R.id.main_2_2)
	private TextView main_2_2;
	@ViewInject(R.id.main_2_3)
	private TextView main_2_3;
	@ViewInject(R.id.main_3_1)
	private TextView main_3_1;
	@ViewInject(R.id.main_3_2)
	private TextView main_3_2;
	@ViewInject(R.id.main_3_3)
	private TextView main_3_3;
	@ViewInject(R.id.main_4_1)
	private TextView main_4_1;
	@ViewInject(R.id.main_4_2)
	private TextView main_4_2;
	@ViewInject(R.id.main_4_3)
	private TextView main_4_3;
	@ViewInject(R.id.main_5_1)
	private TextView main_5_1;
	@ViewInject(R.id.main_5_2)
	private TextView main_5_2;
	@ViewInject(R.id.main_5_3)
	private TextView main_5_3;
	@ViewInject(R.id.main_6_1)
	private TextView main_6_1;
	@ViewInject(R.id.main_6_2)
	private TextView main_6_2;
	@ViewInject(R.id.main_6_3)
	private TextView main_6_3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		String sAddress;
		String uAddress;
		Boolean uCheck;
		// Both addresses default to an empty string when the keys were never saved, and they are
		// handed to app as they are.
		sAddress = PreferenceManager.getDefaultSharedPreferences(this).getString(
				"serverAddress", "");
		uAddress = PreferenceManager.getDefaultSharedPreferences(this).getString(
				"UpdateServerAddress", "");
		uCheck = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
				"UpdateServerCheck", false);
		app.setUrlAddress(sAddress);
		app.setUpdateAddress(uAddress);
		// The update check runs only when the stored flag is true; the flag defaults to false.
		if (uCheck){
			checkToUpdate("hideUpdate");
		}
		// One listener instance serves all eighteen tiles; the Integer tag set next to each view
		// is the only thing onClick uses to pick a screen, so a new tile needs both a tag and a
		// matching case.
		MyListener listener = new MyListener();
		main_1_1.setTag(11);
		main_1_1.setOnClickListener(listener);
		main_1_2.setTag(12);
		main_1_2.setOnClickListener(listener);
		main_1_3.setTag(13);
		main_1_3.setOnClickListener(listener);
		main_2_1.setTag(21);
		main_2_1.setOnClickListener(listener);
		main_2_2.setTag(22);
		main_2_2.setOnClickListener(listener);
		main_2_3.setTag(23);
		main_2_3.setOnClickListener(listener);
		main_3_1.setTag(31);
		main_3_1.setOnClickListener(listener);
		main_3_2.setTag(32);
		main_3_2.setOnClickListener(listener);
		main_3_3.setTag(33);
		main_3_3.setOnClickListener(listener);
		main_4_1.setTag(41);
		main_4_1.setOnClickListener(listener);
		main_4_2.setTag(42);
		main_4_2.setOnClickListener(listener);
		main_4_3.setTag(43);
		main_4_3.setOnClickListener(listener);
		main_5_1.setTag(51);
		main_5_1.setOnClickListener(listener);
		main_5_2.setTag(52);
		main_5_2.setOnClickListener(listener);
		main_5_3.setTag(53);
		main_5_3.setOnClickListener(listener);
		main_6_1.setTag(61);
		main_6_1.setOnClickListener(listener);
		main_6_2.setTag(62);
		main_6_2.setOnClickListener(listener);
		main_6_3.setTag(63);
		main_6_3.setOnClickListener(listener);
		WifiManager wifiManager = (WifiManager) getApplicationContext().
				getSystemService(Context.WIFI_SERVICE);
		// The IP is recorded only when app's net flag is 1; otherwise app's IP is left as it was
		// and only the toast is shown.
		if (app.getNetFlag()==1) {
			// With Wi-Fi on, the address comes from the Wi-Fi connection; otherwise the first
			// non-loopback IPv4 address among the network interfaces is used, which may be null.
			if (wifiManager.isWifiEnabled()) {
				app.setIp(intToIp(wifiManager.getConnectionInfo().getIpAddress()));

			} else {
				app.setIp(getLocalIpAddress());
			}
		}else{
			Toast.makeText(this, "网络未连接",Toast.LENGTH_LONG).show();	
		}
		//查询本设备是否已绑定司机
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The lookup blocks on a service call, so it runs on this thread and its result
				// reaches the UI only through driverBindHandler.
				getDeviceIfBind(app.getChannelId());
			}
		}).start();
	}

	// 缩放图片函数
	public Drawable zoomDrawable(Drawable drawable, float w, float h) {
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		Bitmap oldbmp = drawableToBitmap(drawable);// drawable转换成bitmap
		Matrix matrix = new Matrix(); // 创建操作图片用的Matrix对象
		float scaleWidth = (w / width); // 计算缩放比例
		float scaleHeight = (h / height);
		matrix.postScale(scaleWidth, scaleHeight); // 设置缩放比例
		Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height,
				matrix, true); // 建立新的bitmap，其内容是对原bitmap的缩放后的图
		return new BitmapDrawable(newbmp); // 把bitmap转换成drawable并返回
	}

	// Drawable转换成Bitmap函数
	public Bitmap drawableToBitmap(Drawable drawable) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565;

		Bitmap bitmap = Bitmap.createBitmap(w, h, config); // 建立对应bitmap
		Canvas canvas = new Canvas(bitmap); // 建立对应bitmap的画布
		drawable.setBounds(0, 0, w, h);// 设置绘制区域
		drawable.draw(canvas); // 把drawable内容画到画布中
		return bitmap;
	}

	/**
	 * Looks up the driver bound to the given id and posts the outcome to driverBindHandler. The
	 * flag stays 2 ("service not connected") when the service returns null. Otherwise it is the
	 * server's "result" field: 0 means unbound, and any other value carries "driverno,drivername".
	 */
	public void getDeviceIfBind(String channelId) {
		int flag = 2;
		String info = "";
		try {
			JkService service = new JkService(app);
			String ret = service.searchDriverInfoByChanelid(channelId);
			if (ret == null) {
				info = getString(R.string.outofservice);
			} else {
				JSONObject jsonObj = new JSONObject(ret);
				String result = jsonObj.getString("result");
				flag = Integer.valueOf(result);
				if (flag == 0) {
					info = result;
				} else {
					
					info = jsonObj.getString("driverno") + "," + jsonObj.getString("drivername");
	
				}
			}
			// Values other than 0, 1 and 2 reach driverBindHandler but match no case, so nothing
			// happens.
			driverBindHandler.obtainMessage(flag, info).sendToTarget();
		} catch (JSONException e) {
			// On malformed JSON no message is posted, so driverBindHandler is never told.
			Toast.makeText(getApplication(), getString(R.string.outofservice), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Tiles 11 and 12 open login at once when there is no session id. With a session id, a worker
	 * thread checks it, and myHandle opens either login or the tile's screen. Every other tag
	 * opens its screen directly with request code 0, and an unknown tag does nothing.
	 */
	public class MyListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = (Integer) v.getTag();
			Intent intent = new Intent();
			switch (id) {
			case 11:
				if (app.getSessionId() == null) {
					intent.setClass(NewMainActivity.this, LoginActivityNew.class);
					startActivityForResult(intent, 0);
				} else {
					new Thread(new Runnable() {
						@Override
						public void run() {
							// Type 1 makes getResultBySessionid post 0 for a valid session, which
							// myHandle turns into EDIScodecoActivity.
							getResultBySessionid(app.getSessionId(), 1);
						}
					}).start();
				}
				break;
			case 12:
				if (app.getSessionId() == null) {
					intent.setClass(NewMainActivity.this, LoginActivityNew.class);
					startActivityForResult(intent, 0);
				} else {
					new Thread(new Runnable() {
						
						@Override
						public void run() {
			
							// Type 2 makes getResultBySessionid post 2 for a valid session, which
							// myHandle turns into EDIScoarriActivity.
							getResultBySessionid(app.getSessionId(), 2);
							
						}
					}).start();
				}
				break;
			case 13:
				intent.setClass(NewMainActivity.this,
						EDIContainerlogActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 21:
				intent.setClass(NewMainActivity.this,
						EDIVoyagePortsActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 22:
				intent.setClass(NewMainActivity.this,
						EDIVsldnmcplanActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 23:
				intent.setClass(NewMainActivity.this,
						EDIVslhstrinfoActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 31:
				intent.setClass(NewMainActivity.this,
						EDICusMovActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 32:
				intent.setClass(NewMainActivity.this,
						EDICusPassActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 33:
				intent.setClass(NewMainActivity.this,
						EDICustCmdActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 41:
				intent.setClass(NewMainActivity.this,
						EDITraceEActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 42:
				intent.setClass(NewMainActivity.this,
						EDITraceIActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 43:
				intent.setClass(NewMainActivity.this,
						EDICiqInfoActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 51:
				intent.setClass(NewMainActivity.this,
						GpsTraceActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 52:
				intent.setClass(NewMainActivity.this,
						EDIYardEmptyActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 53:
				intent.setClass(NewMainActivity.this,
						EDIVesselCodeActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 61:
				intent.setClass(NewMainActivity.this,
						TransferProtocolActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 62:
				intent.setClass(NewMainActivity.this,
						EDITruckPunishActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 63:
				intent.setClass(NewMainActivity.this,
						VideoHKSearchActivity.class);
				startActivityForResult(intent, 0);
				break;
				

			}

		}
	}
	
	private String intToIp(int i) {       
		 
        return (i & 0xFF)+"." +       
    ((i >> 8 ) & 0xFF)+"." +       
    ((i >> 16 ) & 0xFF)+"." +        
    (i >> 24 & 0xFF) ;
}
	
	/**
	 * Walks the interfaces and their addresses in enumeration order and returns the first IPv4
	 * address that is not loopback. It returns null when there is none, or when listing the
	 * interfaces throws SocketException, which is logged.
	 */
	public String getLocalIpAddress() {   
        try {  
            for (Enumeration<NetworkInterface> en = NetworkInterface  
                    .getNetworkInterfaces(); en.hasMoreElements();) {  
                NetworkInterface intf = en.nextElement();  
                for (Enumeration<InetAddress> enumIpAddr = intf  
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {  
                    InetAddress inetAddress = enumIpAddr.nextElement();  
                    if (!inetAddress.isLoopbackAddress()) {  
                        if (inetAddress instanceof Inet4Address) { 
                        return inetAddress.getHostAddress();
                        }
                    }  
                }  
            }  
        } catch (SocketException ex) {  
            LogUtil.e("WifiPreferenceIpAddress", ex.toString());  
        }  
        return null;  
    } 
	
	/**
	 * Runs on a worker thread and hands its result to myHandle, because only the main thread may
	 * start activities. The flag starts from the type (1 gives 0, 2 gives 2). It is overridden to
	 * 1, which opens login, when no SM record exists or its status is "1". Any other type leaves flag
	 * 0.
	 */
	private void getResultBySessionid(String sessionid,int type) {
		int flag = 0;
		AuthorityService service = new AuthorityService(app);

        EdiAppSM sm = service.searchSMBySessionid(sessionid);
        if (type==1){
        	flag = 0;
        }else if(type==2){
        	flag = 2;
        }
        // A session the server no longer knows opens login, like one marked "1".
        if (sm == null || sm.getSmStatus().equals("1")) {
			flag = 1;
        }
        
        
        // Only what carries the outcome; no object is attached, and myHandle reads nothing else.
        myHandle.obtainMessage(flag).sendToTarget();
	}
	
	/**
	 * Built while the activity is created on the main thread, so this Handler is bound to the main
	 * looper. Messages posted by getDeviceIfBind from its worker thread therefore run here, where
	 * starting activities and showing toasts is allowed.
	 */
	private Handler driverBindHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {

			int flag = msg.what;
			Intent intent = new Intent();
			switch (flag) {
			// 0 means unbound, so the user is told and sent to the bind screen.
			case 0:
				Toast.makeText(NewMainActivity.this, "司机未绑定，请先绑定", Toast.LENGTH_SHORT).show();
				intent.setClass(NewMainActivity.this,
						EDIBindOrUnbindActivity.class);
				startActivityForResult(intent, 0);
				break;
			// 1 opens the truck task center; msg.obj is not read here.
			case 1:
				intent.setClass(NewMainActivity.this,
						EDITruckTaskCenterActivity.class);
				startActivityForResult(intent, 0);
				break;
			case 2:
				Toast.makeText(NewMainActivity.this, "服务未连接",Toast.LENGTH_SHORT).show();	
			}
		}
	};
	
    /**
     * Also bound to the main looper, for getResultBySessionid's worker thread. 0 and 2 open the
     * two session tiles' screens with request code 1000, and 1 opens login with request code 0.
     */
    private Handler myHandle = new Handler(){ 
	  @Override 
	  public void handleMessage(Message msg) { 
		   int flag = msg.what;
		   Intent intent = new Intent();
		   switch (flag) {
		   case 0:
			   intent.setClass(NewMainActivity.this, EDIScodecoActivity.class);
			   startActivityForResult(intent, 1000);
			   break;
		   case 1:
			   intent.setClass(NewMainActivity.this, LoginActivityNew.class);
			   startActivityForResult(intent, 0);
			   break;
		   case 2:
			   intent.setClass(NewMainActivity.this, EDIScoarriActivity.class);
			   startActivityForResult(intent, 1000);
			   break;
		   }

	   	}
   };

	/**
	 * super still runs for its side effects, but its return value is dropped: every key event is
	 * reported as not handled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		super.onKeyDown(keyCode, event);
		return false;

	}
}
