/*
 * Shows a truck pickup appointment as a time range and a QR code, and lets the user cancel it.
 * getInfo reads the appointment and dispatch models from the intent. It prepares a one-item cancel
 * list whose booking number is "TMS" plus the container ID, shows the formatted start and end
 * times, and draws that same booking number as a QR code. Confirming the cancel dialog shows a
 * progress dialog and runs cancelDissub on a new thread, which calls the truck service and posts
 * the outcome to handler. On success the task center opens and this screen closes; other outcomes
 * show a toast.
 */
package com.evnefen.ediapp.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.app.ExitApplication;
import com.evnefen.base.util.DateUtils;
import com.evnefen.base.util.LogUtil;
import com.evnefen.ediapp.model.AppmissionWqo;
import com.evnefen.ediapp.model.CloudstackcancelWqo;
import com.evnefen.ediapp.model.NoWaterDdReadyWqo;
import com.evnefen.ediapp.service.TruckService;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

@ContentView(R.layout.activity_dissubscribe)
public class CommonDisSubscribeActivity  extends BaseActivity{

	/**
	 * 二维码图片对象
	 */
    @ViewInject(R.id.imageviewqrcode)
    private  ImageView imageview;
    
    /**
     * 取消预约按钮对象
     */
    @ViewInject(R.id.canceldissubscribe)
    private Button button;
    
    /**
     * 提车时间
     */
    @ViewInject(R.id.subtime)
    private TextView time;
    
    /**
     * 提示框对象
     */
    private ProgressDialog progressDialog = null;
    
    /**
     * 提车预约信息对象
     */
    private AppmissionWqo appmissionWqo = null;
    
    /**
     * 发车信息
     */
    private NoWaterDdReadyWqo noWaterDdReadyWqo = null;
    
    /**
     * 云栈取消时dt实体集合
     */
    private List<CloudstackcancelWqo> list = new ArrayList<CloudstackcancelWqo>();
    
	/**
	 * ViewUtils.inject must come before getInfo, which writes to the injected time and imageview
	 * fields.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//加入到应用关闭界面集合中
		ExitApplication.getInstance().addActivity(this);
		//注入控件对象
		ViewUtils.inject(this);
		//初始化标题栏
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle(getString(R.string.subscribedetail));	
		//获取提车信息
		getInfo();
	}
	/**
	 * 获取提车信息
	 */
	private void getInfo(){
		//获取intent
		Intent intent = getIntent();
		//获取提车实体类数据
		appmissionWqo = (AppmissionWqo) intent.getSerializableExtra("appmissionWqo");
		//获取发车实体类数据
		noWaterDdReadyWqo = (NoWaterDdReadyWqo) intent.getSerializableExtra("noWaterDdReadyWqo");
		//装载取消时的预约信息
		CloudstackcancelWqo cloudstackcancelWqo = new CloudstackcancelWqo();
		// This booking number matches the QR content built in generateQRcodeImage, which prefixes
		// the same container ID the same way.
		cloudstackcancelWqo.setBookNo("TMS" + appmissionWqo.getContaierid());
		cloudstackcancelWqo.setRemark("");
		// Each onCreate adds one entry, and cancelDissub sends this list to the service.
		list.add(cloudstackcancelWqo);
		
		// Logged at error level under "devlog", so it appears unless LogUtil.LEVEL is NOTHING.
		LogUtil.e("devlog", appmissionWqo.getStarttime());
		//装载提车预约时间
		time.setText(DateUtils.tranformTimeFormat(appmissionWqo.getStarttime()) + " ~ " + DateUtils.tranformTimeFormat(appmissionWqo.getEndtime()));
		//生成二维码
		generateQRcodeImage(appmissionWqo.getContaierid());
	}
	/**
	 * Encodes "TMS" plus the container ID read from appmissionWqo, which getInfo sets beforehand.
	 */
	public void generateQRcodeImage(String containerId) {
		Bitmap bitmap = null;
		try {
			// 900 is the requested side length in pixels.
			bitmap=createQRCode("TMS" + appmissionWqo.getContaierid(), 900);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		// A WriterException leaves bitmap null, which leads to the failure toast instead of an
		// image.
		if(bitmap != null){
			imageview.setImageBitmap(bitmap);
			// CENTER draws the bitmap at its own size without scaling, so a view smaller than 900
			// pixels crops it.
			imageview.setScaleType(ImageView.ScaleType.CENTER);
		}else{
			Toast.makeText(CommonDisSubscribeActivity.this, "二维码生成失败", Toast.LENGTH_SHORT).show();
		}
		
		
	}
	/**
	 * 生成二维码
	 * @param content
	 * @param sideMaxLenght
	 * @return
	 * @throws WriterException
	 */
	 public static Bitmap createQRCode(String content, int sideMaxLenght) throws WriterException {
	        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();//utf-8编码参数，未传给编码器
	        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

	        // The same value for width and height requests a square matrix, here 900 by 900.
	        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, sideMaxLenght, sideMaxLenght);//生成二维码bit矩阵对象

	        int width = matrix.getWidth();
	        int height = matrix.getHeight();
	        // Row-major buffer: pixel (x, y) sits at y * width + x, so in a 900-wide matrix (3, 2)
	        // is index 1803; unset entries stay 0.
	        int[] pixels = new int[width * height];//二维码中的像素编码
	        //循环：由于二维码是长方形或正方形，所以此处需使用二重循环，或将矩阵的二维数组转化成一维数组
	        for (int y = 0; y < height; y++) {
	            for (int x = 0; x < width; x++) {
	                if (matrix.get(x, y)) {//如果是二维码中的图形，就设置为黑色，否则保持透明
	                    pixels[y * width + x] = Color.BLACK;
	                }
	            }
	        }
	        // ARGB_8888 uses 4 bytes per pixel, so a 900 by 900 code takes about 3.2 MB.
	        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	        // The stride equals width because the buffer has no row padding.
	        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	        return bitmap;
	    }
	 /**
	  * 取消预约点击事件
	  * @param view
	  */
	@OnClick(R.id.canceldissubscribe)
	public void onClick(View view){
		//构建对话框
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("提示");
		dialog.setMessage("确定取消预约吗?");
		//对话框小图标
		Resources res = getResources();  
        // The launcher icon is decoded and scaled to 48 by 48 pixels for the dialog, whatever its
        // source size.
        Bitmap btp = BitmapFactory.decodeResource(res, R.drawable.icon);  
        btp = CommonDisSubscribeActivity.zoomImage(btp, 48.0, 48.0);
        Drawable drawable = CommonDisSubscribeActivity.bitmapToDrawble(btp,CommonDisSubscribeActivity.this); 
		dialog.setIcon(drawable);
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Shown before the worker starts; handler dismisses it when any outcome arrives.
				progressDialog = ProgressDialog.show(CommonDisSubscribeActivity.this, "", getString(R.string.loadings), true);
				// The service call runs off the main thread, and its result reaches the UI only
				// through handler.
				new Thread(new Runnable(){
					public void run(){
						cancelDissub();
					}
				}).start();
			}
		});
		dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
				}
		});
			dialog.create().show();	
	}
	/**
	 * Runs on the worker thread, so it touches no views and hands its outcome to handler.
	 */
	public void cancelDissub(){
		//取消提车（云栈）
		
		TruckService service = new TruckService(app);
		// Parsing a null reply throws, and the catch absorbs it; the null check below then decides
		// the outcome.
		String ret = service.cloudstackcanel(list, appmissionWqo.getBusstype());
		String result = null;
		// a reply that can't be read, or has no "desc", is shown as this error text
		String desc = getString(R.string.result_error);
		try {
			JSONObject jsonObject = new JSONObject(ret);
			// If "result" is missing, getString throws before desc is read, so desc keeps the
			// fallback text.
			result = jsonObject.getString("result");
			desc = jsonObject.getString("desc");
		} catch (Exception e) {
			e.printStackTrace();
		}
		//三种情况 成功 请求数据失败 请求服务器失败
		int handlerId = 0;
		String message = null;
		// A null reply gives what 2 with the connection message; {"result":"1"} gives what 1; any
		// other result, such as "0" with a desc, gives what 0 carrying that desc.
		if (ret == null) {
			handlerId = 2;
			message = "连接服务器失败";
		} else {
			if("1".equals(result)){
				// Success sends a null obj, and case 1 never reads it.
				handlerId = 1;
			}else{
				handlerId = 0;
				message = desc;
			}
		}
		// obtainMessage sets what and obj, and sendToTarget queues the message on handler's
		// looper.
		handler.obtainMessage(handlerId,message).sendToTarget();
	}
	/**
	 * Created while the activity is constructed, so it is bound to the main thread's looper and
	 * handleMessage can touch views.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// progressDialog is set before the worker starts, so it is non-null for every message
			// that cancelDissub sends.
			progressDialog.dismiss();
			switch (msg.what) {
			case 1:
				Intent intent = new Intent();
				intent.setClass( CommonDisSubscribeActivity.this,EDITruckTaskCenterActivity.class);
				// Opens the task center, then finishes this screen, so going back from there does
				// not return to the cancelled appointment.
				startActivityForResult(intent, 0);
				exitActivity();
				break;
			case 0:
				// Cases 0 and 2 both toast msg.obj; for case 0 that is the server's desc or the
				// fallback error text.
				Toast.makeText(getApplication(),msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(getApplication(),msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;

			}
		}
	};
	/**
	 * 退出当前页面
	 */
	private void exitActivity(){
		this.finish();
	}
	
	/** 
     * 将Bitmap缩放到指定宽高 
     * 参数为所需缩放的Bitmap对象及目标宽高 
     */  
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,  
            double newHeight) {  
        // 获取这个图片的宽和高  
        float width = bgimage.getWidth();  
        float height = bgimage.getHeight();  
        // 创建操作图片用的matrix对象  
        Matrix matrix = new Matrix();  
        // 计算宽高缩放率  
        float scaleWidth = ((float) newWidth) / width;  
        // Each scale factor is the target size over the source size, so a 96-pixel-wide image
        // going to 48 gets 0.5.
        float scaleHeight = ((float) newHeight) / height;  
        // 缩放图片动作  
        matrix.postScale(scaleWidth, scaleHeight);  
        // The full source area is passed with the scale matrix, so the result has the target size;
        // filter true smooths the resampling.
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width,  
                (int) height, matrix, true);  
    } 
   
    /** 
     * Bitmap转Drawable 
     * 参数为所需转换的Bitmap对象 
     * 上下文对象 
     */  
    public static Drawable bitmapToDrawble(Bitmap bitmap,Context ctx) { 
        // Passing the resources sets the drawable's density from the screen, which sizes its
        // intrinsic dimensions to match.
        return new BitmapDrawable(ctx.getResources(), bitmap); 
    }
}
